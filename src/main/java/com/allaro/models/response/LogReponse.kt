/*
 * A status flag and message pair; both are nullable, so check them before use.
 */
package com.allaro.models.response

data class LogReponse(
    var status: Boolean?,
    var message: String?
)
