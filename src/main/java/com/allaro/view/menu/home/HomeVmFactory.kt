/*
 * Builds HomeViewModel for a ViewModelProvider from five repositories held by the factory: student
 * profile, notification, school config, menu and DataDepRepository.
 */
package com.allaro.view.menu.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository

class HomeVmFactory(private val studentProfileRepo: StudentProfileRepository, private val notificationRepo: NotificationRepository, private val schoolConfigRepo: SchoolConfigRepository, private val menuRepo: MenuRepository, private val dataDepRepo: DataDepRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This test also matches a request for a supertype such as ViewModel, because it checks
        // whether HomeViewModel is assignable to the requested class.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)){
            return HomeViewModel(studentProfileRepo, notificationRepo, schoolConfigRepo, menuRepo, dataDepRepo) as T
        }
        // Any other class ends in an IllegalArgumentException with no message.
        throw IllegalArgumentException()
    }


}
