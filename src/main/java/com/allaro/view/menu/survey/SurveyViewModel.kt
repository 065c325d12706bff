/*
 * Tracks the survey-submission screen as one SurveyState held in LiveData, which starts idle with
 * no error. submitSurvey turns progress on, asks StudentProfileRepository to submit, then folds
 * each NetworkResponse case back into the state with progress turned off. Messages are set and
 * then dropped in back-to-back writes, so active observers get them once while the stored state
 * goes back to carrying no error.
 */
package com.allaro.view.menu.survey

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SurveyViewModel(private val studentProfileRepo: StudentProfileRepository) : ViewModel() {

    /**
     * Only this class writes the state; the getter below hands observers the same object typed as
     * read-only LiveData.
     */
    private val mViewState = MutableLiveData<SurveyState>()
    val viewState: LiveData<SurveyState>
        get() = mViewState

    init {
        // Seeded here so the nullable copy calls in submitSurvey find a value to copy instead of
        // skipping the update through the safe call.
        mViewState.value = SurveyState(progress = false, error = null)
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; the returned Job
     * lets the caller cancel or join it.
     */
    fun submitSurvey(id_siswa: String, id_survey: String): Job = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(progress = true, error = null)
        when (val response = studentProfileRepo.submitSurvey(id_siswa, id_survey)) {
            is NetworkResponse.Success -> {
                // Comparing with false sends a null error flag to the else branch, which only
                // stops progress.
                if (response.body.error == false) {
                    mViewState.value =
                        mViewState.value?.copy(progress = false, error = null, success = response.body.message)
                    // Clears progress and error again but keeps the success message from the write
                    // above.
                    mViewState.value = mViewState.value?.copy(progress = false, error = null)
                } else {
                    mViewState.value = mViewState.value?.copy(progress = false, error = null)
                }
            }
            is NetworkResponse.ServerError -> {
                // If the error is null, the safe call yields null and toString logs the text
                // "null".
                Log.e("error", response.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(error = "Internal Server Error!", progress = false)
                // An observer that attaches later gets this error-free state rather than the
                // message again.
                mViewState.value = mViewState.value?.copy(error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(error = "Koneksi tidak stabil, Gagal Memuat data!", progress = false)
                mViewState.value = mViewState.value?.copy(error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(error = "Terjadi Kesalahan!", progress = false)
                mViewState.value = mViewState.value?.copy(error = null)
            }
            else -> {
                // Any other response subtype only stops progress, keeping the previous error and
                // success values.
                mViewState.value = mViewState.value?.copy(progress = false)
            }
        }
    }
}
