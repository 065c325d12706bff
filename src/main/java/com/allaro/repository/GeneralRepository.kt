package com.allaro.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.datastore.general.GeneralDataStore
import com.allaro.models.response.AgamaResponse
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.models.response.SchoolYearFilterResponse

// Each getter tries the local store first; on a miss it fetches remotely and saves the result locally.
class GeneralRepository: BaseRepository<GeneralDataStore>() {
    suspend fun getProvince(): NetworkResponse<List<ProvinceResponse>, ErrorResponse>? {
        return getLocalDataStore()?.getProvince()
                ?: getRemoteDataStore()?.getProvince().also {
                    getLocalDataStore()?.saveProvince(it)
                }
    }

    suspend fun getCity(idProvince: Int): NetworkResponse<List<CityResponse>, ErrorResponse>? {
        return getLocalDataStore()?.getCity(idProvince)
                ?: getRemoteDataStore()?.getCity(idProvince).also {
                    getLocalDataStore()?.saveCity(idProvince, it)
                }
    }

    suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>? {
        return getLocalDataStore()?.getAgama()
                ?: getRemoteDataStore()?.getAgama().also {
                    getLocalDataStore()?.saveAgama(it)
                }
    }

    suspend fun getSchoolYear(): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>? {
        return getLocalDataStore()?.getSchoolYear()
                ?: getRemoteDataStore()?.getSchoolYear().also {
                    getLocalDataStore()?.saveSchoolYear(it)
                }
    }

    suspend fun getYear(): NetworkResponse<List<String>, ErrorResponse>? {
        return getLocalDataStore()?.getYear()
                ?: getRemoteDataStore()?.getYear().also {
                    getLocalDataStore()?.saveYear(it)
                }
    }

    suspend fun getMonth(): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>? {
        return getLocalDataStore()?.getMonth()
                ?: getRemoteDataStore()?.getMonth().also {
                    getLocalDataStore()?.saveMonth(it)
                }
    }

    companion object {
        val instance by lazy { GeneralRepository() }
    }
}
