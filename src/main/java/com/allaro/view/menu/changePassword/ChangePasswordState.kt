/*
 * Holds a loading flag and optional error or success messages for password changes.
 */
package com.allaro.view.menu.changePassword

data class ChangePasswordState(
    var loading: Boolean = false,
    var error: String? = null,
    var success: String? = null
)
