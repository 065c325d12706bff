/*
 * In-memory cache for the lookup lists, with five single-slot fields and one map for cities keyed
 * by province id. Each save overwrites the previous value, and each get returns what was last
 * saved, or null if nothing was. Nothing here expires or clears entries, so a stored error
 * response stays until it is replaced.
 */
package com.allaro.datastore.general

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.AgamaResponse
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.models.response.SchoolYearFilterResponse

class GeneralLocalDataStore : GeneralDataStore {
    /**
     * Each nullable field doubles as the "not loaded" marker: null means no save has happened yet.
     */
    private var cacheProvince: NetworkResponse<List<ProvinceResponse>, ErrorResponse>? = null

    private var cacheAgama: NetworkResponse<List<AgamaResponse>, ErrorResponse>? = null

    private var cacheSchoolYear: NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>? =
        null

    private var cacheYear: NetworkResponse<List<String>, ErrorResponse>? = null

    private var cacheMonth: NetworkResponse<List<MonthFilterResponse>, ErrorResponse>? = null

    /**
     * One entry per province id; for example, saveCity(11, a) then saveCity(11, b) leaves only b
     * under 11, while getCity(12) stays null.
     */
    private val cacheCity = mutableMapOf<Int, NetworkResponse<List<CityResponse>, ErrorResponse>>()

    override suspend fun getProvince(): NetworkResponse<List<ProvinceResponse>, ErrorResponse>? {
        if (cacheProvince != null) return cacheProvince
        return null
    }

    override suspend fun saveProvince(data: NetworkResponse<List<ProvinceResponse>, ErrorResponse>) {
        if (data != null) {
            cacheProvince = data
        }
    }

    override suspend fun getCity(idProvince: Int): NetworkResponse<List<CityResponse>, ErrorResponse>? {
        if (cacheCity.containsKey(key = idProvince)) {
            return cacheCity[idProvince]
        }
        return null
    }

    override suspend fun saveCity(
        idProvince: Int,
        data: NetworkResponse<List<CityResponse>, ErrorResponse>
    ) {
        // Error variants are stored like successes, so a failed city response saved here is
        // returned again by the next getCity for that id.
        cacheCity[idProvince] = data
    }

    override suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>? {
        if (cacheAgama != null) return cacheAgama
        return null
    }

    override suspend fun saveAgama(data: NetworkResponse<List<AgamaResponse>, ErrorResponse>) {
        if (data != null) {
            cacheAgama = data
        }
    }

    override suspend fun getSchoolYear(): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>? {
        if (cacheSchoolYear != null) return cacheSchoolYear
        return null
    }

    override suspend fun saveSchoolYear(data: NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>) {
        if (data != null) {
            cacheSchoolYear = data
        }
    }

    override suspend fun getYear(): NetworkResponse<List<String>, ErrorResponse>? {
        if (cacheYear != null) return cacheYear
        return null
    }

    override suspend fun saveYear(data: NetworkResponse<List<String>, ErrorResponse>) {
        if (data != null) {
            cacheYear = data
        }
    }

    /**
     * Returns the month list last passed to saveMonth, or null before the first save.
     */
    override suspend fun getMonth(): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>? {
        if (cacheMonth != null) return cacheMonth
        return null
    }

    override suspend fun saveMonth(data: NetworkResponse<List<MonthFilterResponse>, ErrorResponse>) {
        if (data != null) {
            cacheMonth = data
        }
    }
}
