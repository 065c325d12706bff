/*
 * Drives a notification screen for one student id by calling the notification, school config and
 * menu repositories in coroutines on viewModelScope, turning each response into a
 * NotificationState published through LiveData. Every step builds the next state with copy from
 * the current value, so fields set by one call survive updates made by another. Each result or
 * error text is set and then at once set back to null, so observers handle it as a one-off event
 * rather than a value shown again later. The fetch methods and getDataDep can run at the same time
 * and share only this state holder.
 */
package com.allaro.view.menu.notification

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * dataDepRepo is internal rather than private, so other code in the same module can reach it; the
 * other three repositories are used only inside this class.
 */
class NotificationViewModel(
    private val notificationRepo: NotificationRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val menuRepo: MenuRepository,
    internal val dataDepRepo: DataDepRepository
) : ViewModel() {

    /**
     * Observers get this read-only view, while writes go through mViewState.
     */
    val viewState: LiveData<NotificationState>
        get() = mViewState

    /**
     * Starts with a non-null state so the safe-call copy expressions below have a value to copy
     * from; if the value were ever set to null, every later copy would keep it null.
     */
    internal val mViewState = MutableLiveData<NotificationState>().apply {
        value = NotificationState(false)
    }

    /**
     * The work is handed to NotificationSwitchAccountBlock, which receives this view model; the
     * returned Job lets the caller wait for or cancel it.
     */
    fun getDataDep(idSiswa: String, context: Context): Job =
        viewModelScope.launch(block = NotificationSwitchAccountBlock(context, idSiswa, this))

    // Each result is published to the state and then cleared again right after.
    fun getNotification(idSiswa: String, context: Context) = viewModelScope.launch {
        // Clears any old message while loading so a stale error is not shown again with the new
        // request.
        mViewState.value = mViewState.value?.copy(isLoading = true, message = null)
        // The requests run one after another in this coroutine, not in parallel; the notification
        // response is held until the config and menu outcomes have been published.
        val mNotification = notificationRepo.getNotification(idSiswa)
        val mSchoolConfig = schoolConfigRepo.getSchoolConfig(idSiswa, context)
        // The menu depends on the school config: only a Success gives the id_sem that menuRepo
        // needs, and every other outcome yields null, so the menu when below takes its null branch
        // without a second request.
        val mMenu = when (mSchoolConfig) {
            is NetworkResponse.Success -> {
                // id_sem is passed as a String, so for example a value of 2 is sent as "2".
                val menu = menuRepo.getmenu(mSchoolConfig.body.id_sem.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = null, mSchoolConfig = mSchoolConfig.body)
                // setValue on the main dispatcher used by viewModelScope delivers to active
                // observers immediately, so they see the config before it is cleared; an observer
                // that becomes active later only sees the cleared state.
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null, mSchoolConfig = null)
                menu
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", "${mSchoolConfig.error?.message}")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
                null
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", mSchoolConfig.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
                null
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", mSchoolConfig.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
                null
            }
            // The repository may return null; loading then ends with no message and no config.
            null -> {
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
                null
            }
        }

        // Published after the config and before the notifications; when the config failed, its
        // error has already been shown and this reaches the null branch, which only clears state.
        when (mMenu) {
            is NetworkResponse.Success -> {
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null, mMenu = mMenu.body)
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null, mMenu = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", "${mMenu.error?.message}")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", mMenu.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", mMenu.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
        }

        // Notifications are handled last, so the list arrives after any config or menu error;
        // isLoading was already turned off by the first outcome above.
        when (mNotification) {
            is NetworkResponse.Success -> {
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = null, mNotifications = mNotification.body)
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null, mNotifications = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", "${mNotification.error?.message}")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", mNotification.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", mNotification.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
        }
    }

    fun getNotifCount(idSiswa: String) = viewModelScope.launch {
        // Resets the count before the request; unlike the other loaders this one does not turn
        // isLoading on, though every outcome below sets it off.
        mViewState.value = mViewState.value?.copy(mNotifCount = null)
        val mCount = notificationRepo.getCountNotification(idSiswa)
        when (mCount) {
            is NetworkResponse.Success -> {
                // On success loading and message are cleared first, then the count is published
                // and cleared in the same way as the other results.
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
                mViewState.value =
                    mViewState.value?.copy(message = null, mNotifCount = mCount.body)
                mViewState.value = mViewState.value?.copy(message = null, mNotifCount = null)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", "${mCount.error?.message}")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", mCount.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", mCount.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
        }
    }

    /**
     * The response body of the delete is published as mNotifications, replacing the list on
     * screen.
     */
    fun deleteNotification(idSiswa: String, notifId: String) = viewModelScope.launch {
        // The shown list is dropped while the delete runs; on a failure it is not restored, only
        // the error message is published.
        mViewState.value = mViewState.value?.copy(isLoading = true, mNotifications = null)
        val mSuccess = notificationRepo.deleteNotification(idSiswa, notifId)
        when (mSuccess) {
            is NetworkResponse.Success -> {
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = null, mNotifications = mSuccess.body)
                // After the new list is published, menu and config are cleared as well, so an
                // observer reading the state afterwards finds none of the three results pending.
                mViewState.value = mViewState.value?.copy(
                    isLoading = false,
                    message = null,
                    mNotifications = null,
                    mMenu = null,
                    mSchoolConfig = null
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", "${mSuccess.error?.message}")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", mSuccess.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", mSuccess.error.message.toString())
                mViewState.value =
                    mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
            }
            null -> mViewState.value = mViewState.value?.copy(isLoading = false, message = null)
        }
    }
}
