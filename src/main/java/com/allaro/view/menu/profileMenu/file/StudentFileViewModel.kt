/*
 * Loads a student's file data and uploads a new file, publishing every outcome through one
 * LiveData state object. getFile asks the student repository for the file, and uploadFile first
 * fetches the school config to obtain id_akt, then uploads, then reloads through getFile on
 * success. Each outcome is written as two states back to back: one carrying the result or message,
 * then one clearing it, so an active observer sees it once. All work runs in viewModelScope, whose
 * main-thread dispatcher allows the direct value assignments.
 */
package com.allaro.view.menu.profileMenu.file

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudentFileViewModel(
    private val studentRepo: StudentProfileRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) : ViewModel() {

    /**
     * Sole source of screen state; every update goes through copy, so fields not named in a call
     * keep their previous values.
     */
    private val mViewState: MutableLiveData<StudentFileState> = MutableLiveData()

    init {
        // Seeds a non-null value; all later updates use ?.copy, so they would silently do nothing
        // if the value were null.
        mViewState.value = StudentFileState(
            isLoading = false
        )
    }

    /**
     * Exposes the state read-only so only this class writes it.
     */
    fun getViewState(): LiveData<StudentFileState> {
        return mViewState
    }

    // Each result is emitted once, then the message fields are cleared again
    fun getFile(id_siswa: String) = viewModelScope.launch {
        // Loading is shown before the suspending repository call.
        mViewState.value = mViewState.value?.copy(isLoading = true)
        val response = studentRepo.getFileSiswa(id_siswa)
        when (response) {

            is NetworkResponse.Success -> {
                // An active observer receives this value synchronously, so it sees the file before
                // the next write clears it.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    file = response.body
                )
                // Resets file and both messages to null so a later observer or re-subscription
                // does not receive the same file again.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null,
                    successMessage = null,
                    file = null
                )
            }
            is NetworkResponse.ServerError -> {
                // ServerError's error is nullable, so a missing error logs the text "null" instead
                // of throwing.
                Log.e("error", response.error?.message.toString())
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
                Log.e("error", response.error.message.toString())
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
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            // The repository can return null; loading is cleared with no message shown.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }

    fun uploadFile(
        id_dep: RequestBody,
        id_kelengkapan: RequestBody,
        id_siswa: RequestBody,
        file: MultipartBody.Part,
        context: Context,
        idSiswa: String
    ) = viewModelScope.launch {
        // Loading stays on through both calls below: config lookup, then upload.
        mViewState.value = mViewState.value?.copy(isLoading = true)
        // The upload needs id_akt from the school config, so a failed lookup ends the flow before
        // anything is uploaded.
        val response = schoolConfigRepo.getSchoolConfig(idSiswa, context)
        when (response) {

            is NetworkResponse.Success -> {
                // id_akt must be present; a null value throws here and no further state is
                // written. It is wrapped as a form-data body to match the other multipart parts.
                val aktId: RequestBody = response.body.id_akt!!.toRequestBody(MultipartBody.FORM)
                val uploadResponse =
                    studentRepo.uploadFileSiswa(id_dep, aktId, id_kelengkapan, id_siswa, file)
                when (uploadResponse) {

                    is NetworkResponse.Success -> {
                        // Only an exact "success" status counts; any other status shows the
                        // server's message as an error.
                        if (uploadResponse.body.status == "success") {
                            // getFile starts its own coroutine, so the reloaded file and its
                            // loading flag are written independently of the messages set below.
                            getFile(idSiswa)
                            // The server's message becomes the success message, for example the
                            // text returned with status "success".
                            mViewState.value = mViewState.value?.copy(
                                isLoading = false,
                                errorMessage = null,
                                successMessage = uploadResponse.body.message
                            )
                        } else {
                            // A non-success status still came back as an HTTP success, so the
                            // body's message is surfaced as the error.
                            mViewState.value =
                                mViewState.value?.copy(
                                    isLoading = false,
                                    errorMessage = uploadResponse.body.message,
                                    successMessage = null
                                )
                        }
                        // Runs after either branch, clearing both messages so each is shown only
                        // once.
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null,
                            successMessage = null
                        )
                    }
                    is NetworkResponse.ServerError -> {
                        // The nullable error is logged the same way as in getFile.
                        Log.e("error", uploadResponse.error?.message.toString())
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
                        Log.e("error", uploadResponse.error.message.toString())
                        // Unlike getFile, a network failure during upload shows the exception's
                        // own message rather than a fixed text.
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = uploadResponse.error.message.toString()
                        )
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )
                    }

                    is NetworkResponse.UnknownError -> {
                        Log.e("error", uploadResponse.error.message.toString())
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = "Terjadi Kesalahan!"
                        )
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                    // A null upload response just ends loading without a message.
                    null -> {
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                }
            }

            is NetworkResponse.ServerError -> {
                // Config lookup failures use the same message mapping as upload failures.
                Log.e("error", response.error?.message.toString())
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
                Log.e("error", response.error.message.toString())
                // The raw exception message is shown, matching the upload's network-error branch.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = response.error.message.toString()
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            // A null config response ends loading; no upload is attempted.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }
}
