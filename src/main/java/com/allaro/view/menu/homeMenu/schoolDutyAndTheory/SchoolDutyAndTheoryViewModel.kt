/*
 * Fetches a link for a menu entry in two network steps and publishes the outcome through a
 * LiveData of SchoolDutyAndTheoryState. getData first loads the school config for the student. It
 * builds a DutyTheoryPost from four of the config's fields plus the menu code and student id, then
 * hands it to getUrl. Every failure is logged and passed to showError. Error messages and fetched
 * data are set and then cleared straight away, so observers treat them as one-off events.
 */
package com.allaro.view.menu.homeMenu.schoolDutyAndTheory

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.DutyTheoryPost
import com.allaro.repository.DataDepRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentElearningRepository
import kotlinx.coroutines.launch

class SchoolDutyAndTheoryViewModel(
    private val dataDepRepo: DataDepRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentElearningRepo: StudentElearningRepository
) : ViewModel() {

    private val mViewState = MutableLiveData(SchoolDutyAndTheoryState())
    val viewState: LiveData<SchoolDutyAndTheoryState> get() = mViewState

    fun getData(idSiswa: String, kodeMenu: String, context: Context) = viewModelScope.launch {
        // Turns loading on and drops any old error. Every branch below, including those inside
        // getUrl, ends with loading back at false.
        mViewState.value = mViewState.value?.copy(loading = true, error = null)
        when (val config = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)) {
            is NetworkResponse.Success -> {
                val schoolConfig = config.body
                // Config fields that are missing are sent as empty strings; the request still goes
                // ahead.
                getUrl(
                    DutyTheoryPost(
                        schoolConfig.dep_kode.orEmpty(),
                        kodeMenu,
                        schoolConfig.id_akt.orEmpty(),
                        schoolConfig.id_kelas.orEmpty(),
                        schoolConfig.id_sem.orEmpty(),
                        idSiswa
                    )
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", config.error?.message.toString())
                showError("Internal Server Error!")
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", config.error.message.toString())
                showError("Koneksi tidak stabil, Gagal Memuat data!")
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", config.error.message.toString())
                showError("Terjadi Kesalahan!")
            }
            // A null response only ends loading; no error is shown.
            null -> mViewState.value = mViewState.value?.copy(loading = false, error = null)
        }
    }

    private suspend fun getUrl(post: DutyTheoryPost) {
        when (val response = studentElearningRepo.getDutyTheoryUrl(post)) {
            is NetworkResponse.Success -> {
                // A success whose body has a null or empty url is treated as a failure.
                if (response.body.url.isNullOrEmpty()) {
                    showError("Terjadi Kesalahan!")
                } else {
                    // Publishes the response, then clears data at once. LiveData setValue delivers
                    // each value synchronously to active observers, so each of them handles the
                    // data once per fetch. An observer that is inactive at that moment sees only
                    // the cleared state.
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, data = response.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, data = null)
                }
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                showError("Internal Server Error!")
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                showError("Koneksi tidak stabil, Gagal Memuat data!")
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                showError("Terjadi Kesalahan!")
            }
            null -> mViewState.value = mViewState.value?.copy(loading = false, error = null)
        }
    }

    /**
     * The same set-then-clear step applies to the message: active observers get the error once,
     * and the state left behind holds no error.
     */
    private fun showError(message: String) {
        mViewState.value = mViewState.value?.copy(loading = false, error = message)
        mViewState.value = mViewState.value?.copy(loading = false, error = null)
    }
}
