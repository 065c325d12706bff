/*
 * A mutable id and name pair, where either value may be null.
 */
package com.allaro.models.response

data class ProvinceResponse(
    var id: Int?,
    var name: String?
)
