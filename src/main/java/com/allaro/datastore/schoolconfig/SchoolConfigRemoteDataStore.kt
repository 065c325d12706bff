/*
 * Fetches school configuration from the web service for a student id. The save and delete
 * operations have no effect here, so storing results is left to the local store.
 */
package com.allaro.datastore.schoolconfig

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.SchoolConfig
import com.allaro.models.response.ErrorResponse
import com.allaro.services.webservices.client.AllaRoService

class SchoolConfigRemoteDataStore(
    private val ssService: AllaRoService
) : SchoolConfigDataStore {

    override suspend fun getSchoolConfig(
        idSiswa: String,
        context: Context?
    ): NetworkResponse<SchoolConfig, ErrorResponse> {
        // The context argument is not used, and the service's NetworkResponse is returned
        // unchanged, including error responses.
        return ssService.getSchoolConfig(idSiswa)
    }

    override suspend fun saveSchoolConfig(
        idSiswa: String, context: Context?,
        data: NetworkResponse<SchoolConfig, com.allaro.models.response.ErrorResponse>
    ) {
    }

    override suspend fun saveSchoolSqlite(
        idSiswa: String,
        context: Context?,
        data: SchoolConfig
    ) {
    }

    override suspend fun deleteData(idSiswa: String, context: Context?) {
    }

}
