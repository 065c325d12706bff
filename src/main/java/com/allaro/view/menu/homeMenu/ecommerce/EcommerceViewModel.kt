/*
 * Fetches an ecommerce webview response through the bills repository and publishes progress as
 * EcommerceState values on viewState. Each getData call sets loading, awaits the repository,
 * writes an outcome state, then at once writes a state that clears the error. On success that
 * second state clears the data too. Each write copies the current state, so fields left out of a
 * copy carry over.
 */
package com.allaro.view.menu.homeMenu.ecommerce

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import kotlinx.coroutines.launch

class EcommerceViewModel(
    private val billsRepo: BillsRepository
) : ViewModel() {

    private val mViewState = MutableLiveData<EcommerceState>()
    val viewState: LiveData<EcommerceState> get() = mViewState

    /**
     * Starting non-null keeps the ?.copy calls in getData from ever producing null.
     */
    init {
        mViewState.value = EcommerceState(
            loading = false,
            error = null,
            data = null
        )
    }

    /**
     * viewModelScope runs on the main thread, so each assignment reaches active observers before
     * the next one. Overlapping calls are not cancelled and may interleave their states.
     */
    fun getData(
        depkode: String,
        idSiswa: String,
        fullUrl: String
    ) = viewModelScope.launch {
        // Set loading to true
        mViewState.value = mViewState.value?.copy(
            loading = true,
            error = null
        )
        // Get data from server
        val result = billsRepo.getWebviewEcommerce(
            depkode, idSiswa, fullUrl
        )
        // Check server's response
        when (result) {
            is NetworkResponse.Success -> {
                // An empty url counts as a failure even though the request succeeded. Either
                // branch is then followed by a reset, so an observer that attaches later sees no
                // stale result.
                if (result.body.results.url == "") {
                    // Set error to handle empty API result
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = "terjadi kesalahan"
                    )
                } else {
                    // Set data to success
                    mViewState.value =
                        mViewState.value?.copy(
                            loading = false,
                            error = null,
                            data = result.body
                        )
                }
                // Reset state
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = null,
                    data = null
                )
            }
            is NetworkResponse.ServerError -> {
                // When error is null, the logged text is the string null.
                Log.e("error", result.error?.message.toString())
                // Set and then cleared at once, so only observers active now receive this message.
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = null
                )
            }
            // Only loading and error are cleared here, and data is left as it was.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    error = null
                )
            }
        }
    }
}
