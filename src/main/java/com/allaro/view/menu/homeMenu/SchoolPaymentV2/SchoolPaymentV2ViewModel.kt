/*
 * Fetches a student's bills from a full URL through BillsRepository and exposes the outcome as
 * SchoolPaymentV2State through LiveData. getData turns loading on, suspends until the repository
 * answers, writes the result or an error, then resets it at once. Observers therefore receive each
 * result as a single event. The state's properties are read-only, so the code below makes every
 * change through copy.
 */
package com.allaro.view.menu.homeMenu.SchoolPaymentV2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import kotlinx.coroutines.launch

class SchoolPaymentV2ViewModel(private val billsRepo: BillsRepository) : ViewModel() {

    /**
     * The state is seeded with a default value, so the copy calls below have a value to start
     * from.
     */
    private val mViewState = MutableLiveData(SchoolPaymentV2State())
    val viewState: LiveData<SchoolPaymentV2State> get() = mViewState

    /**
     * Each call launches its own coroutine in viewModelScope. That coroutine is cancelled when the
     * view model is cleared, and a call does not cancel one already running.
     */
    fun getData(depkode: String, idSiswa: String, fullUrl: String) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        when (val result = billsRepo.getWebviewBills(depkode, idSiswa, fullUrl)) {
            is NetworkResponse.Success -> {
                // Active observers receive the response on this write; the next write removes it
                // again.
                mViewState.value = mViewState.value?.copy(loading = false, error = null, data = result.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null, data = null)
            }
            is NetworkResponse.ServerError -> {
                // ServerError's error is nullable, so the log may print "null".
                Log.e("error", result.error?.message.toString())
                // A fixed message for server errors, cleared again on the next line.
                mViewState.value = mViewState.value?.copy(loading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            // A null result from the repository just ends loading, without data or a message.
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }
    }
}
