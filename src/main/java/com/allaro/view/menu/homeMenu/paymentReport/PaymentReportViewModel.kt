/*
 * Loads the data behind a payment report screen and exposes it as one immutable state object
 * through LiveData. Each public method launches a coroutine in viewModelScope, sets a loading
 * flag, awaits a repository call that returns a NetworkResponse, and maps each outcome onto a copy
 * of the current state. Error messages are posted and then cleared right away. Successful school
 * years are handled the same way, while the bill count report stays in state. getSchoolYear first
 * stores a school config value in default shared preferences and then fetches school years;
 * getData fetches the bill count report; selectedItem records a list position.
 */
package com.allaro.view.menu.homeMenu.paymentReport

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentReportViewModel(
    private val generalRepo: GeneralRepository,
    private val billRepo: BillsRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) : ViewModel()
{
    /**
     * Starts non-null and is only ever replaced by copies of itself, so the viewState.value?.copy
     * calls below always produce a state; fields other than isLoading begin at
     * PaymentReportState's defaults.
     */
    private val mViewState = MutableLiveData(PaymentReportState(isLoading = false))
    val viewState: LiveData<PaymentReportState>
        get() = mViewState

    /**
     * Runs two requests one after the other, and the school year request runs whatever the config
     * request returned; the returned Job lets the caller cancel or join both.
     */
    fun getSchoolYear(context: Context, idSiswa: String): Job = viewModelScope.launch{
        // Drops any earlier error while keeping every other field, so the screen shows loading
        // without an old message.
        mViewState.value = viewState.value?.copy(
            isLoading = true,
            errorMessage = null
        )
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        val response = schoolConfigRepo.getNewSchoolConfig(idSiswa,context)
        val edit = pref.edit()

        when(response){
            is NetworkResponse.Success -> {
                val res = response.body
                // Saves the config id under the key idAkt; apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                edit.putInt("idAkt", res.id_akt!!.toInt())
                edit.apply()
            }
            is NetworkResponse.ServerError -> {
                // error may be null for a server error, in which case the safe call makes the log
                // read "null".
                Log.e("error", response.error?.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Internal Server Error!"
                )
                // Clear the message again so it is delivered only once
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            // The response type is nullable; a null result is treated as neither success nor
            // failure and only ends loading.
            null -> {
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }

        // After a config success isLoading is still true here and stays true until this call
        // settles; after a config failure it is already false while this request is in flight.
        val schoolYearResponse = generalRepo.getSchoolYear()

        when(schoolYearResponse){
            is NetworkResponse.Success -> {
                val res = schoolYearResponse.body
                // Observers receive the year list in this emission; the next assignment resets
                // schoolYears to null, so later copies of the state do not deliver the same list
                // again.
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    schoolYears = res
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    schoolYears = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", schoolYearResponse.error?.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Internal Server Error!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", schoolYearResponse.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", schoolYearResponse.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            // Mirrors the null handling of the config request: loading ends with no message.
            null -> {
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }

    /**
     * idAkt is passed in by the caller rather than read from the preference saved by
     * getSchoolYear.
     */
    fun getData(idSiswa: String, idAkt: String): Job = viewModelScope.launch {
        // Clears the previous report so old counts are not shown while the new request runs;
        // errorMessage is left as it is.
        mViewState.value = viewState.value?.copy(
            isLoading = true,
            countBillReport = null
        )
        val response = billRepo.getCountBillsReport(idSiswa,idAkt)

        when(response){
            is NetworkResponse.Success -> {
                // Unlike school years, the report is kept in state after it is posted, so it
                // survives later copies until the next getData call.
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    countBillReport = response.body
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Internal Server Error!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            null -> {
                mViewState.value = viewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }

    /**
     * Posted from the main-thread coroutine scope; this also forces isLoading to false and clears
     * errorMessage, even if a request is still running.
     */
    fun selectedItem(position: Int) {
        viewModelScope.launch {
            mViewState.value = viewState.value?.copy(
                isLoading = false,
                errorMessage = null,
                selectedPosition = position
            )
        }
    }

}
