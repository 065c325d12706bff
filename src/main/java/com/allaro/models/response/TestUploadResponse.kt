/*
 * Holds an upload reply's error flag, success text and message, all nullable.
 */
package com.allaro.models.response

data class TestUploadResponse(
    var error: Boolean?,
    var success: String?,
    var message: String?
)
