/*
 * Pairs a nullable notification id with a nested status object whose notif_read_status defaults to
 * "y".
 */
package com.allaro.models.post

data class ReadedNotifPost(
    var notif_id: String?,
    val data_notif: Readed = Readed(),
) {

    data class Readed(
        val notif_read_status: String = "y",
    )
}
