/*
 * Contract for reading a response stored under a code string and for saving one under that code;
 * the read may return null.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GetDepResponse

interface DataDepDataStore {

    suspend fun getDataDep(depKode : String) : NetworkResponse<GetDepResponse, ErrorResponse>?

    suspend fun saveDepUrl(depKode: String, data: NetworkResponse<GetDepResponse, ErrorResponse>)
}
