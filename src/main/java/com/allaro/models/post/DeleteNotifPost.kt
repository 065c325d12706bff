/*
 * Holds a single nullable notif_id and carries no other fields.
 */
package com.allaro.models.post

data class DeleteNotifPost(
    var notif_id: String?
)
