/*
 * Switches the active student account to that student's school. It starts from the central API,
 * reads the student's school config from the local database and asks the data repository for that
 * school's endpoints. On an authorised reply it stores the URLs in default shared preferences,
 * points the repositories at the school's URL and reloads notifications and their count. Each
 * outcome ends by updating the view model's state, and error messages are set and then cleared
 * straight away.
 */
package com.allaro.view.menu.notification

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.BaseApplication
import com.allaro.services.sqliteservices.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Implemented as a suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected; the scope argument is not used inside.
 */
internal class NotificationSwitchAccountBlock(
    private val context: Context,
    private val idSiswa: String,
    private val viewModel: NotificationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Central API is used until the school's own URL is known
        BaseApplication.initRepo(BaseApplication.centralUrl)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor  = preferences.edit()

        // Looked up by the student id; the result is nullable, hence the safe calls below.
        val data    = AppDatabase(context).schoolConfigDao().findByIdSiswa(idSiswa)

        val dep = viewModel.dataDepRepo.getDataDep(data?.dep_kode.toString())

        // These two values are only staged here. Nothing reaches storage unless the
        // authorised-success branch calls apply, so every other outcome drops them.
        editor.putInt("idAkt", data?.id_akt!!.toInt())
        editor.putString("depkode", data?.dep_kode)

        when (dep) {
            is NetworkResponse.Success -> {
                if(dep.body.auth == true){
                        editor.putString("depUrl", dep.body.dep_url)
                        editor.putString("paymentUrl", dep.body.base_url_payment)
                        editor.putString("paymentUrlV2", dep.body.get_route_payment_v2)
                        editor.putString("elearningUrl", dep.body.base_url_elearning)
                        editor.putString("walletUrl", dep.body.get_route_wallet)
                        editor.putString("ecommerceUrl", dep.body.get_route_ecommerce)
                        editor.putString("idSiswa", idSiswa)
                        editor.apply()
                        // apply updates the in-memory preferences at once, so this read returns
                        // the depUrl stored just above.
                        val urlSekolah = preferences.getString("depUrl", null)

                        // The main repository base is depUrl followed by "/v3/rest/", and the
                        // e-learning base adds "ssapi_elearning/" after that.
                        BaseApplication.initRepo("${urlSekolah}/v3/rest/")

                        BaseApplication.initElearningRepo("${urlSekolah}/v3/rest/ssapi_elearning/")

                        // Only refresh once the switched school settings are stored
                        if (editor.commit()) {
                            // commit writes the same edits synchronously, and its boolean result
                            // gates this refresh. Setting switch to the notice and then back to
                            // null emits the notice once, so it does not carry into later states.
                            viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null, switch = "Beralih ke ${data?.siswa_nama}")
                            viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null, switch = null)
                            viewModel.getNotification(idSiswa, context)
                            viewModel.getNotifCount(idSiswa)
                        }
                    }else{
                        // Reached when auth is false or null, meaning the school code was not
                        // accepted.
                        viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = "Kode Sekolah Tidak Ditemukan")
                    }
                }
            is NetworkResponse.ServerError  -> {
                // The server, network and unknown error branches each log the error and show a
                // message. A second state update then clears the message so it appears once.
                Log.e( "error", dep.error?.message.toString())
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = "Internal Server Error!")
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.NetworkError -> {
                Log.e( "error", dep.error.message.toString())
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = "Koneksi tidak stabil, Gagal Memuat data!")
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null)
            }
            is NetworkResponse.UnknownError -> {
                Log.e( "error", dep.error.message.toString())
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = "Terjadi Kesalahan!")
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null)
            }
            // No request result at all; loading simply stops with no message.
            null -> {
                viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = false, message = null)
            }
        }
    }
}
