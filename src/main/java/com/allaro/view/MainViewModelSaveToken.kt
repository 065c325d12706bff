/*
 * Sends a new FCM token to the server through the view model's token repository and reacts to the
 * outcome. A save counts as successful only when the server's error flag is exactly false; the
 * token is then stored in default shared preferences under fcmTokenOld. On a failure type, a fixed
 * error message is written into the view model's state and cleared again at once.
 */
package com.allaro.view

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse

suspend fun saveTokenRequest(context: Context?, vm: MainViewModel, idSiswa: String, secureId: String, fcmTokenNew: String) {
    val mViewState = vm.mViewState
    when (val res = vm.fcmTokenRepo.saveFcmToken(idSiswa, secureId, fcmTokenNew)) {
        is NetworkResponse.Success -> {
            // A null flag fails this test just as true does.
            if (res.body.error == false) {
                // With a null context, the server call still happens, but the token is not stored
                // locally.
                context?.let {
                    val editor = PreferenceManager.getDefaultSharedPreferences(it).edit()
                    editor.putString("fcmTokenOld", fcmTokenNew)
                    editor.apply()
                }
            } else {
                // Only clears any earlier error; nothing is reported for the rejected save.
                mViewState.value = mViewState.value?.copy(errorMessage = null)
            }
        }
        is NetworkResponse.ServerError -> {
            Log.e("error", res.error?.message.toString())
            // LiveData setValue notifies active observers at once, so they see this message before
            // the next write resets it. Observers that start later see null.
            mViewState.value =
                mViewState.value?.copy(errorMessage = "Internal Server Error!")

            mViewState.value = mViewState.value?.copy(errorMessage = null)
        }
        is NetworkResponse.NetworkError -> {
            Log.e("error", res.error?.message.toString())
            mViewState.value =
                mViewState.value?.copy(errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")

            mViewState.value = mViewState.value?.copy(errorMessage = null)
        }
        is NetworkResponse.UnknownError -> {
            Log.e("error", res.error?.message.toString())
            mViewState.value =
                mViewState.value?.copy(errorMessage = "Terjadi Kesalahan!")

            mViewState.value = mViewState.value?.copy(errorMessage = null)
        }
        else -> {
            // Any other response type just clears the error message.
            mViewState.value =
                mViewState.value?.copy(errorMessage = null)
        }
    }
}
