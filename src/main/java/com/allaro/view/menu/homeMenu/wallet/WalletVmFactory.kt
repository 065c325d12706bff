/*
 * Makes a WalletViewModel backed by the given BillsRepository for a ViewModelProvider. Requesting
 * any class not assignable from WalletViewModel throws IllegalArgumentException without a message.
 */
package com.allaro.view.menu.homeMenu.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.BillsRepository

class WalletVmFactory(private val billsRepo: BillsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WalletViewModel(billsRepo) as T
        }
        throw IllegalArgumentException()
    }
}
