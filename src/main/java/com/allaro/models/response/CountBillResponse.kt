/*
 * Holds nullable counts and sums for both bill groups as strings.
 */
package com.allaro.models.response

data class CountBillResponse (
    var count_tagihan_bulanan: String?,
    var count_tagihan_insidentil: String?,
    var sum_tagihan_bulanan: String?,
    var sum_tagihan_insidentil: String?,
)
