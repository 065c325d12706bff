/*
 * Supplies AbsentDataViewModel instances to ViewModelProvider, built with the general and absent
 * repositories given to the factory; requests for other classes fail.
 */
package com.allaro.view.menu.homeMenu.absentData

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.AbsentRepository
import com.allaro.repository.GeneralRepository

@Suppress("UNCHECKED_CAST")
class AbsentDataVmFactory(
    private val generalRepo: GeneralRepository,
    private val absentRepo: AbsentRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // True when the requested class is AbsentDataViewModel or one of its supertypes; the
            // cast to T is unchecked, hence the suppression.
            if (modelClass.isAssignableFrom(AbsentDataViewModel::class.java)) {
                return AbsentDataViewModel(
                    generalRepo,
                    absentRepo
                ) as T
            } else {
                // Thrown without a message for any other requested class.
                throw IllegalArgumentException()
            }
        }
}
