/*
 * Defines the storage operations for a student's school configuration, keyed by idSiswa, with a
 * local and a remote implementation behind it.
 */
package com.allaro.datastore.schoolconfig

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.SchoolConfig
import com.allaro.models.response.ErrorResponse

interface SchoolConfigDataStore {
    suspend fun getSchoolConfig(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<SchoolConfig, ErrorResponse>?

    suspend fun saveSchoolConfig(
        idSiswa: String,
        context: Context?,
        data: NetworkResponse<SchoolConfig, ErrorResponse>
    )

    /**
     * Takes a plain SchoolConfig rather than a wrapped response, since the local implementation
     * writes it as a database row.
     */
    suspend fun saveSchoolSqlite(
        idSiswa: String,
        context: Context?,
        data: SchoolConfig,
    )

    suspend fun deleteData(idSiswa: String, context: Context?)
}
