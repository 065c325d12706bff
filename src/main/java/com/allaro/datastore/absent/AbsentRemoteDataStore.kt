/*
 * Fetches attendance straight from AllaRoService and stores nothing, so every getAbsent call
 * reaches the service and the result is never null.
 */
package com.allaro.datastore.absent

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.services.webservices.client.AllaRoService

class AbsentRemoteDataStore(private val ssService: AllaRoService) : AbsentDataStore {
    override suspend fun getAbsent(
        idSiswa: String,
        month: String,
        year: String
    ): NetworkResponse<List<AbsentResponse>, ErrorResponse> {
        // Passes year before month to the service, which is the reverse of this method's own
        // parameter order.
        return ssService.getAbsent(idSiswa, year, month)
    }

    /**
     * This save does nothing: data is ignored and the method returns Unit.
     */
    override suspend fun saveAbsent(
        idSiswa: String,
        month: String,
        year: String,
        data: NetworkResponse<List<AbsentResponse>, ErrorResponse>
    ) = Unit
}
