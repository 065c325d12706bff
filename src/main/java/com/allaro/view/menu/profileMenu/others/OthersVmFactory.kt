/*
 * Builds OthersViewModel instances for a ViewModelProvider, passing each one the student profile
 * and general repositories given to this factory.
 */
package com.allaro.view.menu.profileMenu.others

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository

class OthersVmFactory(
    private val studentProfileRepo: StudentProfileRepository,
    private val generalRepo: GeneralRepository
): ViewModelProvider.Factory{

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check accepts OthersViewModel or any of its supertypes; any other requested class
        // throws an IllegalArgumentException with no message.
        if(!modelClass.isAssignableFrom(OthersViewModel::class.java)){
            throw IllegalArgumentException()
        }
        return OthersViewModel(studentProfileRepo, generalRepo) as T
    }
}
