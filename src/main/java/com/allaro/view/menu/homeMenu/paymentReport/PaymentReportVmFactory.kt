/*
 * Builds a PaymentReportViewModel for a ViewModelProvider, passing along the general, bills and
 * school-config repositories given to this factory.
 */
package com.allaro.view.menu.homeMenu.paymentReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allaro.repository.BillsRepository
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository

class PaymentReportVmFactory(
    private val generalRepo: GeneralRepository,
    private val billRepo: BillsRepository,
    private val schoolConfigRepo: SchoolConfigRepository
) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The request matches PaymentReportViewModel or any supertype of it, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(PaymentReportViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return PaymentReportViewModel(generalRepo,billRepo,schoolConfigRepo) as T
        }
        // Any other requested class fails here, with no message.
        throw IllegalArgumentException()
    }
}
