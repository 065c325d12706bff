/*
 * Immutable UI state of the school payment screen: a loading flag, error text and the bills
 * response.
 */
package com.allaro.view.menu.homeMenu.SchoolPaymentV2

import com.allaro.models.response.PaymentV2Response

data class SchoolPaymentV2State(
    val loading: Boolean = false,
    val error: String? = null,
    val data: PaymentV2Response? = null
)
