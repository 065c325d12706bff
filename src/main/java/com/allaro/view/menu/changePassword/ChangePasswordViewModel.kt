/*
 * Sends a password-change request through the settings repository and publishes the result as
 * ChangePasswordState via read-only LiveData. Each outcome writes a state with a message, then a
 * copy with that message cleared, so observers see each message once.
 */
package com.allaro.view.menu.changePassword

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.ChangePasswordPost
import com.allaro.models.response.StandartResponse
import com.allaro.repository.SettingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val settingRepo: SettingRepository
) : ViewModel() {
    private val mViewState: MutableLiveData<ChangePasswordState> = MutableLiveData()
    val viewState: LiveData<ChangePasswordState>
        get() = mViewState

    init {
        // The seed value is required because every later update uses ?.copy, and a null value
        // would make those copies null.
        mViewState.value = ChangePasswordState(false)
    }

    /**
     * Returns the launched Job so callers can cancel or join it; viewModelScope cancels it when
     * the ViewModel is cleared.
     */
    fun changePassword(data: ChangePasswordPost): Job = viewModelScope.launch {
        val response = settingRepo.changePassword(data)

        when (response) {
            is NetworkResponse.Success -> {
                if (response.body.status) {
                    // A true status puts the body's message in the third copy slot and a false
                    // status puts it in the second; the following line clears both.
                    mViewState.value = mViewState.value?.copy(false, null, response.body.message)
                    mViewState.value = mViewState.value?.copy(false, null, null)
                } else {
                    mViewState.value = mViewState.value?.copy(false, response.body.message, null)
                    mViewState.value = mViewState.value?.copy(false, null, null)
                }
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
                // After logging, server, network and unknown errors each set a fixed message in
                // the second slot.
                mViewState.value = mViewState.value?.copy(false, "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(false, null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(false, "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(false, null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", response.error.message.toString())
                mViewState.value = mViewState.value?.copy(false, "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(false, null)
            }
            // A null response only sets the first field back to false.
            null -> {
                mViewState.value = mViewState.value?.copy(false, null)
            }
        }
    }
}
