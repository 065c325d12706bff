/*
 * Fetches a student's bills and the school configuration for the payment detail screen and
 * publishes the outcome through a LiveData of SchoolPaymentDetailState. getData launches in
 * viewModelScope, obtains both responses, then handles the configuration result before the bills
 * result, each time by copying the current state. Each failure logs the error, publishes a
 * user-facing message and then clears it in a second copy, so the message shows up only as a
 * transient update.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import com.allaro.repository.SchoolConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SchoolPaymentDetailViewModel(
        private val billsRepo: BillsRepository,
        private val schoolConfigRepo: SchoolConfigRepository) : ViewModel() {
    /**
     * Only this class writes the state; observers get the read-only viewState.
     */
    private val mViewState: MutableLiveData<SchoolPaymentDetailState> = MutableLiveData()
    val viewState: LiveData<SchoolPaymentDetailState> get() = mViewState

    init {
        // Seeding a non-null value matters because every later update uses value?.copy, which
        // would do nothing at all on a null state.
        mViewState.value = SchoolPaymentDetailState(loading = false)
    }

    /**
     * Both requests use the same idSiswa. The bills response is obtained first, but it is applied
     * after the configuration result, so bill data lands on a state that already reflects the
     * configuration branch.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        mViewState.value?.copy(loading = false, error = null)

        val response = billsRepo.getBills(idSiswa)
        val responseConfig = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)

        when (responseConfig) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = null,
                        schoolConfig = responseConfig.body
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", responseConfig.error?.message.toString())
                // setValue delivers synchronously to active observers, so they receive the error
                // message and then, right after, the state with the error cleared.
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Internal Server Error!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", responseConfig.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Koneksi tidak stabil, Gagal Memuat data!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", responseConfig.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Terjadi Kesalahan!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            // A null response leaves data and schoolConfig untouched and only resets loading and
            // error.
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }

        when (response) {
            is NetworkResponse.Success -> {
                // Only the success branch stores the bill body; failures keep whatever data the
                // state already held.
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = null,
                        data = response.body
                )
            }
            is NetworkResponse.ServerError -> {
                // ServerError's error may be null, hence the safe call; in that case the log
                // prints the text "null".
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Internal Server Error!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Koneksi tidak stabil, Gagal Memuat data!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "Terjadi Kesalahan!",
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }

    }
}
