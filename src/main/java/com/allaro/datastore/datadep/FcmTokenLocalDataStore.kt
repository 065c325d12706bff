/*
 * Implements the token contract without any I/O: both methods return null whatever arguments they
 * get, so a caller using this store never receives a response.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.SaveFcmTokenResponse

class FcmTokenLocalDataStore : FcmTokenDataStore {

    override suspend fun saveToken(
        idSiswa: String, secureId: String,
        fcmToken: String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return null
    }

    override suspend fun delete(
        idSiswa: String,
        secureId: String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return null
    }

}
