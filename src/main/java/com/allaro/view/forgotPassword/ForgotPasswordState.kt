/*
 * Holds the loading flag, optional reset response and optional error, and result returns the
 * response.
 */
package com.allaro.view.forgotPassword

import com.allaro.models.response.ForgotPasswordResponse

data class ForgotPasswordState(
    var loading: Boolean = false,
    val resetResponse: ForgotPasswordResponse? = null,
    val error: String? = null
) {
    val result get() = resetResponse
}
