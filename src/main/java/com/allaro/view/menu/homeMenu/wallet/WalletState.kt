/*
 * Groups a loading flag, an optional error message and an optional WalletResponse into one mutable
 * value.
 */
package com.allaro.view.menu.homeMenu.wallet

import com.allaro.models.response.WalletResponse

data class WalletState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: WalletResponse? = null
)
