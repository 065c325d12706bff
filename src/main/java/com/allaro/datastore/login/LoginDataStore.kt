/*
 * Contract for getting a login result and for storing one under its secureId.
 */
package com.allaro.datastore.login

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LoginSiswaResponse

interface LoginDataStore {

    /**
     * The result is nullable so that a cache can report a miss with null.
     */
    suspend fun getAuth(username: String, password: String, secureId: String): NetworkResponse<LoginSiswaResponse, ErrorResponse>?

    suspend fun saveAuth(secureId: String, data: NetworkResponse<LoginSiswaResponse, ErrorResponse>)
}
