/*
 * Runs a password-reset request in two network steps and reports progress through a single
 * LiveData state. The department record for the submitted code is looked up first. The shared
 * repositories are re-pointed at that record's URL, and the reset request is sent, only when the
 * lookup succeeds and its auth flag is not false. Most outcomes write loading = false with a
 * result or an error, then write a second value that clears it, so observers see each result as a
 * one-off event.
 */
package com.allaro.view.forgotPassword

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.BaseApplication
import com.allaro.models.post.ForgotPasswordPost
import com.allaro.repository.DataDepRepository
import com.allaro.repository.SettingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * settingRepo is called only after BaseApplication.initRepo has run with the URL built from the
 * lookup.
 */
class ForgotPasswordViewModel(
    private val dataDepRepo: DataDepRepository,
    private val settingRepo: SettingRepository
) : ViewModel() {
    /**
     * Seeded with a non-null state so every ?.copy() below has something to copy; if the value
     * were null, each of those assignments would store null.
     */
    private val mViewState = MutableLiveData(ForgotPasswordState(loading = false))
    /**
     * Read-only view, so state changes happen only inside this class.
     */
    val viewState: LiveData<ForgotPasswordState>
        get() = mViewState

    /**
     * Returns the launched Job so callers can cancel or join it. viewModelScope runs on the main
     * thread, which allows the synchronous value setter to be used throughout.
     */
    fun requestResetPassword(data: ForgotPasswordPost): Job = viewModelScope.launch{
        // Clears any error left from an earlier request while showing loading.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        val dataResponseSubDom = dataDepRepo.getDataDep(data.dep_kode)
        when(dataResponseSubDom){
            is NetworkResponse.Success -> {
                //check if school code exist or not
                val dataDep = dataResponseSubDom.body
                // The explicit == false check means a null auth falls through to the else branch
                // and continues with the reset.
                if(dataDep.auth == false){
                    mViewState.value = mViewState.value?.copy(loading = false, error = "Kode Sekolah Tidak Dikenali")
                    // Cancels this coroutine after the error is published; nothing else runs in
                    // this branch.
                    cancel()
                }else{
                    // For a dep_url of "A", this builds "A/v3/rest/".
                    val baseUrl = dataDep.dep_url + "/v3/rest/"
                    Log.d("tag", baseUrl)

                    // point the repositories at the school's own server
                    BaseApplication.initRepo(baseUrl)

                    val dataResponse = settingRepo.requestResetPassword(data)
                    when(dataResponse){
                        is NetworkResponse.Success -> {
                            val resetResponse = dataResponse.body
                            mViewState.value = mViewState.value?.copy(loading = false, resetResponse = resetResponse, error = null)
                            mViewState.value = mViewState.value?.copy(loading = false, resetResponse = null, error = null)
                        }
                        is NetworkResponse.ServerError -> {
                            Log.e("error", dataResponse.error?.message.toString())
                            mViewState.value = mViewState.value?.copy(loading = false, error = "Internal Server Error!")
                            mViewState.value = mViewState.value?.copy(loading = false, error = null)
                        }
                        is NetworkResponse.NetworkError -> {
                            Log.e("error", dataResponse.error?.message.toString())
                            mViewState.value = mViewState.value?.copy(loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                            mViewState.value = mViewState.value?.copy(loading = false, error = null)
                        }
                        is NetworkResponse.UnknownError -> {
                            Log.e("error", dataResponse.error?.message.toString())
                            mViewState.value = mViewState.value?.copy(loading = false, error = "Terjadi Kesalahan!")
                            mViewState.value = mViewState.value?.copy(loading = false, error = null)
                        }
                        null -> {
                            mViewState.value = mViewState.value?.copy(loading = false, error = "Terjadi Kesalahan!")
                        }
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                // Lookup failures reuse the reset messages, and initRepo is never called on these
                // paths.
                Log.e("error", dataResponseSubDom.error?.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", dataResponseSubDom.error?.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", dataResponseSubDom.error?.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            null -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = "Terjadi Kesalahan!")
            }
        }
    }
}
