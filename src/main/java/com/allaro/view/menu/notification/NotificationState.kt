/*
 * Models one snapshot of the notification screen: a loading flag, error text, a switch value, the
 * notification list, menu, school config and unread count, all null or false by default so an
 * empty state needs no arguments.
 */
package com.allaro.view.menu.notification

import com.allaro.models.SchoolConfig
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse
import com.allaro.models.response.NotificationResponse

data class NotificationState(
    val isLoading : Boolean = false,
    val message : String? = null,
    val switch : String? = null,
    val mNotifications : List<NotificationResponse>? = null,
    var mMenu : MenuResponse?  = null,
    var mSchoolConfig : SchoolConfig? = null,
    var mNotifCount: CountNotifResponse? = null,
) {
    /**
     * These getters add no logic; each returns its matching constructor field unchanged.
     */
    val loading get() = isLoading
    val error get() = message
    val data get() = mNotifications
    val menu get() = mMenu
    val schoolConfig get() = mSchoolConfig
    val countNotif get() = mNotifCount
}
