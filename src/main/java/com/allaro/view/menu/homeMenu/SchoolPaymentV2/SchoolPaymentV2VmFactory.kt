/*
 * Creates SchoolPaymentV2ViewModel on the given bills repository for a ViewModelProvider, and
 * throws for any other requested class.
 */
package com.allaro.view.menu.homeMenu.SchoolPaymentV2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.BillsRepository

class SchoolPaymentV2VmFactory(private val billsRepo: BillsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SchoolPaymentV2ViewModel::class.java)) {
            // The class test above is what backs this unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return SchoolPaymentV2ViewModel(billsRepo) as T
        }
        throw IllegalArgumentException()
    }
}
