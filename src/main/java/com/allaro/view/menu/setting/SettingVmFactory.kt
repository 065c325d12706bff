/*
 * Builds the settings view model by passing the seven repositories given at construction, in
 * order, to its constructor.
 */
package com.allaro.view.menu.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository

class SettingVmFactory(
    private val dataDepRepo : DataDepRepository,
    private val schoolConfigRepo : SchoolConfigRepository,
    private val studentProfileRepo : StudentProfileRepository,
    private val fcmTokenRepo : FcmTokenRepository,
    private val settingRepo : SettingRepository,
    private val notificationRepo : NotificationRepository,
    private val menuRepo : MenuRepository,
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of SettingViewModel, such as ViewModel
        // itself, so a request for a base type still gets a SettingViewModel.
        if (modelClass.isAssignableFrom(SettingViewModel::class.java)){
            // This unchecked cast holds because the check above ensures T is SettingViewModel or a
            // supertype of it.
            return SettingViewModel(
                dataDepRepo,
                schoolConfigRepo,
                studentProfileRepo,
                fcmTokenRepo,
                settingRepo,
                notificationRepo,
                menuRepo,
            ) as T
        }
        // Any other requested class ends in an exception with no message.
        throw IllegalArgumentException()
    }
}
