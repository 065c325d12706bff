/*
 * Loads a wallet web-view descriptor for a department code and student id through BillsRepository
 * and publishes the outcome as one LiveData state of loading flag, error message and data. getData
 * runs on viewModelScope, marks loading, then maps each NetworkResponse variant to a result state
 * and immediately writes a cleared state, so observers get each result once before it is reset.
 */
package com.allaro.view.menu.homeMenu.wallet

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WalletViewModel internal constructor(private val billsRepo: BillsRepository) : ViewModel() {
    /**
     * Starts idle with a non-null value, so the copy() calls below have a state to update.
     */
    private val mViewState: MutableLiveData<WalletState> = MutableLiveData(
        WalletState(
            loading = false,
            error = null,
            data = null
        )
    )
    val viewState: LiveData<WalletState>
        get() = mViewState

    fun getData(depkode: String, idSiswa: String) = viewModelScope.launch {
        // Dropping the previous error here keeps an old message from showing while the new request
        // runs.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        val response = billsRepo.getWebviewWallet(depkode, idSiswa)
        when (response) {
            is NetworkResponse.Success -> {
                val data = response.body
                // A success body without url_frontend is reported as an error, not passed on as
                // data.
                if (data.url_frontend == null) {
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "terjadi kesalahan"
                    )
                } else {
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = null,
                        data = data
                    )
                }
                // This reset runs right after the result is set, so only observers active at that
                // moment receive the data; one that attaches later sees data as null.
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = null, data = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Internal Server Error!"
                )
                // Clearing the error keeps the same message from being shown again when an
                // observer re-attaches.
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            // A null response only ends loading, with no error shown.
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)

            }
        }
    }
}
