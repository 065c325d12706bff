/*
 * Sends FCM token saves and deletes for an idSiswa and secureId to the remote store, and returns
 * its network response, or null when remoteDataStore is null; nothing is stored locally.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.datadep.FcmTokenDataStore
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.SaveFcmTokenResponse

class FcmTokenRepository() : BaseRepository<FcmTokenDataStore>(){
    companion object{
        /**
         * One shared instance, built lazily on first use.
         */
        val instance:FcmTokenRepository by lazy { FcmTokenRepository() }
    }

    suspend fun saveFcmToken(idSiswa: String, secureId: String, fcmToken:String): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return remoteDataStore?.saveToken(idSiswa, secureId, fcmToken)
    }

    /**
     * Delete returns the same response type as save and takes only the two ids, with no token.
     */
    suspend fun deleteFcmToken(idSiswa: String, secureId: String): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return remoteDataStore?.delete(idSiswa, secureId)
    }
}
