/*
 * Holds a loading flag, error message and bill report; loading, error and data are read-only
 * aliases of them.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail

import com.allaro.models.response.BillReportResponse

data class PaymentReportDetailState(
    var isLoading:Boolean = false,
    var errorMessage:String? = null,
    var billsReport: BillReportResponse? = null
) {
    val loading get() = isLoading
    val error get() = errorMessage
    val data get() = billsReport
}
