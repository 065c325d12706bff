/*
 * Gives a ViewModelProvider a ParentsViewModel built on the given StudentProfileRepository. For
 * any class not assignable from ParentsViewModel, create throws IllegalArgumentException without a
 * message.
 */
package com.allaro.view.menu.profileMenu.parents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.StudentProfileRepository

class ParentsVmFactory(private val studentProfileRepo: StudentProfileRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ParentsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ParentsViewModel(studentProfileRepo) as T
        }
        throw IllegalArgumentException()
    }
}
