/*
 * Holds two nullable, mutable notification counts, stored as strings rather than numbers.
 */
package com.allaro.models.response

data class CountNotifResponse (
        var count_notif_unread: String?,
        var count_notifie:String?
)
