/*
 * Loads the settings screen's data once for the student `idSiswa`. It waits for three repository
 * fetches one after another. Each response then goes through a `when` over the `NetworkResponse`
 * subtypes, and the menu is fetched only after the school config succeeds. Each non-null outcome
 * writes `viewModel.mViewState` twice: first with the data or error text, then with that field
 * cleared, so the state ends with `isLoading` false. The order of the `when` blocks sets what
 * observers see: student profile, setting, school config, then menu.
 */
package com.allaro.view.menu.setting

import android.content.Context
import android.util.Log
import com.haroldadmin.cnradapter.NetworkResponse
import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.models.response.MenuResponse
import kotlinx.coroutines.CoroutineScope

// Loads setting, school config, student profile and menu for one student.
// Each result is published to the view state and then cleared again, so observers see it once.
internal class SettingLoadPageDataBlock(
  private val viewModel: SettingViewModel,
  private val idSiswa: String,
  private val context: Context
) : suspend (CoroutineScope) -> Unit {

  /**
   * All three requests finish before any result is shown, so one slow call delays every result.
   * Each later `copy` keeps the fields the earlier blocks left in place.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // `copy` is reached through `?.`, so if `mViewState` holds null, this write and all later ones
    // in this block keep it null.
    viewModel.mViewState.value = viewModel.mViewState.value?.copy(isLoading = true)
    // The response types are star-projected, so each body must be cast when it is used below. A
    // null return from the repository goes to the matching `null` branch.
    val settingResponse: NetworkResponse<*, *>? =
      viewModel.settingRepo.getNewSetting(idSiswa, context)
    val schoolConfigResponse: NetworkResponse<*, *>? =
      viewModel.schoolConfigRepo.getNewSchoolConfig(idSiswa, context)
    val studentProfileResponse: NetworkResponse<*, *>? =
      viewModel.studentProfileRepo.getNewStudentProfile(idSiswa, context)
    // The profile is handled first, even though it was fetched last.
    when (studentProfileResponse) {
      is NetworkResponse.Success -> {
        // If the body is not a `StudentProfile`, this cast throws, and the rest of `invoke`
        // (setting, config and menu) does not run.
        val studentProfileData = studentProfileResponse.body as StudentProfile
        viewModel.studentProfileRepo.saveStudentProfile(idSiswa, context, studentProfileData)
        // The profile is saved first, then every stored profile is read back from SQLite. The view
        // gets that whole list, not just the one fetched profile.
        val studentProfileList = viewModel.studentProfileRepo.getStudentProfileSqliteAll(context)
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            studentProfile = studentProfileList
          )
        // This write clears `studentProfile` right after it was shown, so later copies of the
        // state do not carry the list again.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            studentProfile = null
          )
      }
      is NetworkResponse.ServerError -> {
        // `ServerError.error` is nullable, hence the `?.`. A missing error logs the text "null".
        Log.e("error", studentProfileResponse.error?.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Internal Server Error!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.NetworkError -> {
        // `NetworkError.error` is non-null here, so its message is read without a safe call.
        Log.e("error", studentProfileResponse.error.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.UnknownError -> {
        // Each failure type has its own fixed user-facing text, set in the next write and cleared
        // in the one after.
        Log.e(
          "error",
          studentProfileResponse.error.message.toString()
        )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Terjadi Kesalahan!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      // With no response at all, only the flags are reset and no error text is shown.
      null -> {
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
    }

    when (settingResponse) {
      is NetworkResponse.Success -> {
        // The body is cast to a nullable `DataSiswa`, so a successful response with a null body
        // still builds a `Setting` for `idSiswa`.
        val setting = Setting(
          idSiswa,
          settingResponse.body as Setting.DataSiswa?
        )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            setting = setting
          )
        // Clears `setting` after it is shown, in the same way as the profile.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            setting = null
          )
      }
      is NetworkResponse.ServerError -> {
        // Same logging and message pattern as the profile block, applied to the setting response.
        Log.e("error", settingResponse.error?.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Internal Server Error!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.NetworkError -> {
        Log.e("error", settingResponse.error.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.UnknownError -> {
        Log.e(
          "error",
          settingResponse.error.message.toString()
        )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Terjadi Kesalahan!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      null -> {
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
    }

    // This stays null unless the school config succeeds, so any config failure sends the menu
    // `when` to its `null` branch.
    var menuResponse: NetworkResponse<*, *>? = null
    when (schoolConfigResponse) {
      is NetworkResponse.Success -> {
        // Save to Sqlite
        val schoolConfigData = schoolConfigResponse.body as SchoolConfig
        // The config is saved to SQLite before the menu request, so it is stored even if the menu
        // fetch fails.
        viewModel.schoolConfigRepo.saveSchoolConfigSqlite(idSiswa, context, schoolConfigData)
        // The menu key is `id_sem` turned into a string. For example, an `id_sem` of 3 asks for
        // menu "3".
        menuResponse = viewModel.menuRepo.getmenu(schoolConfigData.id_sem.toString())
        // `getmenu` has already returned at this point, so the config is shown only after the menu
        // request finishes.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            schoolConfig = schoolConfigData
          )
        // Clears `schoolConfig` after it is shown. The saved SQLite copy stays.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            schoolConfig = null
          )
      }
      is NetworkResponse.ServerError -> {
        // The config errors reuse the same three messages as the other sections.
        Log.e("error", schoolConfigResponse.error?.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Internal Server Error!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.NetworkError -> {
        Log.e("error", schoolConfigResponse.error.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.UnknownError -> {
        Log.e(
          "error",
          schoolConfigResponse.error.message.toString()
        )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Terjadi Kesalahan!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      null -> {
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
    }

    // This block runs after every config outcome, and sees a non-null response only after a
    // successful config.
    when (menuResponse) {
      is NetworkResponse.Success -> {
        // `isLoading` is set true here and turned false by the next write, with no suspension
        // between them.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = true, errorMessage = null)
        // A nullable cast, so a null body is shown as a null menu rather than throwing.
        val data = menuResponse.body as MenuResponse?
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            menu = data
          )
        // Clears `menu` after it is shown, which ends the last data update of the load.
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = null,
            menu = null
          )
      }
      is NetworkResponse.ServerError -> {
        // Menu failures log and show text the same way as the earlier sections.
        Log.e("error", menuResponse.error?.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Internal Server Error!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.NetworkError -> {
        Log.e("error", menuResponse.error.message.toString())
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Koneksi tidak stabil, Gagal Memuat data!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      is NetworkResponse.UnknownError -> {
        Log.e(
          "error",
          menuResponse.error.message.toString()
        )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(
            isLoading = false,
            errorMessage = "Terjadi Kesalahan!",
          )
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
      // This branch covers both a school config that did not succeed and `getmenu` returning null.
      // Only the flags are reset.
      null -> {
        viewModel.mViewState.value =
          viewModel.mViewState.value?.copy(isLoading = false, errorMessage = null)
      }
    }
  }
}
