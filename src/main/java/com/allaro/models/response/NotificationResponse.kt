/*
 * Six nullable String fields. It is Serializable, so an instance can be put into a Bundle or
 * Intent extra.
 */
package com.allaro.models.response

import java.io.Serializable

data class NotificationResponse(
    var notif_id: String?,
    var notif_title: String?,
    var notif_subtitle: String?,
    var notif_content: String?,
    var notif_created: String?,
    var notif_read_status: String?
) : Serializable
