/*
 * Holds the loading flag, error text and bill result for the payment screen.
 */
package com.allaro.view.menu.homeMenu.schoolPayment

import com.allaro.models.response.CountBillResponse

data class SchoolPaymentState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: CountBillResponse? = null
)
