/*
 * Builds MainViewModel for a ViewModelProvider and hands it the four repositories this factory was
 * given.
 */
package com.allaro.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository

class MainVmFactory(private val settingRepo: SettingRepository, private val fcmTokenRepo: FcmTokenRepository, private val studentProfileRepo: StudentProfileRepository, private val schoolConfigRepo: SchoolConfigRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of MainViewModel, such as ViewModel
        // itself, is requested.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)){
            return MainViewModel(settingRepo, fcmTokenRepo, studentProfileRepo, schoolConfigRepo) as T
        }
        // Any other class makes the factory throw an IllegalArgumentException with no message.
        throw IllegalArgumentException()
    }


}
