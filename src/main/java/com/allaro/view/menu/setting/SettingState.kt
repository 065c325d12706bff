package com.allaro.view.menu.setting

import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse

data class SettingState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: Setting? = null,
    var schoolConfig: SchoolConfig? = null,
    var success: String? = null,
    var switch: String? = null,
    var menu: MenuResponse? = null,
    var accounts: List<StudentProfile>? = null,
    var countNotif: CountNotifResponse? = null
)
