/*
 * Contract for getting and storing a menu response for each idSem, which may be null.
 */
package com.allaro.datastore.menu

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MenuResponse

interface MenuDataStore {

    /**
     * A null return means a cache miss.
     */
    suspend fun getMenu(idSem: String?): NetworkResponse<MenuResponse, ErrorResponse>?

    suspend fun saveMenu(idSem: String?, data: NetworkResponse<MenuResponse, ErrorResponse>)
}
