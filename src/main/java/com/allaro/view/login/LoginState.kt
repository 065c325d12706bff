/*
 * Holds the login screen's loading flag and optional error or success messages.
 */
package com.allaro.view.login

data class LoginState(
    var isLoading: Boolean = false,
    var error: String? = null,
    var success: String? = null
) {
    val loading get() = isLoading
}
