/*
 * Looks up a school code on the central server and, when the server confirms it, saves the
 * returned service URLs to default shared preferences and points the app's repositories at that
 * school's server. The class is itself a suspend function taking a CoroutineScope, so a caller
 * runs it inside a coroutine. It reads the data repository and writes the view state, both held by
 * the SettingViewModel. Messages are posted to that state and cleared right away.
 */
package com.allaro.view.menu.setting

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.BaseApplication
import kotlinx.coroutines.CoroutineScope

internal class SettingSwitchSchoolBlock(
    private val context: Context,
    private val viewModel: SettingViewModel,
    private val depKode: String,
    private val isSwitchingSchool: Boolean,
    private val schoolName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Points the repository at the central URL first, so getDataDep asks the central server
        // rather than any school URL set by an earlier run.
        BaseApplication.initRepo(BaseApplication.centralUrl)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        val mViewState = viewModel.mViewState
        when(val result = viewModel.dataDepRepo.getDataDep(depKode)) {
            is NetworkResponse.Success -> {
                // A null auth counts as a failed lookup, the same as false.
                if (result.body.auth != true) {
                    mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Kode Sekolah Tidak Ditemukan")
                } else {
                    editor.putString("depUrl", result.body.dep_url)
                    editor.putString("paymentUrl", result.body.base_url_payment)
                    editor.putString("paymentUrlV2", result.body.get_route_payment_v2)
                    editor.putString("walletUrl", result.body.get_route_wallet)
                    editor.putString("ecommerceUrl", result.body.get_route_ecommerce)
                    editor.putString("elearningUrl", result.body.base_url_elearning)
                    editor.apply()

                    // apply has already updated the in-memory preferences, so this reads back the
                    // dep_url just stored.
                    val newUrl = sharedPreferences.getString("depUrl", null)
                    // For a depUrl X, the main repository uses X/v3/rest/ and the e-learning one
                    // uses X/v3/rest/ssapi_elearning/.
                    BaseApplication.initRepo("${newUrl}/v3/rest/")
                    BaseApplication.initElearningRepo("${newUrl}/v3/rest/ssapi_elearning/")
                    editor.commit()

                    if (isSwitchingSchool) {
                        // Only an explicit switch posts a message; otherwise a successful lookup
                        // leaves the view state untouched.
                        mViewState.value = mViewState.value?.copy(
                            isLoading = false,
                            errorMessage = null,
                            switchSchool = "Beralih ke $schoolName"
                        )

                        // Reset switchSchool message immediately after emitting it
                        mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null, switchSchool = null)
                    }
                }
            }
            is NetworkResponse.ServerError -> {
                // For ServerError the error body is nullable, hence the safe call.
                Log.e("error", result.error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Internal Server Error!")
                // The message is cleared right after it is set, so each error is a one-shot value
                // for observers.
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e("error", result.error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
            // Clears only the loading flag; no message is shown.
            null -> {
                mViewState.value = mViewState.value?.copy(isLoading = false, errorMessage = null)
            }
        }
    }
}
