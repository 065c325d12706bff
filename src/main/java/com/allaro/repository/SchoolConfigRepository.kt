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
        getLocalDataStore()?.getSchoolConfig(idSiswa, context)?.let {
            return@getSchoolConfig it
        }
        return getRemoteDataStore()?.getSchoolConfig(idSiswa, context).apply {
            getLocalDataStore()?.saveSchoolConfig(idSiswa, context, this!!)
        }
    }

    suspend fun getNewSchoolConfig(
        idSiswa: String,
        context: Context
    ): NetworkResponse<SchoolConfig, ErrorResponse>? {
        return getRemoteDataStore()?.getSchoolConfig(idSiswa, context).apply {
            getLocalDataStore()?.saveSchoolConfig(idSiswa, context, this!!)
        }
    }

    suspend fun saveSchoolConfigSqlite(idSiswa: String,context: Context,config: SchoolConfig){
        getLocalDataStore()?.saveSchoolSqlite(idSiswa,context,config)
    }

    suspend fun deleteData(idSiswa: String,context: Context){
        getLocalDataStore()?.deleteData(idSiswa,context)
    }

    companion object {
        val instance by lazy { SchoolConfigRepository() }
    }
}
