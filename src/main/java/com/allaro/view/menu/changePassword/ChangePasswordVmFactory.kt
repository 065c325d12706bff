/*
 * Creates ChangePasswordViewModel with the given setting repository when a ViewModelProvider asks
 * for that class.
 */
package com.allaro.view.menu.changePassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.SettingRepository

class ChangePasswordVmFactory(private val settingRepo: SettingRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChangePasswordViewModel::class.java)) {
            // The class test above is what backs this cast.
            @Suppress("UNCHECKED_CAST")
            return ChangePasswordViewModel(settingRepo) as T
        }
        // A request for any other class throws.
        throw IllegalArgumentException()
    }
}
