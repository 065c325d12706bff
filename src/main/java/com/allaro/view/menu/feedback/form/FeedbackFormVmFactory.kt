/*
 * Supplies a FeedbackFormViewModel, built on the given student profile repository, to a
 * ViewModelProvider, and throws for any other requested class.
 */
package com.allaro.view.menu.feedback.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.StudentProfileRepository

class FeedbackFormVmFactory(private val studentProfileRepo: StudentProfileRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FeedbackFormViewModel::class.java)) {
            // The class test just above is what backs this unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return FeedbackFormViewModel(studentProfileRepo) as T
        }
        throw IllegalArgumentException()
    }
}
