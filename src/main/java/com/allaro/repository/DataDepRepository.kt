/*
 * Fetches data for a depKode from the remote store, passes the response to the local store under
 * that code, and returns it.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.datadep.DataDepDataStore
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GetDepResponse

class DataDepRepository() : BaseRepository<DataDepDataStore>(){
    companion object {
        /**
         * One shared instance, built on first access.
         */
        val instance: DataDepRepository by lazy { DataDepRepository() }
    }

    suspend fun getDataDep(depKode: String): NetworkResponse<GetDepResponse, ErrorResponse>?{
        val response =  remoteDataStore?.getDataDep(depKode)

        // The save runs before the return, so the caller gets the response only after the local
        // store has it; if localDataStore is null the save is skipped.
        localDataStore?.saveDepUrl(depKode, response!!)

        return response
    }
}
