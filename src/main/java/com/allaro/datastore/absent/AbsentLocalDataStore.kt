/*
 * Keeps attendance responses in an in-memory map, so getAbsent returns what saveAbsent stored for
 * the same student, month and year, or null when nothing was stored.
 */
package com.allaro.datastore.absent

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.ErrorResponse

class AbsentLocalDataStore: AbsentDataStore {

    private val caches = mutableMapOf<String, NetworkResponse<List<AbsentResponse>, ErrorResponse>>()

    override suspend fun getAbsent(idSiswa: String, month: String, year: String): NetworkResponse<List<AbsentResponse>, ErrorResponse>? {
        // Both methods build the key as idSiswa + year + month, so a save with month "05" is found
        // only by a lookup that also passes "05", not "5".
        return if(caches.containsKey(idSiswa + year + month)) caches[idSiswa + year + month] else null
    }

    override suspend fun saveAbsent(idSiswa: String,  month: String, year: String, data: NetworkResponse<List<AbsentResponse>, ErrorResponse>) {
        caches.put(idSiswa + year + month,data);
    }
}
