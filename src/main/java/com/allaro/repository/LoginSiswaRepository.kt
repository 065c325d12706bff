/*
 * Wraps student login so that the remote response is also written to the local store, keyed by
 * secureId.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.login.LoginDataStore
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.LoginSiswaResponse

class LoginSiswaRepository: BaseRepository<LoginDataStore>() {
    // Always authenticates remotely, then stores the response locally under the secure id.
    suspend fun getAuth(username: String, password: String, secureId: String): NetworkResponse<LoginSiswaResponse, ErrorResponse>? {
        // Nothing is read locally first. If remoteDataStore is null while a local store exists,
        // it!! throws.
        return remoteDataStore?.getAuth(username, password, secureId).also {
            localDataStore?.saveAuth(secureId, it!!)
        }
    }

    companion object {
        val instance by lazy { LoginSiswaRepository() }
    }
}
