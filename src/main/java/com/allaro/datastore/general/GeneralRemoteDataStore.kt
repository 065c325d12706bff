/*
 * Fetches each lookup list from the service and returns the response unchanged; every save method
 * has an empty body, so this store keeps nothing between calls. School year, year and month
 * requests each send a new post object built with no arguments.
 */
package com.allaro.datastore.general

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.MonthPost
import com.allaro.models.post.SchoolYearPost
import com.allaro.models.post.YearPost
import com.allaro.models.response.AgamaResponse
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.services.webservices.client.AllaRoService

class GeneralRemoteDataStore(
    private val ssService : AllaRoService
) : GeneralDataStore {

    override suspend fun getProvince(): NetworkResponse<List<ProvinceResponse>, ErrorResponse>? {
        return ssService.getProvince()
    }

    /**
     * Empty body: the argument is dropped, and only GeneralLocalDataStore keeps saved responses.
     */
    override suspend fun saveProvince(data: NetworkResponse<List<ProvinceResponse>, ErrorResponse>) {

    }

    /**
     * idProvince is passed straight through, so the city list depends only on the service's answer
     * for that id.
     */
    override suspend fun getCity(idProvince: Int): NetworkResponse<List<CityResponse>, ErrorResponse>? {
        return ssService.getCity(idProvince)
    }

    override suspend fun saveCity(idProvince: Int, data: NetworkResponse<List<CityResponse>, ErrorResponse>) {

    }

    override suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>? {
        return ssService.getAgama()
    }

    override suspend fun saveAgama(data: NetworkResponse<List<AgamaResponse>, ErrorResponse>) {

    }

    /**
     * A new SchoolYearPost is built on every call, so no request object is shared between calls.
     */
    override suspend fun getSchoolYear(): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>? {
        return ssService.getSchoolYear(SchoolYearPost())
    }

    override suspend fun saveSchoolYear(data: NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>) {

    }

    override suspend fun getYear(): NetworkResponse<List<String>, ErrorResponse>? {
        return ssService.getYear(YearPost())
    }

    override suspend fun saveYear(data: NetworkResponse<List<String>, ErrorResponse>) {

    }

    override suspend fun getMonth(): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>? {
        return ssService.getMonth(MonthPost())
    }

    override suspend fun saveMonth(data: NetworkResponse<List<MonthFilterResponse>, ErrorResponse>) {

    }

}
