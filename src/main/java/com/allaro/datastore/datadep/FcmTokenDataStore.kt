/*
 * Contract for saving and deleting a token for the pair idSiswa and secureId; both calls return a
 * nullable response.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.SaveFcmTokenResponse

interface FcmTokenDataStore {

    suspend fun saveToken(
        idSiswa: String, secureId : String,
        fcmToken: String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>?

    suspend fun delete(
        idSiswa: String, secureId : String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>?

}
