/*
 * Runs a student login as one chained flow and publishes its progress as LoginState through
 * LiveData. A coroutine first looks up the school by its code, stores the returned service URLs in
 * default shared preferences and re-initialises the shared repositories against that school's URL.
 * It then authenticates the student, rejects an account already stored in the local database,
 * fetches and saves the profile, and may register a stored FCM token. It ends by loading the
 * school configuration, which is the only step that sets a success message. Preference keys
 * written here, such as idSiswa and depUrl, are read back within the same call.
 */
package com.allaro.view.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.BaseApplication
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.LoginSiswaRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.services.sqliteservices.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Of the injected repositories, login calls dataDepRepo, loginRepo, fcmTokenRepo,
 * studentProfileRepo and schoolConfigRepo; settingRepo is not referenced in this class.
 */
class LoginViewModel(private val dataDepRepo: DataDepRepository, private val loginRepo: LoginSiswaRepository, private val fcmTokenRepo: FcmTokenRepository, private val schoolConfigRepo: SchoolConfigRepository, private val studentProfileRepo: StudentProfileRepository, private val settingRepo: SettingRepository) : ViewModel() {

    /**
     * Only this class writes the state; observers get it through the read-only viewState.
     */
    private val mViewState: MutableLiveData<LoginState> = MutableLiveData()

    init {
        // Seeds a non-null state because every later update is mViewState.value?.copy(...), which
        // would stay null forever if no initial value existed.
        mViewState.value = LoginState(false)
    }

    val viewState: LiveData<LoginState> get() = mViewState

