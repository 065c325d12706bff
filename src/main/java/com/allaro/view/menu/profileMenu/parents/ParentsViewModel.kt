/*
 * Loads a student's profile and saves parent data through StudentProfileRepository, and publishes
 * each stage as a ParentState through LiveData. Both operations run in viewModelScope and follow
 * the same sequence: set loading, call the repository, then map each NetworkResponse variant to a
 * new state. Every update copies the current state, so any field an update does not name keeps its
 * earlier value. Errors and fetched profiles are published and then cleared straight away, so
 * observers treat them as one-shot events.
 */
package com.allaro.view.menu.profileMenu.parents

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.ParentPost
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ParentsViewModel(private val studentProfileRepo: StudentProfileRepository): ViewModel() {
    /**
     * The initial value is non-null so that each ?.copy below produces a state; if the value were
     * ever null, every copy would yield null and all later updates would be lost.
     */
    private val mViewState: MutableLiveData<ParentState> =
        MutableLiveData(ParentState(isLoading = false))
    val viewState: LiveData<ParentState> get() = mViewState

    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        // The profile is cleared at the start so that observers do not receive an earlier profile
        // again while loading.
        mViewState.value = mViewState.value?.copy(isLoading = true, dataStudentProfile = null)

        val result = studentProfileRepo.getStudentProfile(idSiswa, context)
        when(result) {
            is NetworkResponse.Success -> {
                // On success the result is published only after a 1000 ms delay on the main
                // looper, and isLoading stays true until then.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, dataStudentProfile = result.body)
                    // Resetting the profile to null right after publishing it lets each fetched
                    // profile reach observers only once.
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, dataStudentProfile = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Internal Server Error!",
                )
                // setValue on the main thread delivers each value to active observers
                // synchronously, so they see the error first and then the cleared state. An
                // observer that is inactive at that moment receives only the cleared state.
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Koneksi tidak stabil, Gagal Memuat data!",
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Terjadi Kesalahan!",
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }
    }

    fun saveParentsData(data: ParentPost, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(isLoading = true, dataStudentProfile = null)

        val result = studentProfileRepo.saveParentsData(data, context)
        when(result) {
            is NetworkResponse.Success -> {
                // A successful HTTP response can still carry a failure, which the body marks with
                // status "error"; its message is then shown as the error.
                if (result.body.status == "error") {
                    // cancel marks this job as cancelled, but the following non-suspending
                    // assignments still run before return@launch ends the block.
                    cancel("gagal menyimpan data")
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = result.body.message)
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                    return@launch
                }
                // successMessage is not reset afterwards, so later copies keep it until another
                // value replaces it.
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null, successMessage = result.body.message)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Internal Server Error!",
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Koneksi tidak stabil, Gagal Memuat data!",
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    error = "Terjadi Kesalahan!",
                )
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }
    }
}
