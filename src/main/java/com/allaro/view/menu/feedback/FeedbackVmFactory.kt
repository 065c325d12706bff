/*
 * Gives a ViewModelProvider a FeedbackViewModel built on the supplied student profile repository.
 * Any other requested class causes an IllegalArgumentException.
 */
package com.allaro.view.menu.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.StudentProfileRepository

class FeedbackVmFactory(private val studentProfileRepo: StudentProfileRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FeedbackViewModel::class.java)) {
            // The class test just above is what backs this unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return FeedbackViewModel(studentProfileRepo) as T
        }
        throw IllegalArgumentException()
    }
}
