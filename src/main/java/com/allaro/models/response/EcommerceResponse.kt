/*
 * Wraps a Results payload with code, message, status and timestamp, none nullable.
 */
package com.allaro.models.response

data class EcommerceResponse(
    val code: Int,
    val message: String,
    val results: Results,
    val status: String,
    val timestamp: String
)
