/*
 * Builds ForgotPasswordViewModel instances from the two repositories held by this factory, for
 * ViewModelProvider to call.
 */
package com.allaro.view.forgotPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.DataDepRepository
import com.allaro.repository.SettingRepository

class ForgotPasswordVmFactory(
    private val dataDepRepo : DataDepRepository,
    private val settingRepo : SettingRepository
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches any requested supertype of ForgotPasswordViewModel, such as ViewModel, so
        // the cast to T holds.
        if(modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java)){
            return ForgotPasswordViewModel(dataDepRepo, settingRepo) as T
        }
        // Any other class throws an exception with no message.
        throw IllegalArgumentException()
    }
}
