/*
 * Supplies each student's school config from the local cache first and only goes to the remote
 * store on a miss. The remotely fetched config is then saved locally. getNewSchoolConfig skips the
 * cache lookup, so it always refetches and overwrites the cache. SQLite saving and deletion go
 * straight to the local store.
 */
package com.allaro.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.schoolconfig.SchoolConfigDataStore
import com.allaro.models.SchoolConfig
import com.allaro.models.response.ErrorResponse

class SchoolConfigRepository : BaseRepository<SchoolConfigDataStore>() {

    suspend fun getSchoolConfig(
        idSiswa: String,
        context: Context
    ): NetworkResponse<SchoolConfig, ErrorResponse>? {
        // Use the cached config if there is one; otherwise fetch it and cache it
        localDataStore?.getSchoolConfig(idSiswa, context)?.let {
            // A cache hit returns right away, so no network request is made.
            return@getSchoolConfig it
        }
        // As in the cache-miss path, !! throws only when the fetch yields null while a local store
        // is present.
        return remoteDataStore?.getSchoolConfig(idSiswa, context).apply {
            localDataStore?.saveSchoolConfig(idSiswa, context, this!!)
        }
    }

    /**
     * Use this to force a refresh; the cached copy is replaced by the remote result.
     */
    suspend fun getNewSchoolConfig(
        idSiswa: String,
        context: Context
    ): NetworkResponse<SchoolConfig, ErrorResponse>? {
        return remoteDataStore?.getSchoolConfig(idSiswa, context).apply {
            localDataStore?.saveSchoolConfig(idSiswa, context, this!!)
        }
    }

    suspend fun saveSchoolConfigSqlite(idSiswa: String,context: Context,config: SchoolConfig){
        // This does nothing when no local store is set.
        localDataStore?.saveSchoolSqlite(idSiswa,context,config)
    }

    suspend fun deleteData(idSiswa: String,context: Context){
        localDataStore?.deleteData(idSiswa,context)
    }

    companion object {
        val instance by lazy { SchoolConfigRepository() }
    }
}
