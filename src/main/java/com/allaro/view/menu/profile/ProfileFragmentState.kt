/*
 * Holds the profile screen's UI state: a loading flag plus optional messages and loaded data, each
 * defaulting to null.
 */
package com.allaro.view.menu.profile

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse

data class ProfileFragmentState(
  var isLoading : Boolean,
  var error : String? = null,
  var successText : String? = null,
  var studentData : StudentProfile? = null,
  var schoolConfig : SchoolConfig? = null,
  var menu: MenuResponse? = null,
  var notifCount: CountNotifResponse? = null
) {
  /**
   * These read-only aliases read the current var values, so later reassignments show through them.
   */
  val loading get() = isLoading
  val success get() = successText
  val profile get() = studentData
  val countNotif get() = notifCount
}
