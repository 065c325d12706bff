package com.allaro.view.login

data class LoginState(
    var loading: Boolean = false,
    var error: String? = null,
    var success: String? = null
)
