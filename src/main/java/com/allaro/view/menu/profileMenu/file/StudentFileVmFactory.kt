/*
 * Supplies ViewModelProvider with StudentFileViewModel instances, each built from the two
 * repositories held by this factory.
 */
package com.allaro.view.menu.profileMenu.file

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository

class StudentFileVmFactory(
    private val studentRepo: StudentProfileRepository,
    private val schoolConfigRepo: SchoolConfigRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches supertypes of StudentFileViewModel, so the cast below holds.
        if (modelClass.isAssignableFrom(StudentFileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StudentFileViewModel(studentRepo, schoolConfigRepo) as T
        }
        // Any other class fails, with no message.
        throw IllegalArgumentException()
    }
}
