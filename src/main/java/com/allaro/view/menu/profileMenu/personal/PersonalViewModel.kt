/*
 * Drives the student personal-data screen. Each public method launches a coroutine in
 * viewModelScope that calls the student-profile and school-config repositories in a fixed order.
 * Every NetworkResponse is turned into a copy of the single PersonalState held in mViewState.
 * Loading is switched on at the start of each call. Failures become ErrorResponse values: the
 * server's own body for ServerError, and fixed message strings for network and unknown errors.
 * Successful data and schoolConfig payloads are posted through a main-looper Handler one second
 * later, while errors, success, status and response events are posted at once.
 */
package com.allaro.view.menu.profileMenu.personal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.EmailVerifPost
import com.allaro.models.post.PersonalPost
import com.allaro.models.response.ErrorResponse
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the LiveData below. Both repositories are passed in, and each
 * method forwards its Context to them untouched.
 */
class PersonalViewModel(
    private val studentProfileRepo: StudentProfileRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) :
    ViewModel() {
    // Each result is posted and then cleared again, so observers react to it only once
    private val mViewState = MutableLiveData<PersonalState>()
    /**
     * Read-only view of the state for observers; only this class can assign mViewState because it
     * is private.
     */
    val viewState: LiveData<PersonalState>
        get() = mViewState

    init {
        // Seeds a non-null state so that every later mViewState.value?.copy(...) has something to
        // copy; with a null value each ?. would skip the update and nothing would be posted.
        mViewState.value = PersonalState(loading = false)
    }

    /**
     * Requests the profile first and the school config second, with the second starting only after
     * the first returns. The two results are then handled independently, so a failed profile does
     * not stop a successful school config from being posted.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        // Clearing data at the start means an earlier profile cannot be redelivered while the new
        // one loads.
        mViewState.value = mViewState.value?.copy(loading = true, data = null)
        val response = studentProfileRepo.getStudentProfile(idSiswa, context)
        val schoolResponse = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)
        when (response) {
            is NetworkResponse.Success -> {
                // On success, loading stays true for about a second. The Handler runs the block on
                // the main thread after 1000 ms, and only then is loading turned off and the body
                // posted.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, data = response.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, data = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                // The exception text is only logged. The parsed error body is what becomes the
                // state's error, so its title and message reach the view.
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(loading = false, error = response.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error?.message.toString())
                // Connection failures get a fixed message string instead of the exception text
                // logged just above.
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "terjadi kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                // Any response not matched above sets an error with a null message. Unlike the
                // other branches, it is not followed by a clearing assignment.
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
            }
        }

        // Handled after the profile result. When both succeed, two delayed blocks are queued, the
        // profile one first, and each sets loading to false again.
        when (schoolResponse) {
            is NetworkResponse.Success -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = schoolResponse.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = schoolResponse.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
            }
        }
    }

    /**
     * Runs up to four requests in sequence and stops at the first failure: school config, save, an
     * optional verification mail, then a second school config fetch. The first fetch supplies the
     * stored email and verification flag used to decide whether a mail is needed.
     */
    fun savePersonalData(depKode: String, data: PersonalPost, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(loading = true, data = null)
        // The same siswa_id string is used again for the refresh at the end of this method.
        val schoolResponse = schoolConfigRepo.getNewSchoolConfig(data.siswa_id.toString(), context)
        // Success falls through to the save step. Every other branch posts an error and returns,
        // which is why schoolResponse can be read as a Success body further down.
        when(schoolResponse){
            is NetworkResponse.Success -> {}
            is NetworkResponse.ServerError -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = schoolResponse.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.NetworkError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.UnknownError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
                return@launch
            }
        }
        // Reached only after the first school config request succeeded.
        val response = studentProfileRepo.savePersonalData(data, context)
        when (response) {
            is NetworkResponse.Success -> {
                // An HTTP success can still carry status "error" in its body. That case is treated
                // as a failure, with a fixed title and the server's message.
                if (response.body.status == "error") {
                    // cancel marks this coroutine's job as cancelled, but the assignments after it
                    // still run because none of them suspends; return@launch then ends the block.
                    this.cancel("gagal menyimpan data")
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = ErrorResponse(
                            title = "Gagal menyimpan data", message = response.body.message
                        )
                    )
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
            }
            is NetworkResponse.ServerError -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = response.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.NetworkError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.UnknownError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
                return@launch
            }
        }
        // Built from the submitted data, not from the stored config, so any mail goes to the
        // address the user just entered.
        val post = EmailVerifPost(depKode, data.data_siswa?.siswa_email.toString(), data.siswa_id.toString())
        // Email unchanged and already verified: no verification mail is sent
        if((schoolResponse.body.siswa_email == data.data_siswa?.siswa_email) && schoolResponse.body.is_verified_siswa_email){
            // response is known to be a Success here, since every other branch of the save result
            // returned. Its message is reported as the success text, and no refresh or status
            // event follows.
            mViewState.value = mViewState.value?.copy(loading = false, success = response.body.message)
            mViewState.value = mViewState.value?.copy(loading = false, success = null)
            return@launch
        }
        // Reached when the submitted email differs from the stored one, or when it matches but
        // is_verified_siswa_email is false.
        val responses = studentProfileRepo.sendEmailVerif(post, context)

        when (responses) {
            is NetworkResponse.Success -> {
                // Same in-body error check as the save step, except that the posted error carries
                // only the message and no title.
                if(responses.body.status == "error"){
                    this.cancel("gagal menyimpan data")
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        error = ErrorResponse(
                            message = responses.body.message
                        )
                    )
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
            }
            is NetworkResponse.ServerError -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = responses.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.NetworkError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            is NetworkResponse.UnknownError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
                return@launch
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
                return@launch
            }
        }

        // Fetches the config again after the mail request. Its branches do not return, so the
        // status below is posted whatever this fetch yields.
        val responseSchool = schoolConfigRepo.getNewSchoolConfig(data.siswa_id.toString(), context)
        when (responseSchool) {
            is NetworkResponse.Success -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = responseSchool.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = responseSchool.body)
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                mViewState.value =
                    mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                mViewState.value = mViewState.value?.copy(loading = false, error = null)
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(message = null))
            }
        }
        // responses is a Success here because every other branch of the mail request returned. The
        // status is posted at once, about a second before the delayed schoolConfig block from the
        // refresh runs.
        mViewState.value = mViewState.value?.copy(loading = false, error = null, status = responses.body.status)
        mViewState.value = mViewState.value?.copy(loading = false, error = null, status = null)
    }

    /**
     * Sends a verification mail for the given address directly, skipping both the save and the
     * unchanged-email check. It then refreshes the school config and reports the mail request's
     * status.
     */
    fun sendEmailVerif(email: String, idSiswa: String, depKode: String, context: Context) =
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(loading = true, data = null)
            // Constructor arguments are department code, email and student id, in the same order
            // as in savePersonalData.
            val post = EmailVerifPost(depKode, email, idSiswa)
            val response = studentProfileRepo.sendEmailVerif(post, context)
            when (response) {
                is NetworkResponse.Success -> {
                    // Same in-body "error" check as the other requests. A body with any other
                    // status continues to the config refresh.
                    if (response.body.status == "error") {
                        this.cancel("gagal menyimpan data")
                        mViewState.value = mViewState.value?.copy(
                            loading = false,
                            error = ErrorResponse(message = response.body.message)
                        )
                        mViewState.value = mViewState.value?.copy(loading = false, error = null)
                        return@launch
                    }
                }
                is NetworkResponse.ServerError -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = response.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                is NetworkResponse.NetworkError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                is NetworkResponse.UnknownError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                // A null response is matched explicitly here. It sets an error built with only a
                // null title and returns without a clearing assignment.
                null -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(title = null))
                    return@launch
                }
            }
            // Reached only when the mail request succeeded without an in-body error. A failure of
            // this refresh does not stop the status from being posted below.
            val responseSchool = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)
            when (responseSchool) {
                is NetworkResponse.Success -> {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        mViewState.value =
                            mViewState.value?.copy(loading = false, error = null, schoolConfig = responseSchool.body)
                        mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = null)
                    }, 1000)
                }
                is NetworkResponse.ServerError -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = responseSchool.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                is NetworkResponse.NetworkError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                is NetworkResponse.UnknownError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                // A null refresh result leaves that error in place while the status pair below
                // still runs.
                null -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(title = null))
                }
            }
            // response.body is readable because only the Success path without an in-body error
            // gets past the first when.
            mViewState.value = mViewState.value?.copy(loading = false, error = null, status = response.body.status)
            mViewState.value = mViewState.value?.copy(loading = false, error = null, status = null)
        }

    /**
     * Same flow as sendEmailVerif but calls the repository's checkEmail. The final event is the
     * whole response body in the response field, not just its status.
     */
    fun checkEmail(email: String, idSiswa: String, depKode: String, context: Context) =
        viewModelScope.launch {
            mViewState.value = mViewState.value?.copy(loading = true, data = null)
            val post = EmailVerifPost(depKode, email, idSiswa)
            val response = studentProfileRepo.checkEmail(post, context)
            when (response) {
                is NetworkResponse.Success -> {
                    if (response.body.status == "error") {
                        // As elsewhere, the job is cancelled first, yet the two state assignments
                        // after it still run because they do not suspend.
                        this.cancel("gagal menyimpan data")
                        mViewState.value = mViewState.value?.copy(
                            loading = false,
                            error = ErrorResponse(message = response.body.message)
                        )
                        mViewState.value = mViewState.value?.copy(loading = false, error = null)
                        return@launch
                    }
                }
                is NetworkResponse.ServerError -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = response.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                is NetworkResponse.NetworkError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                is NetworkResponse.UnknownError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                    return@launch
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(title = null))
                    return@launch
                }
            }
            // The config refresh runs only after a successful check. Its own failures are posted
            // but do not prevent the response event at the end.
            val schoolConfigResponse = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)
            when (schoolConfigResponse) {
                is NetworkResponse.Success -> {
                    // The config arrives a second later, after the response field below has
                    // already been posted and cleared.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = schoolConfigResponse.body)
                        mViewState.value = mViewState.value?.copy(loading = false, error = null, schoolConfig = null)
                    }, 1000)
                }
                is NetworkResponse.ServerError -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = schoolConfigResponse.body)
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                is NetworkResponse.NetworkError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Koneksi tidak stabil, Gagal Memuat data!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                is NetworkResponse.UnknownError -> {
                    mViewState.value =
                        mViewState.value?.copy(loading = false, error = ErrorResponse(message = "Terjadi Kesalahan!"))
                    mViewState.value = mViewState.value?.copy(loading = false, error = null)
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(loading = false, error = ErrorResponse(title = null))
                }
            }
            // Posted and cleared like the other one-shot fields, so an observer has to act on the
            // first delivery that carries a non-null response.
            mViewState.value = mViewState.value?.copy(loading = false, error = null, response = response.body)
            mViewState.value = mViewState.value?.copy(loading = false, error = null, response = null)
        }

    companion object {
        /**
         * Fixed tag string, shared by all instances through the companion object.
         */
        val TAG = "PersonalViewModel"
    }
}
