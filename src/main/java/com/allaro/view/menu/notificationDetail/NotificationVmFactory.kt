/*
 * Supplies a NotificationDetailViewModel built on the given NotificationRepository to a
 * ViewModelProvider. For any requested class not assignable from NotificationDetailViewModel,
 * create throws IllegalArgumentException with no message.
 */
package com.allaro.view.menu.notificationDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.NotificationRepository

class NotificationVmFactory(private val notificationRepo: NotificationRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NotificationDetailViewModel(notificationRepo) as T
        }
        throw IllegalArgumentException()
    }
}
