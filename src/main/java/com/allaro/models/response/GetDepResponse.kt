/*
 * Holds auth plus several URL and route strings. Every field is nullable, so readers must handle
 * null.
 */
package com.allaro.models.response

data class GetDepResponse(
    var auth: Boolean?,
    var dep_url: String?,
    var base_url_payment: String?,
    var get_route_payment_v2: String?,
    var get_route_wallet: String?,
    var get_route_ecommerce: String?,
    var base_url_elearning: String?
)
