/*
 * Builds the view model for the duty-and-theory screen. It passes in the three repositories that
 * the factory receives at construction.
 */
package com.allaro.view.menu.homeMenu.schoolDutyAndTheory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allaro.repository.DataDepRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentElearningRepository

class SchoolDutyAndTheoryVmFactory(
    private val dataDepRepo: DataDepRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
    private val studentElearningRepo: StudentElearningRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // The check accepts the view model class or any supertype of it.
        if (modelClass.isAssignableFrom(SchoolDutyAndTheoryViewModel::class.java))
            return SchoolDutyAndTheoryViewModel(dataDepRepo, schoolConfigRepo, studentElearningRepo) as T
        // Any other requested class ends in an exception with no message.
        throw IllegalArgumentException()
    }

}
