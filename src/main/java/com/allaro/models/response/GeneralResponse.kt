/*
 * Holds a mutable response whose four fields all have non-null defaults.
 */
package com.allaro.models.response

data class GeneralResponse(
    var status: String? = "",
    var result: Boolean? = false,
    var error:  Boolean? = false,
    var message:  String? = ""
)
