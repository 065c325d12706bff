package com.allaro.view.forgotPassword

import com.allaro.models.response.ForgotPasswordResponse

data class ForgotPasswordState(
    var loading: Boolean = false,
    val isInstanceCreated: ForgotPasswordResponse? = null,
    val error: String? = null
) {
    val result get() = isInstanceCreated
}
