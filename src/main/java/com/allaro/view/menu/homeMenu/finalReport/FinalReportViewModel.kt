/*
 * Loads the data for a final report screen and publishes each step as a new FinalReportState
 * through a single LiveData. getSchoolYear gets three repository responses in turn, then maps each
 * one onto the state. getPdf clears that data and requests the report, and the two selection
 * methods record list positions. Every update copies the current state, so any field not named
 * keeps its value. Each payload or error is first emitted and then at once cleared, so active
 * observers get it once and the stored state no longer holds it.
 */
package com.allaro.view.menu.homeMenu.finalReport

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.rapor.PostReport
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.launch

/**
 * The three repositories are supplied from outside. The view model only calls them and never keeps
 * their results except inside the view state.
 */
class FinalReportViewModel(
    private val generalRepo: GeneralRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentProfileRepo: StudentProfileRepository,
) : ViewModel() {
    /**
     * Only this class writes the state. Every write below is a copy of the current value, which
     * init makes non-null, so the safe-call copies always produce a value here.
     */
    private val mViewState: MutableLiveData<FinalReportState> =
        MutableLiveData()
    val viewState: LiveData<FinalReportState> get() = mViewState

    /**
     * The state starts in loading, so an observer attached before getSchoolYear finishes sees a
     * spinner rather than an empty screen.
     */
    init {
        mViewState.value = FinalReportState(
            isLoading = true
        )
    }

    /**
     * All three responses are obtained before any state is set, so isLoading stays true until the
     * last one returns. idsiswa and context are passed only to the config and profile calls.
     */
    fun getSchoolYear(idsiswa: String, context: Context) = viewModelScope.launch {
        val response = generalRepo.getSchoolYear()
        val responseConfig = schoolConfigRepo.getNewSchoolConfig(idsiswa, context)
        val responseProfile = studentProfileRepo.getNewStudentProfile(idsiswa, context)
        when (response) {
            is NetworkResponse.Success -> {
                // LiveData notifies active observers synchronously on each set made on the main
                // thread. They see the school years here, and the next assignment drops them from
                // the stored state, so an observer attached later does not receive the list again.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    schoolYears = response.body
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    schoolYears = null
                )
            }
            is NetworkResponse.ServerError -> {
                // Only ServerError's error is read with a safe call. The other error types are
                // dereferenced directly.
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Internal Server Error!",
                    isLoading = false,
                )
                // Clearing the message right away means a later when block, or a re-subscribing
                // observer, does not see the stale error. It also means a failure in one response
                // never stops the other two from being applied.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )

            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Terjadi Kesalahan!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            // The repository may return null. In that case the code only ends loading and shows no
            // message.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }

        //SchoolConfig
        when (responseConfig) {
            is NetworkResponse.Success -> {
                // The config result follows the same emit-then-clear order as the school years.
                // Because it runs after that block, the school-year field is already null by now.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    schoolConfig = responseConfig.body
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    schoolConfig = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", responseConfig.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Internal Server Error!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )

            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", responseConfig.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", responseConfig.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Terjadi Kesalahan!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            null -> {
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }
        //Student Profile
        when (responseProfile) {
            is NetworkResponse.Success -> {
                // The profile is applied last, so by this point both schoolYears and schoolConfig
                // have been cleared from the stored state.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    studentProfile = responseProfile.body
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    studentProfile = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", responseProfile.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Internal Server Error!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )

            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", responseProfile.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", responseProfile.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Terjadi Kesalahan!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            null -> {
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Requests the report for postReport. It resets the screen data first, so observers can tell
     * the report result apart from any earlier list emissions.
     */
    fun getPdf(postReport: PostReport, context: Context) = viewModelScope.launch {
        // The selected positions are also nulled here. A later report needs new selectedAkt and
        // selectedSmt calls if the screen depends on them.
        mViewState.value = mViewState.value?.copy(
            errorMessage = null,
            isLoading = true,
            schoolYears = null,
            schoolConfig = null,
            selectedAktPosition = null,
            selectedSmtPosition = null,
            studentProfile = null
        )

        // The report uses the same NetworkResponse handling as getSchoolYear, with the same
        // messages.
        val response = studentProfileRepo.getFinalReport(postReport, context)
        when (response) {
            is NetworkResponse.Success -> {
                // The PDF body is emitted once and then replaced by null, so a configuration
                // change does not deliver the same report twice.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    pdfResponse = response.body
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                    pdfResponse =  null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Internal Server Error!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )

            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    errorMessage = "Terjadi Kesalahan!",
                    isLoading = false,
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
            null -> {
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    isLoading = false,
                )
            }
        }
    }

    /**
     * Records a chosen position. It nulls schoolYears and schoolConfig so this emission carries
     * only the position, while studentProfile and the other selection keep their values.
     */
    fun selectedAkt(position: Int) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                errorMessage = null,
                isLoading = false,
                schoolYears = null,
                schoolConfig = null,
                selectedAktPosition = position
            )
        }
    }

    /**
     * Works like selectedAkt for the other position. Each call overwrites only its own selection
     * field, so the two selections do not reset each other.
     */
    fun selectedSmt(position: Int) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                errorMessage = null,
                isLoading = false,
                schoolYears = null,
                schoolConfig = null,
                selectedSmtPosition = position
            )
        }
    }

}
