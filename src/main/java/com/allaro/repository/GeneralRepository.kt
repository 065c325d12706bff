/*
 * Serves lookup lists (provinces, cities per province, agama, school years, years, months) from
 * the local and remote GeneralDataStore instances that BaseRepository provides. Every getter has
 * the same shape, so a list is fetched remotely only until the local store starts returning it.
 * The companion holds one lazily created instance.
 */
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
        // A non-null local result is returned at once. The remote call runs only when the local
        // store or its result is null.
        return localDataStore?.getProvince()
                ?: remoteDataStore?.getProvince().also {
                    // also is not a safe call, so this block runs even when the remote result is
                    // null, and then it!! throws if a local store exists. Any NetworkResponse
                    // variant is saved, including error ones.
                    localDataStore?.saveProvince(it!!)
                }
    }

    suspend fun getCity(idProvince: Int): NetworkResponse<List<CityResponse>, ErrorResponse>? {
        return localDataStore?.getCity(idProvince)
                ?: remoteDataStore?.getCity(idProvince).also {
                    // The list is saved under idProvince, so each province keeps its own city
                    // list.
                    localDataStore?.saveCity(idProvince, it!!)
                }
    }

    suspend fun getAgama(): NetworkResponse<List<AgamaResponse>, ErrorResponse>? {
        return localDataStore?.getAgama()
                ?: remoteDataStore?.getAgama().also {
                    localDataStore?.saveAgama(it!!)
                }
    }

    suspend fun getSchoolYear(): NetworkResponse<List<SchoolYearFilterResponse>, ErrorResponse>? {
        return localDataStore?.getSchoolYear()
                ?: remoteDataStore?.getSchoolYear().also {
                    localDataStore?.saveSchoolYear(it!!)
                }
    }

    suspend fun getYear(): NetworkResponse<List<String>, ErrorResponse>? {
        return localDataStore?.getYear()
                ?: remoteDataStore?.getYear().also {
                    localDataStore?.saveYear(it!!)
                }
    }

    suspend fun getMonth(): NetworkResponse<List<MonthFilterResponse>, ErrorResponse>? {
        return localDataStore?.getMonth()
                ?: remoteDataStore?.getMonth().also {
                    localDataStore?.saveMonth(it!!)
                }
    }

    companion object {
        val instance by lazy { GeneralRepository() }
    }
}
