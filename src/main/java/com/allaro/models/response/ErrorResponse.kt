/*
 * Holds an error's title, message and icon; each may be null and defaults to empty.
 */
package com.allaro.models.response

data class ErrorResponse(
    val title: String? = "",
    val message: String? = "",
    val icon: String? = ""
)
