/*
 * Builds a ProfileFragmentViewModel for ViewModelProvider from the four repositories this factory
 * holds.
 */
package com.allaro.view.menu.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository

class ProfileFragmentVmFactory(
    private val studentRepo: StudentProfileRepository,
    private val schoolRepo: SchoolConfigRepository,
    private val notificationRepo: NotificationRepository,
    private val menuRepo: MenuRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when the requested class is ProfileFragmentViewModel or one of its
        // supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ProfileFragmentViewModel::class.java)) {
            return ProfileFragmentViewModel(studentRepo, schoolRepo, notificationRepo, menuRepo) as T
        }
        // Any unrelated requested class fails here with an exception that carries no message.
        throw IllegalArgumentException()
    }
}
