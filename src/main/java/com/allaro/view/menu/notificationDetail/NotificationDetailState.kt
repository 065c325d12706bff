/*
 * Holds a mutable error message for the notification detail screen, null when there is none.
 */
package com.allaro.view.menu.notificationDetail

data class NotificationDetailState(
    var error: String? = null
)
