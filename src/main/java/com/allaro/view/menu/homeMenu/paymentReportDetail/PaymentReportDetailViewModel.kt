/*
 * Fetches a bills report for one idSiswa and idAkt pair and publishes progress as a single
 * PaymentReportDetailState in LiveData. getData marks loading, awaits
 * BillsRepository.getBillsReport, then either stores the body or logs the failure and emits a
 * short-lived error message.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.BillsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentReportDetailViewModel(
    private val billsRepo: BillsRepository,
) : ViewModel() {
    /**
     * Starts non-null so each ?.copy below applies; copy keeps any fields it omits, so a failed
     * reload leaves the previous billsReport in place.
     */
    private val mViewState = MutableLiveData(PaymentReportDetailState(isLoading = false))
    val viewState: LiveData<PaymentReportDetailState> get() = mViewState

    /**
     * Launches a new coroutine per call and returns its Job; overlapping calls aren't serialized,
     * so the last response to arrive sets the final state.
     */
    fun getData(idSiswa: String, idAkt: String) =  viewModelScope.launch{
        mViewState.value = mViewState.value?.copy(isLoading = true, errorMessage = null)
        val response = billsRepo.getBillsReport(idSiswa, idAkt)
        when(response){
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null, billsReport = response.body)
            }

            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Internal Server Error!")
                // Clearing right after setting works because setValue notifies active observers
                // synchronously: they see the message once, and an observer attaching later gets
                // only the cleared state.
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }

            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }

            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }

            // Only turns loading off; no message is shown.
            null -> {
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
        }
    }
}
