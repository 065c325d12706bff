/*
 * Caches menu responses in memory for each idSem. A null idSem is a valid key of its own, so a
 * menu saved under null is found again by a null lookup.
 */
package com.allaro.datastore.menu

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MenuResponse

class MenuLocalDataStore: MenuDataStore {

    private val caches: MutableMap<String?, NetworkResponse<MenuResponse, ErrorResponse>> =
        mutableMapOf()

    override suspend fun getMenu(idSem: String?): NetworkResponse<MenuResponse, ErrorResponse>? {
        if(caches.containsKey(idSem)) {

            return caches[idSem]
        }

        return null
    }

    override suspend fun saveMenu(
        idSem: String?,
        data: NetworkResponse<MenuResponse, ErrorResponse>
    ) {
        // This replaces any earlier entry for the same idSem.
        caches[idSem] = data
    }
}
