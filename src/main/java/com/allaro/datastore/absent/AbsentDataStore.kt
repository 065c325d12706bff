/*
 * Declares a monthly attendance lookup for one student that returns a nullable NetworkResponse,
 * and a save that takes the same key parts and a response.
 */
package com.allaro.datastore.absent

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.ErrorResponse

interface AbsentDataStore {

    suspend fun getAbsent(idSiswa: String, month: String, year: String): NetworkResponse<List<AbsentResponse>, ErrorResponse>?
    suspend fun saveAbsent(idSiswa: String, month: String, year: String, data: NetworkResponse<List<AbsentResponse>, ErrorResponse> )
}
