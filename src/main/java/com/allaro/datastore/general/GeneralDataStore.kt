/*
 * Contract for six lookup lists (provinces, cities per province, agama, school years, years and
 * months), each with a nullable getter and a matching save. Cities are the only set keyed by a
 * parameter.
 */
package com.allaro.datastore.general

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.AgamaResponse
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.models.response.SchoolYearFilterResponse

interface GeneralDataStore {

    suspend fun getProvince(): NetworkResponse<List<ProvinceResponse>, ErrorResponse>?

    suspend fun saveProvince(data: NetworkResponse<List<ProvinceResponse>, ErrorResponse>)

    /**
     * A later getCity finds saved data only if saveCity used the same idProvince.
     */
    suspend fun getCity(idProvince: Int): NetworkResponse<List<CityResponse>, ErrorResponse>?

    suspend fun saveCity(idProvince: Int, data: NetworkResponse<List<CityResponse>, ErrorResponse>)

    suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>?

    suspend fun saveAgama(data: NetworkResponse<List<AgamaResponse>, ErrorResponse>)

    suspend fun getSchoolYear(): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>?

    suspend fun saveSchoolYear(data: NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>)

    /**
     * Years are plain strings, unlike the other lists, which use response models.
     */
    suspend fun getYear(): NetworkResponse<List<String>, ErrorResponse>?

    suspend fun saveYear(data: NetworkResponse<List<String>, ErrorResponse>)

    suspend fun getMonth(): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>?

    suspend fun saveMonth(data: NetworkResponse<List<MonthFilterResponse>, ErrorResponse>)

}
