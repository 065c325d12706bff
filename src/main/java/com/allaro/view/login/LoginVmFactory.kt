/*
 * Creates LoginViewModel instances for a ViewModelProvider, handing over the six repositories
 * given to this factory.
 */
package com.allaro.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.LoginSiswaRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository

class LoginVmFactory(private val dataDepRepo: DataDepRepository, private val  loginRepo: LoginSiswaRepository, private val  fcmRepo: FcmTokenRepository, private val  schoolConfigRepo: SchoolConfigRepository, private val  studentProfileRepo: StudentProfileRepository, private val settingRepo: SettingRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, so the
        // unchecked cast to T holds in every case that reaches it.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)){
            return LoginViewModel(dataDepRepo, loginRepo, fcmRepo, schoolConfigRepo, studentProfileRepo, settingRepo) as T
        }
        // Any requested class that LoginViewModel cannot be assigned to fails here with an
        // exception that has no message.
        throw IllegalArgumentException()
    }


}
