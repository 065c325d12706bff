/*
 * Drives an address-editing screen by loading a student profile, then a province list, optionally
 * a city list, and by saving an address, with every result published through one AddressState
 * LiveData. Each operation sets the boolean first field of the state to true, awaits a repository
 * call in viewModelScope, and then writes the outcome. Payloads and error messages are written and
 * then cleared in the next write, so observers active at that moment receive them once as events.
 * Profile loading chains into province loading, and both profile and list results are delayed on
 * the main looper before they are published.
 */
package com.allaro.view.menu.profileMenu.address

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.post.AddressPost
import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Owns the screen state and depends on two repositories, one for profile reads and writes and one
 * for the province and city lookups.
 */
class AddressViewModel(private val studentProfileRepo: StudentProfileRepository, private val generalRepo: GeneralRepository) : ViewModel() {

    /**
     * All writes use copy on the current value through ?., so if the value were ever null every
     * update below would silently produce null.
     */
    private val mViewState: MutableLiveData<AddressState> = MutableLiveData()

    init {
        // Seeds the state with the flag off, so the first copy call has a value to copy from.
        mViewState.value = AddressState(false)
    }

    fun getViewState(): LiveData<AddressState> {
        return mViewState
    }

    /**
     * Nulls any earlier profile payload while setting the flag. A Success result is published 300
     * ms later and then triggers getProvince, so the province request starts only after the
     * profile has been delivered.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(true, getData = null)
        when (val response = studentProfileRepo.getStudentProfile(idSiswa, context)) {
            is NetworkResponse.Success -> {
                // A Handler on the main looper keeps the delayed LiveData writes on the main
                // thread, as setValue requires.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        // deliver the loaded profile, then reset it in the state
                        mViewState.value = mViewState.value?.copy(false, null, getData = response.body)
                        mViewState.value = mViewState.value?.copy(false, null, getData = null)
                        // The province request runs as its own coroutine, so its loading flag and
                        // results come after the profile has been cleared.
                        getProvince()
                    },
                    300
                )
            }
            is NetworkResponse.ServerError -> {
                // ServerError carries a nullable error, so a missing body logs the text "null"
                // rather than throwing.
                Log.e("error", response.error?.message.toString())
                mViewState.value = mViewState.value?.copy(false, "Internal Server Error!")
                // Clearing the message right after setting it keeps a recreated observer from
                // showing the same error again.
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
            // A null response has no failure to report, so the code only turns the flag off and
            // sets no message.
            null -> {
                mViewState.value = mViewState.value?.copy(false, null)
            }
        }
    }

    /**
     * The province result is published after a 1000 ms delay and then reset to null in the same
     * way as the profile.
     */
    fun getProvince() = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(true)
        when (val response = generalRepo.getProvince()) {
            is NetworkResponse.Success -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        mViewState.value = mViewState.value?.copy(false, null, getProvince = response.body)
                        mViewState.value = mViewState.value?.copy(false, null, getProvince = null)
                    },
                    1000
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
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
            null -> {
                mViewState.value = mViewState.value?.copy(false, null)
            }
        }
    }

    fun getCity(idProvince: Int) = viewModelScope.launch {
        // Also nulls getProvince while setting the flag, so no province list is left in the state
        // while cities load for idProvince.
        mViewState.value = mViewState.value?.copy(true, getProvince = null)
        when (val response = generalRepo.getCity(idProvince)) {
            is NetworkResponse.Success -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        mViewState.value = mViewState.value?.copy(false, null, getCity = response.body)
                        mViewState.value = mViewState.value?.copy(false, null, getCity = null)
                    },
                    1000
                )
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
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
            null -> {
                mViewState.value = mViewState.value?.copy(false, null)
            }
        }
    }

    /**
     * Logs the outgoing AddressPost before sending it through the profile repository.
     */
    fun saveAddressData(data: AddressPost, context: Context) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(true)
        Log.d("data", data.toString())
        when (val response = studentProfileRepo.saveAddressData(data, context)) {
            is NetworkResponse.Success -> {
                // A Success response can still carry status "error", and in that case the body's
                // message is shown as the error text.
                if(response.body.status == "error") {
                    // cancel only marks the job as cancelled, and the assignments below have no
                    // suspension point, so they still run before the explicit return ends the
                    // block.
                    cancel("gagal menyimpan data")
                    mViewState.value = mViewState.value?.copy(false, response.body.message)
                    mViewState.value = mViewState.value?.copy(false, null)
                    return@launch
                }
                // The saveAddress message is never reset to null, so it stays in every later copy
                // of the state until another write replaces it.
                mViewState.value = mViewState.value?.copy(false, null, saveAddress = response.body.message)
            }
            is NetworkResponse.ServerError -> {
                Log.e("error", response.error?.message.toString())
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
            null -> {
                mViewState.value = mViewState.value?.copy(false, null)
            }
        }
    }
}
