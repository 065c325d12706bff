package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.menu.MenuDataStore
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MenuResponse

class MenuRepository : BaseRepository<MenuDataStore>() {
    suspend fun getmenu(idSem: String): NetworkResponse<MenuResponse, ErrorResponse>? {
        // Use the cached menu if there is one; otherwise fetch it and cache it
        getLocalDataStore()?.getMenu(idSem)?.let { return@getmenu it }
        return getRemoteDataStore()?.getMenu(idSem).apply {
            getLocalDataStore()?.saveMenu(idSem, this!!)
        }
    }

    companion object {
        val instance by lazy { MenuRepository() }
    }
}
