/*
 * Loads a student's profile and the agama data into one LiveData state, and saves an OthersPost
 * form, mapping each NetworkResponse outcome onto that state. Every result is written as a pair of
 * updates: the data, error or message first, then a reset to null, so an observer sees each one
 * once as an event and later copies of the state do not carry it again. getData runs the profile
 * request and then the agama request one after the other in one coroutine. saveOthersData also
 * handles a successful response whose body reports an error status.
 */
package com.allaro.view.menu.profileMenu.others

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.OthersPost
import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OthersViewModel(
    private val studentProfileRepo: StudentProfileRepository,
    private val generalRepo: GeneralRepository
): ViewModel() {

    /**
     * Starts with isLoading false; every later change goes through copy on the current value, and
     * the safe call means no update happens if the value were null.
     */
    private val mViewState = MutableLiveData(OthersState(isLoading = false))
    val viewState: LiveData<OthersState> get() = mViewState

    /**
     * The returned Job belongs to the outer launch, which completes only after the nested launch
     * below has finished both requests.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(isLoading = true)
            // The when has a null branch, so the repository can return no response at all; that
            // case only clears the loading flag.
            when(val studentProfileResponse = studentProfileRepo.getStudentProfile(
                idSiswa, context)){
                is NetworkResponse.Success -> {
                    // A successful body is published one second later on the main looper, while
                    // failures below publish immediately; by then the agama request may already
                    // have updated the state.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mViewState.value = mViewState.value?.copy(isLoading = false, studentProfile = studentProfileResponse.body, error = null)
                        // LiveData delivers setValue synchronously to active observers, so they
                        // receive the profile before it is set back to null here; an inactive
                        // observer would only get the last value.
                        mViewState.value = mViewState.value?.copy(isLoading = false, studentProfile = null, error = null)
                    }, 1000)
                }
                is NetworkResponse.ServerError -> {
                    Log.e("error", studentProfileResponse.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Internal Server Error!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", studentProfileResponse.error.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Koneksi tidak stabil, Gagal Memuat data!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", studentProfileResponse.error.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Terjadi Kesalahan!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                // With no response, nothing is reported; only the loading indicator is turned off.
                null -> {
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
            }
            // Runs only after the profile request has returned, whatever its outcome, so a profile
            // failure does not stop the agama request.
            when(val getAgama = generalRepo.getAgama()){
                is NetworkResponse.Success -> {
                    // Same delayed publish-then-clear pattern as the profile success, here for the
                    // agama body.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mViewState.value = mViewState.value?.copy(isLoading = false, agama = getAgama.body, error = null)
                        mViewState.value = mViewState.value?.copy(isLoading = false, agama = null, error = null)
                    }, 1000)
                }
                is NetworkResponse.ServerError -> {
                    Log.e("error", getAgama.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Internal Server Error!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", getAgama.error.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Koneksi tidak stabil, Gagal Memuat data!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", getAgama.error.message.toString())
                    mViewState.value = mViewState.value?.copy(error = "Terjadi Kesalahan!", isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                }
            }
        }
    }

    fun saveOthersData(
        data: OthersPost,
        context: Context
    ) = viewModelScope.launch {
        // Clears studentProfile along with setting the loading flag before the save request is
        // sent.
        mViewState.value = mViewState.value?.copy(isLoading = true, studentProfile = null)
        when(val res = studentProfileRepo.saveOthersData(
            data, context)){
            is NetworkResponse.Success -> {
                // A Success only means the HTTP call worked; a body with status "error" is handled
                // as a failure, and its message is shown as the error.
                if(res.body.status == "error") {
                    // cancel marks this coroutine cancelled, but the following assignments still
                    // run because none of them suspends; the return then ends the block.
                    cancel(message = "gagal menyimpan data")
                    mViewState.value = mViewState.value?.copy(error = res.body.message, isLoading = false)
                    mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
                    return@launch
                }
                // On success the server's message goes out as successMessage with loading off; the
                // next line clears only that message.
                mViewState.value = mViewState.value?.copy(error = null, isLoading = false, successMessage = res.body.message)
                mViewState.value = mViewState.value?.copy(successMessage = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", res.error?.message.toString())
                mViewState.value = mViewState.value?.copy(error = "Internal Server Error!", isLoading = false)
                mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(error = "Koneksi tidak stabil, Gagal Memuat data!", isLoading = false)
                mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(error = "Terjadi Kesalahan!", isLoading = false)
                mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
            }
            // Same as in getData, a null response just turns off the loading flag without
            // reporting anything.
            null -> {
                mViewState.value = mViewState.value?.copy(error = null, isLoading = false)
            }
        }
    }
}
