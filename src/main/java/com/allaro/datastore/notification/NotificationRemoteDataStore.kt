/*
 * Sends notification fetches, deletes and reads to the AllaRoService. Lists and counts are fetched
 * by idSiswa converted to text. Delete and read wrap the notification id in a DeleteNotifPost or
 * ReadedNotifPost body. Both save methods have empty bodies, so nothing is kept here.
 */
package com.allaro.datastore.notification

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.DeleteNotifPost
import com.allaro.models.post.ReadedNotifPost
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.NotificationResponse
import com.allaro.services.webservices.client.AllaRoService

class NotificationRemoteDataStore(private val ssService: AllaRoService) :
    NotificationDataStore {

    override suspend fun getNotification(idSiswa: String?): NetworkResponse<List<NotificationResponse>, ErrorResponse> {

        // A null idSiswa becomes the text "null" through toString, and the same applies to the
        // count call below.
        return ssService.getNotification(idSiswa.toString())
    }

    override suspend fun saveNotification(
        idSiswa: String?,
        data: NetworkResponse<List<NotificationResponse>, ErrorResponse>
    ) {
    }

    override suspend fun getCountNotification(idSiswa: String?): NetworkResponse<CountNotifResponse, ErrorResponse> {

        return ssService.getCountNotification(idSiswa.toString())
    }

    override suspend fun saveCountNotification(
        idSiswa: String?,
        data: NetworkResponse<CountNotifResponse, ErrorResponse>
    ) {

    }

    override suspend fun deleteNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse> {

        // The id is passed into the post object as it is, including null.
        return ssService.deleteNotification(DeleteNotifPost(idNotification))
    }

    override suspend fun readNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse> {

        // The return type is non-null here, unlike the local store, which returns null for this
        // call.
        return ssService.readNotification(ReadedNotifPost(idNotification))
    }
}
