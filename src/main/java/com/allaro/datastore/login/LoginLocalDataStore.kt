/*
 * Keeps login results in memory, keyed only by secureId. getAuth ignores username and password, so
 * a saved result is returned for any credentials sent with the same secureId.
 */
package com.allaro.datastore.login

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LoginSiswaResponse

class LoginLocalDataStore : LoginDataStore {

    private val caches: MutableMap<String, NetworkResponse<LoginSiswaResponse, ErrorResponse>> =
                mutableMapOf()

    override suspend fun getAuth(username: String, password: String, secureId: String): NetworkResponse<LoginSiswaResponse, ErrorResponse>? {

        if(caches.containsKey(secureId)) {

            return caches[secureId]
        }

        return null
    }

    override suspend fun saveAuth(
        secureId: String,
        data: NetworkResponse<LoginSiswaResponse, ErrorResponse>
    ) {

        // A second save for the same secureId replaces the first entry.
        caches[secureId] = data
    }
}
