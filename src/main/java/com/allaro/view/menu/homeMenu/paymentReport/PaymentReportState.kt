package com.allaro.view.menu.homeMenu.paymentReport

import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.SchoolYearFilterResponse

data class PaymentReportState(
    var loading: Boolean,
    var error: String? = null,
    var schoolYear: List<SchoolYearFilterResponse>? = null,
    var position: Int? = null,
    var data: CountBillReportResponse? = null
)
