/*
 * Pairs a nullable numeric month_id with its nullable month_name.
 */
package com.allaro.models.response

data class MonthFilterResponse(
    var month_id: Int?,
    var month_name: String?
)
