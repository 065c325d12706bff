/*
 * Answers getDataDep by calling the service with the code and returning its response unchanged;
 * this store holds no state.
 */
package com.allaro.datastore.datadep

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GetDepResponse
import com.allaro.services.webservices.client.AllaRoService

class DataDepRemoteDataStore(
    private val ssService: AllaRoService
) : DataDepDataStore {

    override suspend fun getDataDep(depKode: String) = ssService.getDataDep(depKode)

    /**
     * Empty body: the data argument is discarded, so nothing saved here can be read back.
     */
    override suspend fun saveDepUrl(
        depKode: String,
        data: NetworkResponse<GetDepResponse, ErrorResponse>
    ) {

    }
}
