/*
 * Builds notification calls for a student id, passing each one to the remote data store and
 * returning its response, or null when no remote store is set. Deleting a notification also
 * fetches the refreshed list and writes it to the local store.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.notification.NotificationDataStore
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.NotificationResponse

class NotificationRepository : BaseRepository<NotificationDataStore>() {
    suspend fun getNotification(idSiswa: String): NetworkResponse<List<NotificationResponse>, ErrorResponse>? =
        remoteDataStore?.getNotification(idSiswa)

    suspend fun getCountNotification(idSiswa: String): NetworkResponse<CountNotifResponse, ErrorResponse>? =
        remoteDataStore?.getCountNotification(idSiswa)

    /**
     * The result of the delete call is discarded; the caller gets the list fetched again for the
     * same student afterwards.
     */
    suspend fun deleteNotification(idSiswa: String,notifId: String) : NetworkResponse<List<NotificationResponse>, ErrorResponse>? {
        remoteDataStore?.deleteNotification(notifId)
        // Reload the list after deleting and cache it
        return remoteDataStore?.getNotification(idSiswa).apply {
            // The apply block saves the fetched response locally and returns it unchanged. If the
            // fetch gives null and a local store exists, the !! throws. With no local store, the
            // safe call skips the argument entirely.
            localDataStore?.saveNotification(idSiswa, this!!)
        }
    }

    suspend fun readNotification(notifId: String): NetworkResponse<GeneralResponse, ErrorResponse>? =
        remoteDataStore?.readNotification(notifId)

    companion object {
        // Created on first access; Kotlin's lazy is synchronized by default, so all callers share
        // one instance.
        val instance by lazy { NotificationRepository() }
    }
}
