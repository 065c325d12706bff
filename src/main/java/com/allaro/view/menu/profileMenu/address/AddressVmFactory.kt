/*
 * Builds AddressViewModel for ViewModelProvider, passing both repositories held by the factory
 * into each new view model it creates.
 */
package com.allaro.view.menu.profileMenu.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository

class AddressVmFactory(
    private val studentProfileRepo: StudentProfileRepository,
    private val generalRepo:GeneralRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AddressViewModel or one of its supertypes; any other class
        // falls through to the exception below, which carries no message.
        if (modelClass.isAssignableFrom(AddressViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AddressViewModel(studentProfileRepo, generalRepo) as T
        }
        throw IllegalArgumentException()
    }
}
