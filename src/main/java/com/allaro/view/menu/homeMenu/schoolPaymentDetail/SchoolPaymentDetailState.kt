/*
 * Holds the screen state that the view model copies and republishes: a loading flag, a transient
 * error message, the bill response and the school configuration.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import com.allaro.models.SchoolConfig
import com.allaro.models.response.BillResponse

data class SchoolPaymentDetailState(
        var loading: Boolean = false,
        var error: String? = null,
        var data: BillResponse? = null,
        var schoolConfig: SchoolConfig? = null
)
