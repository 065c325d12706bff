/*
 * Answers absent lookups for a student, month and year from the local data store when it returns a
 * non-null response, otherwise from the remote store, saving that result locally. Until init
 * supplies the stores, both lookups yield null.
 */
package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.absent.AbsentDataStore
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.ErrorResponse

class AbsentRepository : BaseRepository<AbsentDataStore>() {

    companion object {
        /**
         * One shared instance, created on first access.
         */
        val instance by lazy { AbsentRepository() }
    }

    suspend fun getAbsent(
        idSiswa: String,
        year: String,
        month: String
    ): NetworkResponse<List<AbsentResponse>, ErrorResponse>? {

        // Serve local data if present, otherwise fetch remotely and store it locally
        return localDataStore?.getAbsent(idSiswa, month, year) ?: run {

            // Arguments go in the order month, then year, matching the local calls.
            val result = remoteDataStore?.getAbsent(idSiswa, month, year)

            localDataStore?.saveAbsent(idSiswa, month, year, result!!)
            result
        }
    }
}
