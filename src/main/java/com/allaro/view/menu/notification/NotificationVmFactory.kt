/*
 * Builds NotificationViewModel instances for a ViewModelProvider, passing in the four repositories
 * it received at construction.
 */
package com.allaro.view.menu.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository

class NotificationVmFactory(
    private val notificationRepo: NotificationRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val menuRepo: MenuRepository,
    private val dataDepRepo : DataDepRepository
): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is true when the requested class is NotificationViewModel itself or one of
        // its supertypes, so the cast below holds.
        if(modelClass.isAssignableFrom(NotificationViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(notificationRepo, schoolConfigRepo, menuRepo,dataDepRepo) as T
        }
        // Any other requested class throws an IllegalArgumentException with no message.
        throw IllegalArgumentException()
    }
}
