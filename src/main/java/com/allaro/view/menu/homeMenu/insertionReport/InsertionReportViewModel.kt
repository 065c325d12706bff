/*
 * Loads the data an insertion-report screen needs and requests its PDF, publishing every result
 * through one LiveData of InsertionReportState. getSchoolYear fetches school years, school config
 * and student profile, then maps each NetworkResponse to state updates in that order. getPdf does
 * the same for the report request, and the three selected methods record which list position was
 * picked. Every update copies the current state, so fields not named keep their last value.
 * Results and error messages are written and then cleared by the next update, so only observers
 * active at that moment see them.
 */
package com.allaro.view.menu.homeMenu.insertionReport

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.rapor.PostInsertionReport
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.launch

/**
 * All screen state lives in mViewState and is changed only from coroutines in viewModelScope,
 * which dispatches on the main thread, where LiveData's value setter may be called.
 */
class InsertionReportViewModel(
    private val generalRepo: GeneralRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentProfileRepo: StudentProfileRepository,
) : ViewModel() {
    /**
     * Starts non-null with isLoading true, which every later ?.copy relies on; if the value were
     * ever null, each update would write null again and the state would stay null.
     */
    private val mViewState = MutableLiveData<InsertionReportState>().apply {
        value = InsertionReportState(isLoading = true)
    }

    /**
     * Read-only view of mViewState for observers; writes go through this class only.
     */
    val viewState: LiveData<InsertionReportState> get() = mViewState

    fun getSchoolYear(
        idsiswa: String,
        context: Context
    ) = viewModelScope.launch {
        // All three requests finish before any state is touched, so the screen stays in its
        // loading state until the last one returns; the results are then applied in the fixed
        // order years, config, profile.
        val schoolYears = generalRepo.getSchoolYear()
        val schoolConfig = schoolConfigRepo.getNewSchoolConfig(idsiswa, context)
        val studentProfile = studentProfileRepo.getNewStudentProfile(idsiswa, context)

        schoolYears.let { responseData ->
            when (responseData) {
                is NetworkResponse.Success -> {
                    // The body is published here and cleared by the next assignment; an active
                    // observer receives both emissions one after the other, while one that becomes
                    // active later sees only schoolYears = null.
                    responseData.body.let {
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null,
                            schoolYears = responseData.body,
                        )
                    }

                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        schoolYears = null,
                    )
                }
                is NetworkResponse.ServerError -> {
                    // ServerError's error may be null, hence the ?.; a missing message is logged
                    // as the text "null".
                    Log.e("error", responseData.error?.message.toString())
                    // The message is set and cleared at once, so it reaches only observers active
                    // now; the blocks below never see it in the state.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                // A null response ends loading without any error message and leaves schoolYears
                // untouched.
                null -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
            }
        }

        // Handled independently of the year result: an error above does not skip this block, and
        // its own isLoading and errorMessage updates overwrite the earlier ones.
        schoolConfig.let { responseData ->
            when (responseData) {
                is NetworkResponse.Success -> {
                    // isLoading goes back to true for one emission before the config is published;
                    // after a successful year response an observer sees isLoading false, false,
                    // true, false, false.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = true,
                        errorMessage = null,
                    )

                    responseData.body.let {
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null,
                            schoolConfig = responseData.body,
                        )
                    }

                    // Clears schoolConfig again, so like schoolYears it is present in a single
                    // emission only.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        schoolConfig = null,
                    )
                }
                is NetworkResponse.ServerError -> {
                    // Same error mapping as for the years: log, show the message once, then clear
                    // it.
                    Log.e("error", responseData.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
            }
        }

        // Same mapping for the profile; because this block runs last, every branch leaves
        // isLoading false and errorMessage null as the final state of getSchoolYear.
        studentProfile.let { responseData ->
            when (responseData) {
                is NetworkResponse.Success -> {
                    // Briefly flags loading again before the profile is published, as in the
                    // config block.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = true,
                        errorMessage = null,
                    )

                    responseData.body.let {
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null,
                            studentProfile = responseData.body,
                        )
                    }

                    // Clears studentProfile, so the profile is seen only by observers active
                    // during the previous emission.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        studentProfile = null,
                    )
                }
                is NetworkResponse.ServerError -> {
                    Log.e("error", responseData.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", responseData.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
            }
        }
    }

    /**
     * Requests the report PDF for postReport. Before the call it clears both lists, the profile
     * and all three selections, so during and after the request the state holds none of them; pdf
     * itself keeps its previous value until a success arrives.
     */
    fun getPdf(
        postReport: PostInsertionReport,
        context: Context
    ) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(
            isLoading = true,
            errorMessage = null,
            schoolYears = null,
            schoolConfig = null,
            akt = null,
            smt = null,
            ort = null,
            studentProfile = null,
        )

        // pdf names the response and is smart-cast in each branch; a null response only ends
        // loading.
        when (val pdf = studentProfileRepo.getinsertionReport(postReport, context)) {
            is NetworkResponse.Success -> {
                // Same publish-then-clear pattern: the PDF body is present in exactly one
                // emission, so an observer has to act on it when notified.
                pdf.body.let {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        pdf = pdf.body,
                    )
                }

                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    pdf = null,
                )
            }
            is NetworkResponse.ServerError -> {
                // The error branches match those of getSchoolYear: log, show a message once, clear
                // it.
                Log.e("error", pdf.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", pdf.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", pdf.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }

    /**
     * Records the chosen position as akt and nulls smt, ort and both lists, so after any of the
     * three selected methods at most one selection is non-null. Example: selectedAkt(1) followed
     * by selectedSmt(2) leaves akt null, smt 2, ort null.
     */
    fun selectedAkt(
        position: Int
    ) {
        // The write runs in viewModelScope, so it lands on the main dispatcher like every other
        // state update.
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                isLoading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                akt = position,
                smt = null,
                ort = null,
            )
        }
    }

    /**
     * Same as selectedAkt but keeps only smt; akt and ort are reset to null.
     */
    fun selectedSmt(
        position: Int
    ) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                isLoading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                akt = null,
                smt = position,
                ort = null,
            )
        }
    }

    /**
     * Same as selectedAkt but keeps only ort; akt and smt are reset to null.
     */
    fun selectedOrt(
        position: Int
    ) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                isLoading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                akt = null,
                smt = null,
                ort = position,
            )
        }
    }
}
