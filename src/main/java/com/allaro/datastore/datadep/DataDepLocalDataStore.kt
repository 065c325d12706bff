/*
 * Keeps responses in memory, one per code, so a later getDataDep returns the stored result instead
 * of null.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GetDepResponse

class DataDepLocalDataStore : DataDepDataStore {

    /**
     * Keyed by depKode; a second save under the same code replaces the earlier entry, and no
     * method here removes entries.
     */
    private val caches = mutableMapOf<String, NetworkResponse<GetDepResponse, ErrorResponse>>()

    override suspend fun getDataDep(depKode: String): NetworkResponse<GetDepResponse, ErrorResponse>? {
        if (caches.containsKey(key = depKode)) {
            return caches[depKode]
        }
        return null
    }

    override suspend fun saveDepUrl(
        depKode: String,
        data: NetworkResponse<GetDepResponse, ErrorResponse>
    ) {
        // Any NetworkResponse variant passed in, error or success, is kept as given.
        caches[depKode] = data
    }
}
