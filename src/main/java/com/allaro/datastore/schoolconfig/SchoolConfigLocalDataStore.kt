/*
 * Keeps school configuration locally in two places: an in-memory map of network responses per
 * student id, which lasts only as long as this instance, and a database table reached through
 * AppDatabase. Each database call looks the row up by idSiswa before writing or deleting.
 */
package com.allaro.datastore.schoolconfig

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.SchoolConfig
import com.allaro.models.response.ErrorResponse
import com.allaro.services.sqliteservices.AppDatabase

class SchoolConfigLocalDataStore : SchoolConfigDataStore {
    private val cacheSchoolConfig: MutableMap<String, NetworkResponse<SchoolConfig, ErrorResponse>> =
        mutableMapOf()

    override suspend fun getSchoolConfig(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<SchoolConfig, ErrorResponse>? {
        // Returns null for an id that was never saved, so callers can tell a miss from a stored
        // response.
        val isExists = cacheSchoolConfig.containsKey(idSiswa)
        if (isExists) {
            return cacheSchoolConfig[idSiswa]
        }
        return null
    }

    override suspend fun saveSchoolConfig(
        idSiswa: String,
        context: Context?,
        data: NetworkResponse<SchoolConfig, ErrorResponse>
    ) {
        // A second save for the same id replaces the earlier response.
        cacheSchoolConfig[idSiswa] = data
    }

    override suspend fun saveSchoolSqlite(idSiswa: String, context: Context?, data: SchoolConfig) {
        val appDatabase = AppDatabase(context)
        val getConfig = appDatabase.schoolConfigDao().findByIdSiswa(idSiswa)
        // Acts as an upsert: if there is no row, or the row has no id_siswa, data is inserted;
        // otherwise the existing row is updated with data.
        if (getConfig?.id_siswa == null) {
            appDatabase.schoolConfigDao().insert(data)
        } else {
            appDatabase.schoolConfigDao().updateRow(data)
        }

    }

    override suspend fun deleteData(idSiswa: String, context: Context?) {
        val appDatabase = AppDatabase(context)
        val getConfig = appDatabase.schoolConfigDao().findByIdSiswa(idSiswa)
        // When no row is stored for the id, nothing is deleted.
        if (getConfig != null) {
            appDatabase.schoolConfigDao().delete(getConfig)
            return
        }
    }

}
