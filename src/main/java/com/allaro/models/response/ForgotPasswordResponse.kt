/*
 * Holds read-only, nullable error, status, email and message fields of a response.
 */
package com.allaro.models.response

data class ForgotPasswordResponse(
    val error: Boolean?,
    val error_msg: String?,
    val status: Boolean?,
    val siswa_email: String?,
    val msg: String?
)
