/*
 * Contract for notification data for each idSiswa: a list and a count that can each be fetched and
 * stored, plus delete and read actions on one notification by its id.
 */
package com.allaro.datastore.notification

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.NotificationResponse

interface NotificationDataStore {

    suspend fun getNotification(idSiswa: String?): NetworkResponse<List<NotificationResponse>, ErrorResponse>?

    suspend fun saveNotification(idSiswa: String?, data: NetworkResponse<List<NotificationResponse>, ErrorResponse>)

    suspend fun getCountNotification(idSiswa: String?): NetworkResponse<CountNotifResponse, ErrorResponse>?

    suspend fun saveCountNotification(idSiswa: String?, data: NetworkResponse<CountNotifResponse, ErrorResponse>)

    /**
     * Delete and read return a GeneralResponse. The result is nullable so that a store without
     * these actions can return null.
     */
    suspend fun deleteNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse>?

    suspend fun readNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse>?
}
