/*
 * Loads a student's feedback through the profile repository and publishes the outcome as
 * FeedbackState through LiveData. getFeedback turns loading on, suspends until the repository
 * answers, then maps each NetworkResponse kind to a state. Responses and errors are pushed to
 * observers and reset right away, so the screen has to act on them as they arrive rather than read
 * them back later.
 */
package com.allaro.view.menu.feedback

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.launch

class FeedbackViewModel(
    private val studentProfileRepo: StudentProfileRepository
) : ViewModel() {

    /**
     * The state is seeded with a default value, so the copy calls below always have a value to
     * start from.
     */
    private val mViewState = MutableLiveData<FeedbackState>()
            .apply { value = FeedbackState() }

    /**
     * Observers get a read-only view, so only this class changes the state.
     */
    val viewState: LiveData<FeedbackState> get() = mViewState

    /**
     * Returns the launched Job. A second call made while a request is still running starts another
     * request in parallel; it does not cancel the first.
     */
    fun getFeedback(idSiswa: String, depkode: String) = viewModelScope.launch {
        // Clears any earlier error before the request, so observers begin from a plain loading
        // state.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        val response = studentProfileRepo.getFeedback(idSiswa, depkode)
        // Each result is emitted once, then the state is cleared again
        when (response) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = response.body
                )
                // data goes back to null, so a state read after this point no longer holds the
                // response.
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = null
                )
            }
            is NetworkResponse.ServerError -> {
                // ServerError's error is nullable, so the log prints "null" when no message came
                // with it.
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                // Any other response kind just ends loading, without data or a message.
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }
    }
}
