/*
 * Creates EcommerceViewModel on the given bills repository for a ViewModelProvider, and throws for
 * any other class.
 */
package com.allaro.view.menu.homeMenu.ecommerce

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.BillsRepository

class EcommerceVmFactory(private val billsRepo: BillsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EcommerceViewModel::class.java)) {
            // The class test above is what backs this unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return EcommerceViewModel(billsRepo) as T
        }
        throw IllegalArgumentException()
    }
}
