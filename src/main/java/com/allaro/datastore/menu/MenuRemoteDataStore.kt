/*
 * Loads menus from the AllaRoService. Nothing is saved here.
 */
package com.allaro.datastore.menu

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MenuResponse
import com.allaro.services.webservices.client.AllaRoService

class MenuRemoteDataStore(private val ssService: AllaRoService) : MenuDataStore {

    override suspend fun getMenu(idSem: String?): NetworkResponse<MenuResponse, ErrorResponse> {

        // toString on a null idSem gives the text "null", so the service always receives a
        // non-null string.
        return ssService.getMenu(idSem.toString())
    }

    override suspend fun saveMenu(
        idSem: String?,
        data: NetworkResponse<MenuResponse, ErrorResponse>
    ) {

    }
}
