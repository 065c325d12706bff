/*
 * Marks a notification as read through the repository and reports failures as an error message in
 * observable view state. readNotification passes InternetChecker a consumer that runs the
 * repository call when internet is available and otherwise sets an error after a delay.
 */
package com.allaro.view.menu.notificationDetail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allaro.repository.NotificationRepository
import com.allaro.services.webservices.InternetChecker
import kotlinx.coroutines.launch

class NotificationDetailViewModel(private val notificationRepo: NotificationRepository) : ViewModel() {

    /**
     * Every update copies the current state with only the error field changed, so any other fields
     * keep their values.
     */
    private val mViewState = MutableLiveData(NotificationDetailState())
    val viewState: LiveData<NotificationDetailState>
        get() = mViewState

    fun readNotification(idNotif: String) = InternetChecker(object : InternetChecker.Consumer {

        override fun accept(internet: Boolean) {
            if (internet) {
                viewModelScope.launch {
                    try {
                        notificationRepo.readNotification(idNotif)
                    } catch (e: Exception) {
                        // An exception from the repository call becomes an error message in the
                        // state.
                        mViewState.value = mViewState.value?.copy(error = "koneksi tidak stabil, gagal memuat data !")
                    }

                }
            } else {
                viewModelScope.launch {
                    val handler = Handler(Looper.getMainLooper())
                    // The delay is 2 * 1000 = 2000 ms; posting to the main looper allows value to
                    // be assigned directly.
                    handler.postDelayed({
                        mViewState.value = mViewState.value?.copy(error = "koneksi buruk!")
                    }, 2 * 1000L)
                }
            }
        }
    })
}
