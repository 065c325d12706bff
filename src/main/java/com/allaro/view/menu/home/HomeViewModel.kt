/*
 * Loads the data for the home screen and publishes it through one LiveData of HomeState. getData
 * reads the school code and cached route URLs from the default shared preferences. If any of the
 * three route URLs is missing, it looks the school up by code and saves its URLs. It then passes
 * the school URL to BaseApplication and requests the student profile, school config, notification
 * count and finally the menu. Each result is written into the state and then cleared by a second
 * write, so an active observer gets it once. An observer that is not active at that moment sees
 * only the cleared state.
 */
package com.allaro.view.menu.home

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.BaseApplication
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes its five repositories through the constructor. All its work runs in viewModelScope, so any
 * request still running is cancelled when the view model is cleared.
 */
class HomeViewModel(
    private val studentProfileRepo: StudentProfileRepository,
    private val notificationRepo: NotificationRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val menuRepo: MenuRepository,
    private val dataDepRepo: DataDepRepository
) : ViewModel() {
    /**
     * The single source of screen state. Every update copies the current value, so fields it does
     * not name keep what they held. Because each update uses ?.copy, it would do nothing if the
     * value were null, and init prevents that.
     */
    private val mViewState = MutableLiveData<HomeState>()

    val viewState: LiveData<HomeState>
        get() = mViewState

    /**
     * Seeds a non-null state so that the first ?.copy in getData and getNotifCount has a value to
     * copy.
     */
    init {
        mViewState.value = HomeState(
            isLoading = false
        )
    }

    /**
     * Returns the launched Job. Every failure path sets a message and then clears it. Failures
     * while looking up the school end the coroutine. Failures in the later requests fall through
     * to the next step, and a config failure leaves the menu unrequested.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(
            isLoading = true,
            errorMessage = null
        )

        // The keys read here are the same keys the lookup branch below writes. That lets a later
        // call skip the lookup once all three route URLs are stored.
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val depKode = sp.getString("depkode", null)
        val paymentLinK = sp.getString("paymentUrlV2", null)
        val walletUrl = sp.getString("walletUrl", null)
        val ecommerceUrl = sp.getString("ecommerceUrl", null)
        if (!depKode.isNullOrEmpty()){
            // Use the cached school URLs, otherwise resolve them from the school code first
            val getStudentProfile = if (!paymentLinK.isNullOrEmpty() && !walletUrl.isNullOrEmpty() && !ecommerceUrl.isNullOrEmpty()){
                // depUrl is not part of the cache check above, so this branch uses whatever value
                // is stored under that key.
                val depUrl = sp.getString("depUrl", null)
                BaseApplication.initRepo(
                    depUrl +"/v3/rest/"
                )

                // Uses the same school base as the line above, plus the e-learning path suffix.
                BaseApplication.initElearningRepo(
                    depUrl +"/v3/rest/ssapi_elearning/"
                )

                // Both branches end with this call, so getStudentProfile holds the same response
                // type whichever way the check went.
                studentProfileRepo.getStudentProfile(idSiswa, context)
            }else{
                // initRepo receives the central URL before the school lookup by code runs.
                BaseApplication.initRepo(
                    BaseApplication.centralUrl
                )

                // Collects the school's URLs. Nothing is written unless the lookup succeeds and
                // reports auth as true.
                val editor: SharedPreferences.Editor = sp.edit()
                when (val responseDep = dataDepRepo.getDataDep(depKode)) {
                    is NetworkResponse.Success -> {
                        val dataDep = responseDep.body
                        // auth is compared with true, so both false and null take the error
                        // branch.
                        if (dataDep.auth == true) {
                            editor.putString("depUrl", dataDep.dep_url)
                            editor.putString("paymentUrl", dataDep.base_url_payment)
                            editor.putString("paymentUrlV2", dataDep.get_route_payment_v2)
                            editor.putString("walletUrl", dataDep.get_route_wallet)
                            editor.putString("ecommerceUrl", dataDep.get_route_ecommerce)
                            editor.putString("elearningUrl", dataDep.base_url_elearning)
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, and commit then writes synchronously. The
                            // in-memory update is what lets the read of depUrl further down see
                            // the new value.
                            editor.apply()
                            editor.commit()
                        }else{
                            // The message is set and not cleared, unlike the other failure paths.
                            // The return also skips the profile, config, notification and menu
                            // requests.
                            mViewState.value = mViewState.value?.copy(
                                isLoading = false,
                                errorMessage = "Kode Sekolah Tidak Ditemukan"
                            )
                            return@launch
                        }
                    }
                    is NetworkResponse.ServerError -> {
                        // The error body may be null here, so the logged message can be the text
                        // null.
                        val errorBody = responseDep.error
                        Log.e("error", "${errorBody?.message}")
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = "Internal Server Error!"
                        )
                        // The second write clears the message straight after the first. Only an
                        // observer that is active at that moment shows the error.
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )

                        // Ending here means the stored URLs are unchanged and the next call to
                        // getData tries the lookup again.
                        return@launch
                    }
                    is NetworkResponse.NetworkError -> {
                        Log.e("error", "${responseDep.error.message}")
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                        )
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )

                        return@launch
                    }
                    is NetworkResponse.UnknownError -> {
                        Log.e("error", "${responseDep.error.message}")
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = "Terjadi Kesalahan!"
                        )
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )

                        return@launch
                    }
                    // A null response ends the load without a message and only turns off the
                    // loading flag.
                    null -> {
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null
                        )

                        return@launch
                    }
                }

                // Reads depUrl back from preferences. On this path it is the value the success
                // branch just stored.
                val depUrl = sp.getString("depUrl", null)
                BaseApplication.initRepo(
                    depUrl +"/v3/rest/"
                )

                BaseApplication.initElearningRepo(
                    depUrl +"/v3/rest/ssapi_elearning/"
                )

                studentProfileRepo.getStudentProfile(idSiswa, context)
            }

            // The config request runs only after the profile response has come back, because the
            // calls are made one after another in this coroutine.
            val getSchoolConfig = schoolConfigRepo.getNewSchoolConfig(idSiswa, context)
            // This local read is only written to the debug log and does not reach the view state.
            var getStudentProfileSqlite = studentProfileRepo.getStudentProfileSqliteAll(context)
            Log.d("test", "$getStudentProfileSqlite")

            // Starts a separate coroutine and does not wait for it. getData goes on to the profile
            // result without the count.
            getNotifCount(idSiswa)

            // A failed profile does not stop the config and menu steps below. Its message is shown
            // and cleared, and the flow continues.
            when (val responseStudentProfile = getStudentProfile) {
                is NetworkResponse.Success -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        studentProfile = responseStudentProfile.body
                    )
                    // Clearing the profile after publishing it stops later copies in this run, and
                    // observers that resubscribe, from receiving the same profile again.
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        studentProfile = null
                    )
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = responseStudentProfile.error
                    Log.e("error", "${errorBody?.message}")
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
                    Log.e("error", "${responseStudentProfile.error.message}")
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
                    Log.e("error", "${responseStudentProfile.error.message}")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan! 1"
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

            // Evaluates to the menu response, or to null when the config did not succeed. The menu
            // step below then handles null by only turning off loading.
            val getMenu = when (val responseConfig = getSchoolConfig) {
                is NetworkResponse.Success -> {
                    // The menu needs the semester id from the config, converted to text. For
                    // example, an id_sem of 5 is requested as "5". The menu is fetched before the
                    // config is published.
                    val responseMenu = menuRepo.getmenu(responseConfig.body.id_sem.toString())
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        schoolConfig = responseConfig.body
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        schoolConfig = null
                    )

                    // The menu response becomes the value of the when, for the next step.
                    responseMenu
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = responseConfig.error
                    Log.e("error", "${errorBody?.message}")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Internal Server Error!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                    // No menu request is made after a failed config, so the menu step takes its
                    // null branch.
                    null
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("error", "${responseConfig.error.message}")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                    null
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("error", "${responseConfig.error.message}")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan! 2"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                    null
                }
                null -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                    null
                }
            }

            // The last step of getData. Whichever branch runs, loading ends here unless
            // getNotifCount changes it later.
            when (val responseMenu = getMenu) {
                is NetworkResponse.Success -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        menu = responseMenu.body
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null,
                        menu = null
                    )
                }
                is NetworkResponse.ServerError -> {
                    val errorBody = responseMenu.error
                    Log.e("error", "${errorBody?.message}")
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
                    Log.e("error", "${responseMenu.error.message}")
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
                    Log.e("error", "${responseMenu.error.message}")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = "Terjadi Kesalahan!3"
                    )
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                // Reached when the config failed or returned null. Its message was already shown
                // and cleared, so this only resets loading.
                null -> {
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
            }
        } else {
            // Without a stored school code nothing is requested. Loading is turned off and the
            // rest of the state is kept.
            mViewState.value = mViewState.value?.copy(isLoading = false)
        }
    }

    /**
     * Runs on its own, and may still be running after getData finishes or before it does. Its
     * failure branches set isLoading to false whether or not getData has finished.
     */
    fun getNotifCount(idSiswa: String) = viewModelScope.launch {
        // Clears the previous count first, so a failed request leaves no old count in the state.
        mViewState.value = mViewState.value?.copy(
            countNotif = null
        )
        when (val responseCount = notificationRepo.getCountNotification(idSiswa)) {
            is NetworkResponse.Success -> {
                // Success does not change isLoading. It publishes the count and then clears it,
                // just as getData does for the profile and menu.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    countNotif = responseCount.body
                )
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null,
                    countNotif = null
                )
            }
            is NetworkResponse.ServerError -> {
                val errorBody = responseCount.error
                Log.e("error", "${errorBody?.message}")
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
                Log.e("error", "${responseCount.error.message}")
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
                Log.e("error", "${responseCount.error.message}")
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
            // A null response keeps countNotif at the null set above, and only turns loading off
            // and clears the message.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
    }
}
