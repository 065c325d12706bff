package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.menu.MenuDataStore
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MenuResponse

class MenuRepository : BaseRepository<MenuDataStore>() {
    suspend fun getmenu(idSem: String): NetworkResponse<MenuResponse, ErrorResponse>? {
        // Use the cached menu if there is one; otherwise fetch it and cache it
        localDataStore?.getMenu(idSem)?.let { return@getmenu it }
        return remoteDataStore?.getMenu(idSem).apply {
            localDataStore?.saveMenu(idSem, this!!)
        }
    }

    companion object {
        val instance by lazy { MenuRepository() }
    }
}
