/*
 * Holds the payment report screen's state: a loading flag, error text, school year options, the
 * chosen index and bill counts.
 */
package com.allaro.view.menu.homeMenu.paymentReport

import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.SchoolYearFilterResponse

data class PaymentReportState(
    var isLoading: Boolean,
    var errorMessage: String? = null,
    var schoolYears: List<SchoolYearFilterResponse>? = null,
    var selectedPosition: Int? = null,
    var countBillReport: CountBillReportResponse? = null
) {
    /**
     * These getters re-read the mutable properties on every access, so they reflect later
     * reassignments.
     */
    val loading get() = isLoading
    val error get() = errorMessage
    val schoolYear get() = schoolYears
    val position get() = selectedPosition
    val data get() = countBillReport
}
