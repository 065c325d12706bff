package com.allaro.view.menu.profile

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse

data class ProfileFragmentState(
  var loading : Boolean,
  var error : String? = null,
  var success : String? = null,
  var profile : StudentProfile? = null,
  var schoolConfig : SchoolConfig? = null,
  var menu: MenuResponse? = null,
  var countNotif: CountNotifResponse? = null
)