    /**
     * Runs in viewModelScope, so the steps run in order on the main thread and stop if the
     * ViewModel is cleared; the returned Job can be used to track or cancel one attempt. context
     * must be non-null, because the context!! below throws on null. nis, password and secureId
     * must be non-null once the school lookup succeeds.
     */
    fun login(depKode : String, nis : String?, password : String?, secureId : String?, context : Context?) = viewModelScope.launch{
        // Repositories are set to the central base URL for the school-code lookup, and are set
        // again to the school's own URL only after that lookup succeeds.
        BaseApplication.initRepo(BaseApplication.centralUrl)

        // Any error left from an earlier attempt is cleared when loading starts.
        mViewState.value = mViewState.value?.copy(isLoading = true, error = null)

        val preferences = PreferenceManager.getDefaultSharedPreferences(context!!)
        val editor = preferences.edit()

        // These stay null unless the auth step succeeds; the school-config step needs idSiswa.
        var idSiswa: String? = null
        var fcmTokenNew: String? = null

        // Every network step returns a NetworkResponse and is handled by the same pattern: Success
        // goes on, while ServerError, NetworkError and UnknownError log, publish a message and end
        // the coroutine.
        val dataDep = dataDepRepo.getDataDep(depKode)
        if (dataDep is NetworkResponse.Success) {
            // A successful response with auth not true means the school code is unknown, which is
            // handled in the else branch at the end of this block.
            if (dataDep.body.auth == true) {
                editor.putString("depUrl", dataDep.body.dep_url)
                editor.putString("paymentUrl" , dataDep.body.base_url_payment)
                editor.putString("paymentUrlV2" , dataDep.body.get_route_payment_v2)
                editor.putString("walletUrl" , dataDep.body.get_route_wallet)
                editor.putString("ecommerceUrl" , dataDep.body.get_route_ecommerce)
                editor.putString("elearningUrl" , dataDep.body.base_url_elearning)
                editor.putString("depkode", depKode)
                editor.apply()
                // apply updates the in-memory preferences at once, so reading depUrl straight back
                // returns the value just put. For a dep_url of D the repositories get D/v3/rest/
                // and the e-learning repository gets D/v3/rest/ssapi_elearning/.
                val depUrl = preferences.getString("depUrl",null)
                //init repo
                BaseApplication.initRepo("${depUrl}/v3/rest/")
                BaseApplication.initElearningRepo("${depUrl}/v3/rest/ssapi_elearning/")

                val auth = loginRepo.getAuth(nis!!, password!!, secureId!!)
                if (auth is NetworkResponse.Success) {
                    if (auth.body.auth == true) {

                        // A student whose id is already in the local profile table is refused
                        // here. The school URLs above have already been saved, but idSiswa and the
                        // token are not written.
                        if(!auth.body.id_siswa.isNullOrEmpty()){
                            val cekAkun = AppDatabase(context).studentProfileDao().findByIdSiswa(auth.body.id_siswa.toString())
                            if (cekAkun?.siswa_id != null){
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Anda telah login menggunakan akun ini silahkan ganti akun di pengaturan")
                                return@launch
                            }
                        }

                        // These keys are written before the profile fetch, so they persist even if
                        // a later step fails.
                        editor.putString("idSiswa", auth.body.id_siswa)
                        editor.putBoolean("depAuth", auth.body.auth!!)
                        editor.putString("fcmTokenOld", auth.body.token)
                        editor.apply()

                        idSiswa = preferences.getString("idSiswa", null)
                        // This method never writes fcmTokenNew, so it holds whatever value is
                        // already stored under that key, and null when nothing is stored.
                        fcmTokenNew = preferences.getString("fcmTokenNew", null)

                        // context is already non-null here because of the context!! above.
                        if (!idSiswa.isNullOrBlank() && context != null) {
                            //fetch the student profile and save it
                            val studentProfile = studentProfileRepo.getStudentProfile(idSiswa, context)
                            if (studentProfile is NetworkResponse.Success) {
                                studentProfileRepo.saveStudentProfile(idSiswa, context, studentProfile.body)
                            }
                            else if (studentProfile is NetworkResponse.ServerError) {
                                Log.e("error", studentProfile.error?.message.toString())
                                // The error is set and then cleared right away. setValue notifies
                                // active observers synchronously, so they see the message once,
                                // and the state left behind has no error for a later observer to
                                // receive again.
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                                return@launch
                            }
                            else if (studentProfile is NetworkResponse.NetworkError) {
                                Log.e("error", studentProfile.error?.message.toString())
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                                return@launch
                            }
                            else if (studentProfile is NetworkResponse.UnknownError) {
                                Log.e("error", studentProfile.error?.message.toString())
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                                return@launch
                            }else {
                                // A response that is none of the four known kinds leaves the
                                // profile unsaved and the flow continues.
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                            }
                        }

                        // Token registration is skipped when no token is stored. Its failures are
                        // published, but unlike the other steps they do not return, so the flow
                        // still goes on to the school configuration.
                        if (!fcmTokenNew.isNullOrBlank()){
                            val fcmToken = fcmTokenRepo.saveFcmToken(idSiswa!!, secureId!!, fcmTokenNew!!)
                            if (fcmToken is NetworkResponse.Success) {
                                // Only a Success whose body reports error changes state here; a
                                // clean Success leaves isLoading true until the school-config
                                // step.
                                if (fcmToken.body.error){
                                     mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                                }
                            }
                            else if (fcmToken is NetworkResponse.ServerError) {
                                Log.e("error", fcmToken.error?.message.toString())
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                            }
                            else if (fcmToken is NetworkResponse.NetworkError) {
                                Log.e("error", fcmToken.error?.message.toString())
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                            }
                            else if (fcmToken is NetworkResponse.UnknownError) {
                                Log.e("error", fcmToken.error?.message.toString())
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                            }else {
                                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                            }
                        }
                    } else {
                        // A reachable server that returns auth not true counts as wrong
                        // credentials. The message is left in the state rather than cleared.
                        mViewState.value = mViewState.value?.copy(isLoading = false, error = "username / password salah")
                        return@launch
                    }
                }
                else if (auth is NetworkResponse.ServerError) {
                    Log.e("error", auth.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                    return@launch
                }
                else if (auth is NetworkResponse.NetworkError) {
                    Log.e("error", auth.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                    return@launch
                }
                else if (auth is NetworkResponse.UnknownError) {
                    Log.e("error", auth.error?.message.toString())
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                    return@launch
                }else {
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
                }
            }else{
                // An unknown school code leaves the error in place, as wrong credentials do;
                // transport failures below clear theirs at once.
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Kode Sekolah Tidak Ditemukan")
                return@launch
            }
        }
        else if (dataDep is NetworkResponse.ServerError) {
            Log.e("error", dataDep.error?.message.toString())
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }
        else if (dataDep is NetworkResponse.NetworkError) {
            Log.e("error", dataDep.error?.message.toString())
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }
        else if (dataDep is NetworkResponse.UnknownError) {
            Log.e("error", dataDep.error?.message.toString())
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }else {
            // An unrecognised lookup response still falls through to the school-config step with
            // idSiswa null.
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }

        // Reached only after the school and auth steps; requires idSiswa to have been set from the
        // auth response.
        val schoolConfig = schoolConfigRepo.getSchoolConfig(idSiswa!!, context!!)
        if (schoolConfig is NetworkResponse.Success) {
            // The configuration is saved to SQLite before the preferences, so both are written
            // when this branch finishes.
            schoolConfigRepo.saveSchoolConfigSqlite(idSiswa, context, schoolConfig.body)
            // depkode is overwritten with the code the configuration reports, which may differ
            // from the code the user typed in.
            editor.putString("depkode", schoolConfig.body.dep_kode)
            // id_akt must be present and convertible to Int; a null value throws at the !! before
            // depAuth is stored.
            editor.putInt("idAkt", schoolConfig.body.id_akt!!.toInt())
            editor.putBoolean("depAuth", true)
            editor.apply()

            // This is the only place success is set, which marks the whole chain as complete for
            // observers.
            mViewState.value = mViewState.value?.copy(isLoading = false, success="Sukses Login", error=null)
        }
        else if (schoolConfig is NetworkResponse.ServerError) {
            val error = schoolConfig.error
            // The log line falls back to a fixed text when the server error carries no message.
            val message = error?.message ?: "Unknown server error"
            Log.e("error", message)
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }
        else if (schoolConfig is NetworkResponse.NetworkError) {
            Log.e("error", schoolConfig.error?.message.toString())
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }
        else if (schoolConfig is NetworkResponse.UnknownError) {
            Log.e("error", schoolConfig.error?.message.toString())
            mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }else {
            // An unrecognised response ends loading without a success or an error message, so
            // observers see neither.
            mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            return@launch
        }
    }
}
