/*
 * Fetches login results from the AllaRoService, passing username, password and secureId through
 * unchanged. saveAuth has an empty body, so nothing is stored on this side.
 */
package com.allaro.datastore.login

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LoginSiswaResponse
import com.allaro.services.webservices.client.AllaRoService

class LoginRemoteDataStore(private val ssService: AllaRoService): LoginDataStore {

    /**
     * The return type is non-null, so callers of this class never receive the null that signals a
     * cache miss.
     */
    override suspend fun getAuth(username: String, password: String, secureId: String): NetworkResponse<LoginSiswaResponse, ErrorResponse> {
        
        return ssService.loginSiswa(username, password, secureId)
    }

    override suspend fun saveAuth(
        secureId: String,
        data: NetworkResponse<LoginSiswaResponse, ErrorResponse>
    ) {
        
    }
}
