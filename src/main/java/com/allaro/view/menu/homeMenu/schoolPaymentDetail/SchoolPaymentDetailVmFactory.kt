/*
 * Builds SchoolPaymentDetailViewModel for ViewModelProvider, handing it the two repositories given
 * to this factory so the view model can take constructor arguments.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.allaro.repository.BillsRepository
import com.allaro.repository.SchoolConfigRepository

class SchoolPaymentDetailVmFactory(private val billsRepo: BillsRepository,  private val schoolConfigRepo: SchoolConfigRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(SchoolPaymentDetailViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return SchoolPaymentDetailViewModel(billsRepo, schoolConfigRepo) as T
        }
        // Any other requested view model class reaches this line and throws.
        throw IllegalArgumentException()
    }
}
