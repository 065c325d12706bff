/*
 * Holds two nullable counts, stored as strings rather than numbers.
 */
package com.allaro.models.response

data class CountBillReportResponse (
    var count_bulanan: String?,
    var count_insidentil: String?
)
