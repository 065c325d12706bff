/*
 * Builds a SchoolPaymentViewModel on the given BillsRepository for a ViewModelProvider. Asking for
 * any class not assignable from SchoolPaymentViewModel throws IllegalArgumentException with no
 * message.
 */
package com.allaro.view.menu.homeMenu.schoolPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.BillsRepository

class SchoolPaymentVmFactory(private val billsRepo: BillsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SchoolPaymentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SchoolPaymentViewModel(billsRepo) as T
        }
        throw IllegalArgumentException()
    }
}
