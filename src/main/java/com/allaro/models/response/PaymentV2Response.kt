/*
 * Holds a nullable status flag and a nullable string payload, both reassignable after
 * construction.
 */
package com.allaro.models.response

data class PaymentV2Response(
    var status: Boolean?,
    var data: String?
)
