/*
 * One snapshot of the ecommerce screen: loading flag, error message and fetched response.
 */
package com.allaro.view.menu.homeMenu.ecommerce

import com.allaro.models.response.EcommerceResponse

data class EcommerceState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: EcommerceResponse? = null
)
