/*
 * Loads a student's profile, school config and menu, fetches a notification count, and uploads a
 * profile photo, and publishes every outcome through one LiveData of ProfileFragmentState. Each
 * public method launches a coroutine in viewModelScope, calls a repository, and branches on the
 * four NetworkResponse cases plus an else. Results and error texts are sent as one-shot events: a
 * field is set and then reset to null, so active observers see the value once and a late
 * subscriber only sees the cleared state. Every update copies the current state, so fields left by
 * one call stay in place while another call changes other fields.
 */
package com.allaro.view.menu.profile

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.Image
import com.allaro.models.response.MenuResponse
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import java.io.ByteArrayOutputStream
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The four repositories are supplied from outside; apart from them, mViewState is the only state
 * this class holds.
 */
class ProfileFragmentViewModel(private val studentRepo: StudentProfileRepository,
                               private val schoolConfigRepo: SchoolConfigRepository,
                               private val notificationRepo: NotificationRepository,
                               private val menuRepo: MenuRepository) : ViewModel() {

    /**
     * Starts non-null with isLoading false, so the ?.copy calls below have a state to copy; if the
     * value were ever null, every ?.copy would keep it null.
     */
    private val mViewState = MutableLiveData<ProfileFragmentState>().apply { value = ProfileFragmentState(isLoading = false) }
    val viewState: LiveData<ProfileFragmentState> get() = mViewState

    /**
     * The profile and school config requests run first. The menu request runs only when the config
     * succeeded, because it needs the config's id_sem. Successes reach the state after 500 ms
     * (profile) or 1000 ms (config and menu), but failures are reported at once, so an error can
     * arrive before an earlier success is shown.
     */
    fun getData(idSiswa: String, context: Context) = viewModelScope.launch {
        // When all three requests succeed, isLoading first goes back to false in the 500 ms
        // profile callback. On any failure, the matching branch clears it straight away.
        mViewState.value = mViewState.value?.copy(isLoading = true)
        // Both calls finish before either result is checked, so a failed profile request does not
        // stop the config and menu requests.
        val student = studentRepo.getStudentProfileCache(idSiswa, context)
        val config = schoolConfigRepo.getSchoolConfig(idSiswa, context)
        // stays null unless the school config was loaded
        var menuresp: NetworkResponse<MenuResponse, *>? = null

        // Each of the three blocks emits its own error, so if several requests fail, the observer
        // gets several error events in a row.
        when(student){
            is NetworkResponse.Success -> {
                val dataProfile = student.body
                Log.e("profile", dataProfile.toString())
                // The profile is saved before the delayed emission, so the stored copy is written
                // at once while the UI update waits 500 ms.
                studentRepo.saveStudentProfile(idSiswa, context, dataProfile)
                // Posted to the main looper, so both assignments run back to back on the main
                // thread. The second one resets studentData to null, which turns the profile into
                // a one-shot event.
                Handler(Looper.getMainLooper()).postDelayed({
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, studentData = dataProfile)
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, studentData = null)
                }, 500)
            }
            is NetworkResponse.ServerError -> {
                val error = student.error
                Log.e("error", error?.message.toString())
                // The error text is emitted and cleared on the next line, so an observer must
                // react to it as it arrives; every failure branch in this class uses the same
                // pair.
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError ->{
                val error = student.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError ->{
                val error = student.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }

        // Only this branch assigns menuresp. In every other case it stays null, which sends the
        // menu block to its else branch, and that branch only clears loading and error.
        when(config){
            is NetworkResponse.Success -> {
                val data = (config.body)
                schoolConfigRepo.saveSchoolConfigSqlite(idSiswa, context, data)
                Log.e("profile", data.toString())
                // The menu call is awaited here, before the config is shown, using this config's
                // id_sem converted to text.
                menuresp = menuRepo.getmenu(data.id_sem.toString())
                // Posted with a 1000 ms delay. The menu callback below is posted later with the
                // same delay on the same main looper queue, so the config is delivered before the
                // menu.
                Handler(Looper.getMainLooper()).postDelayed({
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, schoolConfig = data)
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, schoolConfig = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                val error = config.error
                Log.e("error", error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError ->{
                val error = config.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError ->{
                val error = config.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }

        // menuresp is null unless the config succeeded. Null matches none of the is checks, so it
        // falls through to else.
        when(menuresp){
            is NetworkResponse.Success -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    // menuresp is a local var captured by this lambda, and Kotlin does not
                    // smart-cast a captured var inside a lambda, so the Success type is cast
                    // explicitly. The menu is then cleared on the next line to make it a one-shot
                    // event.
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, menu = (menuresp as NetworkResponse.Success<MenuResponse, *>).body)
                    mViewState.value = mViewState.value?.copy(isLoading = false, error = null, menu = null)
                }, 1000)
            }
            is NetworkResponse.ServerError -> {
                val error = menuresp.error
                Log.e("error", error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError ->{
                val error = menuresp.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError ->{
                val error = menuresp.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }

    }

    /**
     * Unlike the other methods, this one does not touch isLoading when it starts or when it
     * succeeds; it only sets isLoading to false in its failure branches and in else.
     */
    fun getNotifCount(idSiswa: String) = viewModelScope.launch {
        mViewState.value = mViewState.value?.copy(notifCount = null)
        val response = notificationRepo.getCountNotification(idSiswa)
        when(response){
            is NetworkResponse.Success -> {
                val dataCount = response.body
                // The count is emitted and cleared right away with no Handler delay, unlike the
                // results in getData.
                mViewState.value = mViewState.value?.copy(error = null, notifCount = dataCount)
                mViewState.value = mViewState.value?.copy(error = null, notifCount = null)
            }
            is NetworkResponse.ServerError -> {
                val error = response.error
                Log.e("error", error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError ->{
                val error = response.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError ->{
                val error = response.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }
    }

    /**
     * Compresses the bitmap to JPEG, Base64-encodes it, and uploads it under a name taken from the
     * current time; the server's message is then emitted as successText.
     */
    fun uploadImage(bitmap: Bitmap, idSiswa: String, context: Context) = viewModelScope.launch {
        // Sets isLoading to true and forces schoolConfig to null before the work starts; every
        // result branch below sets isLoading back to false.
        mViewState.value = mViewState.value?.copy(isLoading = true, schoolConfig = null)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting, so this gives the largest output the format
        // produces for this bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream)
        val  imageBytes: ByteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT adds line breaks to the output, and the encoded text is about a third
        // larger than imageBytes. For example, 3000 bytes become 4000 Base64 characters plus the
        // inserted newlines.
        val  encodeImage: String = Base64.encodeToString(imageBytes, Base64.DEFAULT)

        val calendar: Calendar = Calendar.getInstance()
        val millis: Long = calendar.getTimeInMillis()
        // The name is the current time in milliseconds written as a decimal string, so two uploads
        // in the same millisecond get the same name.
        val imageName = millis.toString()
        val response = studentRepo.uploadImage(idSiswa, Image(imageName, encodeImage))
        when(response){
            is NetworkResponse.Success -> {
                val data = response.body
                Log.d("upload", data.toString())
                // successText comes from the upload response's message field and is reset on the
                // next line, like the other one-shot fields.
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null, successText = data.message)
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null, successText = null)
            }
            is NetworkResponse.ServerError -> {
                val error = response.error
                Log.e("error", error?.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Internal Server Error!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.NetworkError ->{
                val error = response.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Koneksi tidak stabil, Gagal Memuat data!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            is NetworkResponse.UnknownError ->{
                val error = response.error
                Log.e("error", error.message.toString())
                mViewState.value = mViewState.value?.copy(isLoading = false, error = "Terjadi Kesalahan!")
                mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
            }
            else -> mViewState.value = mViewState.value?.copy(isLoading = false, error = null)
        }
    }


}
