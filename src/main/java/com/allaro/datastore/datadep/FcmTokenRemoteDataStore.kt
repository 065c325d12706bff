/*
 * Forwards token saving and deletion to the service, passing the identifiers straight through and
 * returning its response as is; nothing is cached or changed here.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.SaveFcmTokenResponse
import com.allaro.services.webservices.client.AllaRoService

class FcmTokenRemoteDataStore(
    private val ssService: AllaRoService
) : FcmTokenDataStore {

    override suspend fun saveToken(
        idSiswa: String,
        secureId: String,
        fcmToken: String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return ssService.saveTokenFcm(idSiswa, secureId, fcmToken)
    }

    /**
     * Sends only the two identifiers; no token value is needed to delete.
     */
    override suspend fun delete(
        idSiswa: String,
        secureId: String
    ): NetworkResponse<SaveFcmTokenResponse, ErrorResponse>? {
        return ssService.deleteTokenFcm(idSiswa, secureId)
    }

}
