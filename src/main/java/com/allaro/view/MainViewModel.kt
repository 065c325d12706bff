/*
 * Drives the main screen's state by loading a student's force-setting response, school
 * configuration and filtered survey list, and by running the logout sequence. Every public method
 * launches a coroutine in viewModelScope and writes results into one MainState held in mViewState,
 * copying the current state so that each update changes only the named fields. Transient values
 * such as messages, errors, the force response, the school config and surveys are set and then at
 * once reset to null, so observers act on them once. Logout removes the FCM token on the server
 * first, then local preferences and repository data, and only then posts the force logout.
 */
package com.allaro.view

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.ForcePost
import com.allaro.models.response.SurveyResponse
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The four repositories are injected; fcmTokenRepo is internal rather than private, so code
 * outside the class in the same module can reach it.
 */
class MainViewModel(
    private val settingRepo: SettingRepository,
    internal val fcmTokenRepo: FcmTokenRepository,
    private val studentProfileRepo: StudentProfileRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) : ViewModel() {
    /**
     * Mutable backing state; the UI reads it through the read-only viewState, and only this module
     * writes to it.
     */
    internal val mViewState: MutableLiveData<MainState> = MutableLiveData()

    init {
        // Seeds a default MainState, so every later mViewState.value?.copy(...) has a non-null
        // value to copy from.
        mViewState.value = MainState()
    }

    val viewState: LiveData<MainState> = mViewState


    /**
     * Fetches the force setting and the school config first, then handles their results in that
     * order. The survey request runs only when the school config succeeds and carries a dep_id.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        val resForce = settingRepo.getForce(idSiswa)
        val resSchool = schoolConfigRepo.getNewSchoolConfig(idSiswa,context)


        // A failed force result only shows an error message. It does not stop the school config or
        // survey handling below.
        when (val responseForce = resForce) {
            is NetworkResponse.Success -> {
                // Setting LiveData's value from the main thread sends it at once to active
                // observers. Setting the field and then clearing it therefore hands the force
                // response to the UI once, without it being re-delivered later.
                if (responseForce.body.error == false) {
                    mViewState.value =
                        mViewState.value?.copy(
                            forceResponse = responseForce.body,
                            errorMessage = null
                        )
                    mViewState.value =
                        mViewState.value?.copy(forceResponse = null, errorMessage = null)

                } else {
                    // A response with error set to something other than false only clears
                    // errorMessage. It leaves forceResponse untouched and shows nothing.
                    mViewState.value = mViewState.value?.copy(errorMessage = null)
                }
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", responseForce.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Internal Server Error!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", responseForce.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", responseForce.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Terjadi Kesalahan!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            else -> {
                // Covers any other NetworkResponse subtype. It is logged and the error message is
                // cleared.
                Log.e("error", responseForce.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = null)
            }
        }

        when (val resScholl = resSchool) {
            is NetworkResponse.Success -> {

                // Same set-then-clear pattern as the force response: the config is delivered once
                // and then reset to null.
                mViewState.value =
                    mViewState.value?.copy(
                        schoolConfig = resScholl.body,
                        errorMessage = null
                    )
                mViewState.value =
                    mViewState.value?.copy(schoolConfig = null, errorMessage = null)

                // Without a dep_id the survey list cannot be requested. The error is flashed once,
                // and return@launch ends the whole coroutine.
                val depId = resScholl.body.dep_id ?: run {
                    mViewState.value =
                        mViewState.value?.copy(errorMessage = "Internal Server Error! dep id not found")
                    mViewState.value = mViewState.value?.copy(errorMessage = null)
                    return@launch
                }

                val resSurvey = studentProfileRepo.getSurvey(idSiswa,depId)
                // Dismissed surveys come from local storage via the context. A null result leaves
                // the dismissed list empty, so no survey is filtered out.
                val resDissSurvey = studentProfileRepo.getDismissedSurvey(idSiswa,context)
                val dismissed = ArrayList<String>()
                // Entries without an id_survey are skipped, so they never hide a survey.
                resDissSurvey?.forEach {dismissedSurvey ->
                    dismissedSurvey.id_survey?.let { dismissed.add(it) }
                }
                when(val resultSurvey = resSurvey){
                    is NetworkResponse.Success -> {
                        // dismissed surveys are hidden unless they are mandatory
                        val filteredSurvey = ArrayList<SurveyResponse.DataSurvey.ItemSurvey>()
                        resultSurvey.body.data.data_survey.forEach {
                            // A survey is dropped only if it was dismissed and is not mandatory.
                            // Example: with dismissed = ["7"], survey 7 with survey_wajib_isi "0"
                            // is removed, while survey 7 with "1" is kept.
                            if (dismissed.contains(it.survey_id) && it.survey_wajib_isi != "1"){

                            }else{
                                filteredSurvey.add(it)
                            }
                        }
                        // In this response error is compared as the string "false", unlike the
                        // Boolean check on the force response.
                        if (resultSurvey.body.error == "false") {
                            mViewState.value =
                                mViewState.value?.copy(
                                    surveys = filteredSurvey,
                                    errorMessage = null
                                )
                            mViewState.value =
                                mViewState.value?.copy(surveys = null, errorMessage = null)

                        } else {
                            // The server's own message is shown when the survey response reports
                            // an error.
                            mViewState.value =
                                mViewState.value?.copy(errorMessage = resultSurvey.body.message )
                            mViewState.value = mViewState.value?.copy(errorMessage = null)
                        }
                    }
                    is NetworkResponse.ServerError -> {
                        Log.e("error", resultSurvey.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(errorMessage = "Internal Server Error!")

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    is NetworkResponse.NetworkError -> {
                        Log.e("error", resultSurvey.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    is NetworkResponse.UnknownError -> {
                        Log.e("error", resultSurvey.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(errorMessage = "Terjadi Kesalahan!")

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    else -> {
                        // Any other result is only logged here; the state is not changed.
                        Log.e("error", resultSurvey.toString())

                    }
                }

            }
            is NetworkResponse.ServerError -> {
                Log.e("error", resScholl.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Internal Server Error!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", resScholl.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", resScholl.error?.message.toString())
                mViewState.value =
                    mViewState.value?.copy(errorMessage = "Terjadi Kesalahan!")

                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
            else -> {
                mViewState.value =
                    mViewState.value?.copy(errorMessage = null)
            }
        }
    }


    fun saveToken(idSiswa: String, fcmTokenNew: String, secureId: String, context: Context?) = viewModelScope.launch {
        // Hands the work to saveTokenRequest, passing this ViewModel so it can reach the
        // repositories and state. The context may be null.
        saveTokenRequest(context,this@MainViewModel,idSiswa,secureId,fcmTokenNew)
    }

    fun postLogout(post: ForcePost, secureId: String, context: Context) = viewModelScope.launch {
        // Shows loading for the whole logout and clears any earlier error.
        mViewState.value = mViewState.value?.copy(
            loading = true,
            errorMessage = null
        )

        // The FCM token must be deleted on the server before anything local is removed. Every
        // non-success outcome returns early, so local data and the force logout are left alone.
        when (val res = fcmTokenRepo.deleteFcmToken(post.siswa_id,secureId)) {
            is NetworkResponse.Success -> {
                if (!res.body.error) {
                } else {
                    // cancel marks this coroutine as cancelled. The state update below still runs
                    // because it does not suspend, and return@launch then ends the block. Here
                    // errorMessage stays set instead of being cleared.
                    cancel("error") // jika delete token gagal maka proses dilorgout dibatalkan
                    mViewState.value = mViewState.value?.copy(
                        loading = false,
                        errorMessage = "logout gagal!"
                    )
                    return@launch
                }
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", res.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    errorMessage = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(errorMessage = null)
                return@launch
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", res.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(errorMessage = null)
                return@launch
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", res.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    loading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(errorMessage = null)
                return@launch
            }
            else -> {
                mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null)
                return@launch
            }
        }

                // The removals below are only staged on the editor. Nothing is written until
                // commit is called further down.
                val pref = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = pref.edit()
                editor.remove("depAuth")
                editor.remove("fcmTokenOld")
                editor.remove("idSiswa")
                editor.remove("idAkt")
                editor.remove("fcmTokenNew")

                editor.remove("depUrl")
                editor.remove("depkode")
                editor.remove("elearningUrl")
                editor.remove("paymentUrl")
                // the student's rows too, or logging in to the same account again is refused
                studentProfileRepo.deleteData(post.siswa_id, context)
                schoolConfigRepo.deleteData(post.siswa_id, context)

                // commit writes the changes at once and returns whether it succeeded. A false
                // result throws, which ends the coroutine before postForceLogout is called.
                val status = editor.commit()
                if (status) {
                } else {
                    throw Exception("Delete data error, status error")
                }

                // loading is switched off before the remote force logout. The later branches set
                // loading=false again on a value that is already false.
                mViewState.value = mViewState.value?.copy(loading = false, errorMessage = null)

                // By this point the local data has already been removed, whatever this call
                // returns. The outcome only decides which one-shot message is shown.
                when (val ressponse = settingRepo.postForceLogout(post)) {
                    is NetworkResponse.Success -> {
                        if (ressponse.body.error == false) {
                            mViewState.value =
                                mViewState.value?.copy(loading = false, message = "logout sukses")
                            mViewState.value = mViewState.value?.copy(message = null)

                        } else {
                            // Falls back to a generic message when the server sends no error_msg.
                            // loading is not touched here because it was already cleared above.
                            mViewState.value = mViewState.value?.copy(errorMessage = ressponse.body.error_msg ?: "Terjadi Kesalahan!")
                            mViewState.value = mViewState.value?.copy(errorMessage = null)
                        }
                    }
                    is NetworkResponse.ServerError -> {
                        Log.e("error", ressponse.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(
                                loading = false,
                                errorMessage = "Internal Server Error!"
                            )

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    is NetworkResponse.NetworkError -> {
                        Log.e("error", ressponse.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(
                                loading = false,
                                errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                            )

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    is NetworkResponse.UnknownError -> {
                        Log.e("error", ressponse.error?.message.toString())
                        mViewState.value =
                            mViewState.value?.copy(
                                loading = false,
                                errorMessage = "Terjadi Kesalahan!"
                            )

                        mViewState.value = mViewState.value?.copy(errorMessage = null)
                    }
                    else -> {
                        mViewState.value =
                            mViewState.value?.copy(loading = false, errorMessage = null)
                    }
                }

    }

    /**
     * Records the dismissal through the repository. A later getData reads it back and hides this
     * survey unless it is mandatory.
     */
    fun dissmissSurvey(id_siswa: String, id_survey: String, context: Context) = viewModelScope.launch {
        studentProfileRepo.dismissSurvey(id_siswa, id_survey, context)

    }



}
