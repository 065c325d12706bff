/*
 * Caches notification lists and notification counts in memory, in two separate maps keyed by
 * idSiswa, so saving one never touches the other. Each getter returns the stored response, or null
 * when nothing was saved under that key. A null idSiswa is a key of its own. Delete and read are
 * not handled here and always return null.
 */
package com.allaro.datastore.notification

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.models.response.NotificationResponse

class NotificationLocalDataStore : NotificationDataStore {

    /**
     * Holds the last saved list response for each idSiswa; a later save replaces it.
     */
    private val cacheNotif: MutableMap<String?, NetworkResponse<List<NotificationResponse>, ErrorResponse>>
            = mutableMapOf()

    /**
     * This map is kept apart from cacheNotif, so the list and the count for one idSiswa are saved
     * and replaced independently.
     */
    private val cacheCountNotif: MutableMap<String?, NetworkResponse<CountNotifResponse, ErrorResponse>>
            = mutableMapOf()

    override suspend fun getNotification(idSiswa: String?): NetworkResponse<List<NotificationResponse>, ErrorResponse>? {

        if (cacheNotif.containsKey(idSiswa)) {
            return cacheNotif[idSiswa]
        }

        return null
    }

    override suspend fun saveNotification(
        idSiswa: String?,
        data: NetworkResponse<List<NotificationResponse>, ErrorResponse>
    ) {

        cacheNotif[idSiswa] = data
    }

    override suspend fun getCountNotification(idSiswa: String?): NetworkResponse<CountNotifResponse, ErrorResponse>? {

        if (cacheCountNotif.containsKey(idSiswa)) {
            return cacheCountNotif[idSiswa]
        }

        return null
    }

    override suspend fun saveCountNotification(
        idSiswa: String?,
        data: NetworkResponse<CountNotifResponse, ErrorResponse>
    ) {

        cacheCountNotif[idSiswa] = data
    }

    override suspend fun deleteNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse>? {
        return null
    }

    override suspend fun readNotification(idNotification: String?): NetworkResponse<GeneralResponse, ErrorResponse>? {
        return null
    }
}
