/*
 * Loads the school-year and month lists and a student's absence records through two repositories,
 * and publishes every outcome into a single LiveData of AbsentDataState. Each coroutine copies the
 * current state, sets either a result or an error message, then at once copies again with that
 * field cleared back to null. getSchoolYear waits for the year and month requests one after the
 * other before applying either result. getAbsentCalendar and getAbsent make the same absence
 * request and differ only in whether they drive isLoading or isRefreshing. The state writes run
 * inside viewModelScope, whose dispatcher is the main thread, so setting value directly is
 * allowed.
 */
package com.allaro.view.menu.homeMenu.absentData

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.AbsentRepository
import com.allaro.repository.GeneralRepository
import kotlinx.coroutines.launch

class AbsentDataViewModel(private val generalRepo: GeneralRepository, private val absentRepo: AbsentRepository) : ViewModel() {
    /**
     * The state starts non-null with isLoading true. Every later update is
     * mViewState.value?.copy(...), so if value were ever null each of those copies would yield
     * null and the state would stay null.
     */
    private val mViewState = MutableLiveData<AbsentDataState>().apply {
        value = AbsentDataState(isLoading = true)
    }
    /**
     * Observers get only this read-only view, so all writes go through the methods below.
     */
    val viewState: LiveData<AbsentDataState>
        get() = mViewState

    /**
     * Both requests are awaited before any state is written. Whatever the year outcome, the month
     * outcome is applied afterwards.
     */
    fun getSchoolYear() = viewModelScope.launch {

        val yearResponse = generalRepo.getYear()

        // This request starts only after getYear has returned, so the total wait is the sum of the
        // two calls.
        val monthResponse = generalRepo.getMonth()

        // Each result is published once and then cleared, so observers handle it as a one-shot event
        when(yearResponse) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    yearList = yearResponse.body
                )
                // LiveData's setValue delivers synchronously to active observers, so they receive
                // the list before this second write. An observer that is inactive at that moment
                // only gets the latest value, which has yearList null.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    yearList = null
                )
            }
            is NetworkResponse.ServerError -> {
                // ServerError's error is nullable, hence the safe call. If it is missing, toString
                // logs the text "null".
                Log.e("error", yearResponse.error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", yearResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", yearResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            // A null response leaves the lists unchanged and only stops the loading flag.
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
        }

        // This runs even if the year branch set an error. For example, a year ServerError followed
        // by a month Success emits the error message, clears it, then emits the month list.
        when(monthResponse) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    monthList = monthResponse.body
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    monthList = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", monthResponse.error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", monthResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", monthResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
        }
    }

    /**
     * Resetting monthList and yearList here keeps the copies below from carrying stale lists
     * forward. Only isLoading is set, and the branches below also clear only isLoading.
     */
    fun getAbsentCalendar(idSiswa: String, bulan: String, tahun: String) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(
            isLoading = true,
            monthList = null,
            yearList = null
        )

        // bulan and tahun are passed through unchanged as month and year. The same call is used by
        // getAbsent.
        val absentResponse = absentRepo.getAbsent(
            idSiswa = idSiswa,
            month = bulan,
            year = tahun
        )

        when(absentResponse) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    absentList = absentResponse.body
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    absentList = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", absentResponse.error?.message.toString())
                // A server error for the absence call is reported as data not found, unlike the
                // generic server message used for years and months.
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Data tidak di temukan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", absentResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", absentResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
        }
    }

    /**
     * Same request and branch structure as getAbsentCalendar, but it toggles isRefreshing and
     * never touches isLoading.
     */
    fun getAbsent(idSiswa: String, bulan: String, tahun: String) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(
            isRefreshing = true,
            monthList = null,
            yearList = null
        )

        val absentResponse = absentRepo.getAbsent(
            idSiswa = idSiswa,
            month = bulan,
            year = tahun
        )

        when(absentResponse) {
            is NetworkResponse.Success -> {
                // As in getAbsentCalendar, the absence list is emitted here and cleared by the
                // following copy.
                mViewState.value = mViewState.value?.copy(
                    isRefreshing = false,
                    errorMessage = null,
                    absentList = absentResponse.body
                )
                mViewState.value = mViewState.value?.copy(
                    isRefreshing = false,
                    errorMessage = null,
                    absentList = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", absentResponse.error?.message.toString())
                // This message has no trailing exclamation mark, unlike the one in
                // getAbsentCalendar.
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = "Data tidak di temukan")
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", absentResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", absentResponse.error.message.toString())
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = null)
            }
            // A null response leaves absentList as it was and only clears isRefreshing.
            null -> mViewState.value = mViewState.value?.copy(isRefreshing = false, errorMessage = null)
        }
    }
}
