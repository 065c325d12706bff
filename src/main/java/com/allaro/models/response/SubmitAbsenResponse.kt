/*
 * Status here is a nullable string, not a flag; error defaults to false when omitted.
 */
package com.allaro.models.response

data class SubmitAbsenResponse(
    var status: String?,
    var msg: String?,
    var error: Boolean = false
)
