package com.allaro.view.menu.homeMenu.paymentReportDetail

import com.allaro.models.response.BillReportResponse

data class PaymentReportDetailState(
    var loading:Boolean = false,
    var error:String? = null,
    var data: BillReportResponse? = null
)
