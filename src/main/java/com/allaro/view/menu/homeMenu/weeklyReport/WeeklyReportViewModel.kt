/*
 * Keeps the weekly report screen's state in one WeeklyReportState, exposed as read-only LiveData,
 * and changes it only through copy so fields a step does not name keep their values. getSchoolYear
 * fetches school years, school config and student profile one after another and merges each result
 * into the state. getPdf fetches the weekly report for a PostWeeklyReport in the same way. Each
 * payload or error message is written and then cleared at once, so observers see it as a one-time
 * event. The three selection methods record one chosen position and clear the others.
 */
package com.allaro.view.menu.homeMenu.weeklyReport

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.rapor.PostWeeklyReport
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.launch

/**
 * The three repositories are the only data sources. Every network result is handled on
 * viewModelScope, so state writes happen on the main thread, where LiveData.value may be set.
 */
class WeeklyReportViewModel(
    private val generalRepo: GeneralRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentProfileRepo: StudentProfileRepository
) : ViewModel(){
    /**
     * Starts with loading = true because getSchoolYear never sets loading itself. Apart from this
     * initial value, only getPdf turns loading on. The value is never set to null, so the ?.copy
     * calls below always apply.
     */
    private val mViewState: MutableLiveData<WeeklyReportState> = MutableLiveData<WeeklyReportState>().apply {
        value = WeeklyReportState(loading = true)
    }

    /**
     * Observers get only the read-only type. All changes go through the methods here.
     */
    val viewState : LiveData<WeeklyReportState>
        get() = mViewState

    /**
     * Returns the launched Job. It does not touch the current selections before the results
     * arrive; only a successful school-year response resets them.
     */
    fun getSchoolYear(idsiswa: String, context: Context) = viewModelScope.launch{
        // These suspend calls run in order, and all three finish before any result reaches the
        // state. The screen therefore stays in its loading state until the slowest call has
        // returned.
        val generalRes = generalRepo.getSchoolYear()
        val schoolConfigRes = schoolConfigRepo.getNewSchoolConfig(idsiswa, context)
        val profileRes = studentProfileRepo.getNewStudentProfile(idsiswa, context)
        // A null response from the repository only stops loading and clears the error. Fields
        // loaded earlier stay as they were.
        generalRes?.let {
            when(it){
                is NetworkResponse.Success ->{
                    // A new school-year list invalidates any earlier choice, so the chosen year,
                    // semester and week are cleared along with the load.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        schoolYears = it.body,
                        selectedAkt = null,
                        selectedSmt = null,
                        selectedWeek = null
                    )
                    // Setting value notifies active observers at once, so they have already
                    // received the list before this write clears it. Clearing keeps a later
                    // re-delivery, such as after a configuration change, from handing the same
                    // list over again.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        schoolYears = null,
                        selectedAkt = null,
                        selectedSmt = null,
                        selectedWeek = null
                    )
                }
                is NetworkResponse.ServerError->{
                    // ServerError carries a nullable error, hence the ?. here, unlike in the other
                    // two branches.
                    Log.e("error", it.error?.message.toString())
                    // The message is shown once and then reset to null by the next write,
                    // following the same one-shot pattern as the payloads.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
            }
        } ?: run { mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null) }

        // Handled after the school-year result, so a school-year error message has already been
        // set and cleared by now. Each response produces its own events in turn.
        schoolConfigRes?.let {
            when(it){
                is NetworkResponse.Success ->{
                    // Only schoolConfig is set here. The selections the school-year branch may
                    // have reset are left alone.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        schoolConfig = it.body
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        schoolConfig = null
                    )
                }
                is NetworkResponse.ServerError->{
                    Log.e("error", it.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
            }
        } ?: run { mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null) }

        // Same handling for the profile. Its success branch fills studentProfile, and its failure
        // branches only report errors, leaving the profile field as it was.
        profileRes?.let {
            when(it){
                is NetworkResponse.Success ->{
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        studentProfile = it.body
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        studentProfile = null
                    )
                }
                is NetworkResponse.ServerError->{
                    Log.e("error", it.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
            }
        } ?: run { mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null) }
    }

    // Selecting a position resets the other selections and the loaded data
    fun selectedAkt(position: Int) {
        // A pure state change with no suspension point. The launch only defers the write until the
        // coroutine is dispatched.
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                loading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                selectedAkt = position,
                selectedSmt = null,
                selectedWeek = null
            )
        }
    }

    /**
     * Choosing a semester clears the chosen year and week, so at most one of the three selected
     * fields is non-null after any of these calls.
     */
    fun selectedSmt(position: Int) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                loading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                selectedAkt = null,
                selectedSmt = position,
                selectedWeek = null
            )
        }
    }

    /**
     * Clears schoolYears and schoolConfig just like the other two selection methods, but not
     * studentProfile or pdfResponse.
     */
    fun selectedWeek(position: Int) {
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(
                loading = false,
                errorMessage = null,
                schoolYears = null,
                schoolConfig = null,
                selectedAkt = null,
                selectedSmt = null,
                selectedWeek = position
            )
        }
    }

    /**
     * Returns the launched Job. Unlike getSchoolYear, it shows loading before the request starts.
     */
    fun getPdf(postReport: PostWeeklyReport, context: Context) = viewModelScope.launch {
        // Clears the three loaded fields before requesting, so observers that react to non-null
        // lists or profiles do not fire again while the report loads.
        mViewState.value = mViewState.value?.copy(
            loading = true,
            errorMessage = null,
            schoolYears = null,
            schoolConfig = null,
            studentProfile = null
        )
        // A single request whose result goes only into pdfResponse. The selection fields are not
        // changed at any point during this call.
        val res = studentProfileRepo.getWeeklyReport(postReport, context)
        res?.let {
            when(it){
                is NetworkResponse.Success->{
                    // The response body is handed to observers once, while loading is already
                    // false.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        pdfResponse = it.body
                    )
                    // Cleared right after delivery, so a returning observer does not receive the
                    // same report again.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null,
                        pdfResponse = null
                    )
                }
                is NetworkResponse.ServerError->{
                    Log.e("error", it.error?.message.toString())
                    // The error strings are fixed per response type. The message from the error
                    // itself goes only to the log above.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.NetworkError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
                is NetworkResponse.UnknownError->{
                    Log.e("error", it.error.message.toString())
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "Terjadi Kesalahan!"
                    )
                    // Resets the message so the error is reported just once, whichever failure
                    // branch ran.
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = null
                    )
                }
            }
        } ?: run { mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null) }
    }
}
