/*
 * Holds the school payment screen's state as LiveData and fills it from a bill-count request. Each
 * getData call sets loading, awaits the repository, then sets data or an error message. It then at
 * once sets a copy with that field cleared, so the value left stored carries no data or error.
 */
package com.allaro.view.menu.homeMenu.schoolPayment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import kotlinx.coroutines.launch

@Suppress("OPT_IN_IS_NOT_ENABLED")
class SchoolPaymentViewModel(private val billsRepo: BillsRepository) : ViewModel() {

    private val mViewState = MutableLiveData<SchoolPaymentState>()
    val viewState: LiveData<SchoolPaymentState>
        get() = mViewState

    init {
        // Starts with loading false and no data or error; every later update copies this value, so
        // without it the ?.copy calls would leave the state null.
        mViewState.value = SchoolPaymentState(false)
    }

    fun getData(idSiswa : String) = viewModelScope.launch {
        // Clears any earlier error so an old message is not kept while the new request runs.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        when (val response = billsRepo.getCountBills(idSiswa)){
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null, data = response.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null, data = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error  = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error  = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error  = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            // A null response only stops loading, with no data and no error message.
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }

    }
}
