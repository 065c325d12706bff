/*
 * Sends create, update and delete requests for a feedback entry through StudentProfileRepository
 * and reports their progress and outcome through one shared FeedbackFormState. Each public method
 * launches a coroutine in viewModelScope, marks the state as loading, awaits the repository call,
 * then maps the NetworkResponse kind to a response body or a fixed error text. Every outcome is
 * written to the state and then at once overwritten with a cleared copy, so a result acts as a
 * one-shot event rather than lasting state.
 */
package com.allaro.view.menu.feedback.form

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedbackFormViewModel(
    private val studentProfileRepo: StudentProfileRepository
) : ViewModel() {

    /**
     * Starts with a default state so the copy calls below have a value to copy; if the value were
     * ever null, each ?.copy would give null and observers would receive null.
     */
    private val mViewState = MutableLiveData<FeedbackFormState>()
            .apply { value = FeedbackFormState() }

    /**
     * Exposes the state read-only, so only this class writes it.
     */
    fun getViewState(): LiveData<FeedbackFormState> = mViewState

    fun createFeedback(
        idSiswa: String,
        depkode: String,
        feedbackMessage: String
    ) = viewModelScope.launch {
        // Clears any earlier error before the request; data keeps its value, which after every
        // finished call is already null.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        // The call suspends here; viewModelScope runs on the main thread, so the setValue writes
        // around it are allowed.
        val response = studentProfileRepo.createFeedback(
            idSiswa, depkode, feedbackMessage
        )
        // Each result is emitted once, then the state is cleared again
        when (response) {
            is NetworkResponse.Success -> {
                // LiveData hands a set value to active observers at once, so they see this body
                // before the next line resets it; an observer that becomes active later only gets
                // the cleared state, so the result is not shown twice.
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = response.body
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = null
                )
            }
            is NetworkResponse.ServerError -> {
                // If error is null, the text "null" is logged.
                Log.e("error", response.error?.message.toString())
                // The server's own text only goes to the log; the screen gets this fixed message.
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                // Any other response kind only ends loading, with no error and no data, so the
                // screen gets no result.
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }
    }

    /**
     * Same flow as createFeedback, with feedbackId choosing the entry to change; outcomes use the
     * same messages and the same one-shot reset.
     */
    fun updateFeedback(
        idSiswa: String,
        depkode: String,
        feedbackId: String,
        feedbackMessage: String
    ) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        val response = studentProfileRepo.updateFeedback(
            idSiswa, depkode, feedbackId, feedbackMessage
        )
        when (response) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = response.body
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }
    }

    /**
     * Same flow again; on success, data carries the delete response's body for one emission.
     */
    fun deleteFeedback(
        idSiswa: String,
        depkode: String,
        feedbackId: String
    ) = viewModelScope.launch {
        // A call started while another is pending shares this state, so whichever finishes first
        // sets loading back to false.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        val response = studentProfileRepo.deleteFeedback(
            idSiswa, depkode, feedbackId
        )
        when (response) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = response.body
                )
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = null, data = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false, error = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
        }
    }
}
