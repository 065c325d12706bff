/*
 * Holds the settings screen's UI state in one mutable data class. Every field has a default, so
 * SettingState() with no arguments is an idle state with nothing loaded. Besides the loading flag
 * and messages, it stores the fetched setting, school config, menu, student profiles and
 * notification count.
 */
package com.allaro.view.menu.setting

import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse

data class SettingState(
    var isLoading: Boolean = false,
    var errorMessage: String? = null,
    var setting: Setting? = null,
    var schoolConfig: SchoolConfig? = null,
    var successMessage: String? = null,
    var switchSchool: String? = null,
    var menu: MenuResponse? = null,
    var studentProfile: List<StudentProfile>? = null,
    var countNotif: CountNotifResponse? = null
) {
    /**
     * These getters read the var fields live, so any later assignment to a field shows through its
     * alias.
     */
    val loading get() = isLoading
    val error get() = errorMessage
    val data get() = setting
    val success get() = successMessage
    val switch get() = switchSchool
    val accounts get() = studentProfile
}
