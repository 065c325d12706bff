/*
 * Immutable result with a status flag and optional url, plus error details; only error lacks a
 * default and must be passed.
 */
package com.allaro.models.response

data class PdfResponse(
    val status: Boolean = false,
    val url: String? = null,
    val error: Boolean?,
    val error_msg: String? = null
)
