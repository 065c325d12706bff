/*
 * Creates a PersonalViewModel from the two repositories passed in and rejects requests for any
 * other class.
 */
package com.allaro.view.menu.profileMenu.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository

class PersonalVmFactory(
    private val studentProfileRepo: StudentProfileRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for PersonalViewModel itself or any of its supertypes, which keeps the unchecked
        // cast to T valid.
        if (modelClass.isAssignableFrom(PersonalViewModel::class.java)) {
            return PersonalViewModel(studentProfileRepo, schoolConfigRepo) as T
        } else {
            // The exception carries no message.
            throw IllegalArgumentException()
        }
    }
}
