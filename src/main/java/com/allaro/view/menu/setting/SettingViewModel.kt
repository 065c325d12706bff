/*
 * Holds the settings screen's state in one LiveData of SettingState and changes it from coroutines
 * started in viewModelScope. Logout, save and notification-count calls each await a repository
 * response, then copy the current state with the outcome. Logout also deletes the student's local
 * profile and school config, and then either makes the first remaining stored student active in
 * default SharedPreferences or removes the session keys. getSetting and getDataDep hand this
 * instance to block objects that run as the coroutine body. Error messages are set and then reset
 * to null straight away, so observers that are active at that moment receive each message once.
 */
package com.allaro.view.menu.setting

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.Setting
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.services.sqliteservices.AppDatabase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Repositories declared internal, not private, can be reached by other code in the module that
 * holds this instance, such as the blocks passed this@SettingViewModel below.
 */
class SettingViewModel(
    internal val dataDepRepo: DataDepRepository,
    internal val schoolConfigRepo: SchoolConfigRepository,
    internal val studentProfileRepo: StudentProfileRepository,
    private val fcmTokenRepo: FcmTokenRepository,
    internal val settingRepo: SettingRepository,
    private val notificationRepo: NotificationRepository,
    internal val menuRepo: MenuRepository
) : ViewModel() {

    companion object {
        val TAG = "SettingViewModel"
    }

    /**
     * The starting value is non-null, and every later update depends on that: each one is
     * value?.copy, so a null value would stay null and the updates would do nothing.
     */
    internal val mViewState = MutableLiveData<SettingState>().apply { value = SettingState(false) }
    val viewState: LiveData<SettingState>
        get() = mViewState

    /**
     * Local data is removed only after the server confirms that the FCM token was deleted; a
     * failed request leaves the stored student and preferences as they were.
     */
    fun logout(idSiswa: String, secureId: String, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(isLoading = true)
        val res = fcmTokenRepo.deleteFcmToken(idSiswa, secureId)
        when (res) {
            is NetworkResponse.Success -> {
                // A Success response whose body is null, or whose error flag is true, is treated
                // as a failed logout.
                if (res.body != null && !res.body.error) {
                    // DATA SISWA DELETING
                    val editor =
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                    // The profile and config rows are deleted before all() runs below, so the
                    // query sees only the other students still stored.
                    studentProfileRepo.deleteData(idSiswa, context)
                    // ID_SCHOOL DELETING
                    schoolConfigRepo.deleteData(idSiswa, context)
                    // REPLACE TO LOCAL

                    val database = AppDatabase(context)
                    val dataSiswaDB = database.studentProfileDao().all()
                    // With students A and B stored and A logging out, B's row is first, and B's
                    // id, idAkt and depUrl replace A's in the editor.
                    if (dataSiswaDB != null && dataSiswaDB.size > 0) {
                        editor.putString(
                            "idSiswa", dataSiswaDB[0].siswa_id
                        )

                        val dataConfigDB =
                            database.schoolConfigDao()
                                .findByIdSiswa(
                                    dataSiswaDB[0].siswa_id
                                )
                        if (dataConfigDB != null) {
                            // id_akt is asserted non-null and converted to Int before it is
                            // stored.
                            editor.putInt(
                                "idAkt", dataConfigDB.id_akt!!.toInt()
                            )
                            editor.putString("depUrl", dataConfigDB.dep_url)

                            if (!dataConfigDB.dep_kode.isNullOrEmpty()) {
                                editor.putString("depkode", dataConfigDB.dep_kode)
                                // getDataDep starts its own coroutine and is not awaited. It
                                // begins before the editor is committed and may finish after the
                                // success state is posted.
                                getDataDep(dataConfigDB.dep_kode.toString(), context, false)
                            }
                        }
                    } else {
                        // No student remains, so every session key is removed instead of switched.
                        editor.remove("depAuth")
                        editor.remove("fcmTokenOld")
                        editor.remove("idSiswa")
                        editor.remove("idAkt")
                        editor.remove("fcmTokenNew")
                        editor.remove("depUrl")
                        editor.remove("depkode")
                        editor.remove("elearningUrl")
                        editor.remove("paymentUrl")
                        editor.remove("paymentUrlV2")
                    }

                    // commit() writes synchronously and returns false on failure. Throwing here
                    // ends the coroutine before the success state is set.
                    if (!editor.commit())
                        throw Exception("Delete data error, status error")

                    mViewState.value = mViewState.value?.copy(
                        isLoading = false, errorMessage = null, successMessage = "Sukses Logout"
                    )
                } else {
                    // cancel() only marks the job as cancelled. No suspension point follows, so
                    // the failure state below is still set.
                    this.cancel("error")
                    mViewState.value = mViewState.value?.copy(
                        isLoading = false, errorMessage = "logout gagal!", successMessage = null
                    )
                }
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", res.error?.message.toString())
                // setValue notifies active observers synchronously, so they get this message
                // before the next assignment resets it to null.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Internal Server Error!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Terjadi Kesalahan!"
                )
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            null -> TODO()
        }
    }

    /**
     * Sends the setting under data.siswa_id. On success only the loading flag and error are reset;
     * no success message is posted.
     */
    fun saveSetting(data: Setting, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(isLoading = true)
        val res = settingRepo.saveSetting(data.siswa_id, context, data)
        when (res) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", res.error?.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Internal Server Error!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Terjadi Kesalahan!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            // A null response just ends loading and sets no message.
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
        }

        // Runs after every branch, so loading ends and any error is cleared whichever response
        // arrived.
        mViewState.value = mViewState.value?.copy(
            isLoading = false, errorMessage = null
        )
    }

    /**
     * The block runs as a child of the outer coroutine, so cancelling the returned job also
     * cancels the page load.
     */
    fun getSetting(idSiswa: String, context: Context) = viewModelScope.launch {
        launch(block = SettingLoadPageDataBlock(this@SettingViewModel, idSiswa, context))
    }

    /**
     * The returned job is the block's own coroutine; nama is passed through to it unchanged.
     */
    fun getDataDep(depKode: String, context: Context, getApp: Boolean, nama: String = "") =
        viewModelScope.launch(
            block = SettingSwitchSchoolBlock(context, this@SettingViewModel, depKode, getApp, nama)
        )

    fun getNotifCount(idSiswa: String) = viewModelScope.launch {
        // Clearing countNotif before the request means a count from an earlier call is not read
        // while this one is pending.
        mViewState.value = mViewState.value?.copy(countNotif = null)
        val res = notificationRepo.getCountNotification(idSiswa)
        when (res) {
            is NetworkResponse.Success -> {
                // The count is posted and then cleared in the next assignment, so only observers
                // active at that moment receive it. A later observer sees null and does not show
                // it again.
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null, countNotif = res.body
                )

                // cleared right after it has been delivered
                mViewState.value = mViewState.value?.copy(
                    errorMessage = null, countNotif = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", res.error?.message.toString())
                // These branches also set isLoading to false, although this method never set it to
                // true.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Internal Server Error!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", res.error.message.toString())
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = "Terjadi Kesalahan!"
                )

                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
            null -> {
                mViewState.value = mViewState.value?.copy(
                    isLoading = false, errorMessage = null
                )
            }
        }
    }
}
