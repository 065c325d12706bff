/*
 * A status flag and a message, both non-null, required at construction and reassignable.
 */
package com.allaro.models.response

data class StandartResponse(
    var status: Boolean,
    var message: String
)
