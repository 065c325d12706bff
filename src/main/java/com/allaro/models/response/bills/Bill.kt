/*
 * Holds one bill record as a data class with every field nullable and mutable.
 */
package com.allaro.models.response.bills

data class Bill(
    var kewajiban_nama: String?,
    var nominal: Int?,
    var nominal_tagihan: String?,
    var id_billing: String?,
    var id_billing_indomaret: String?
)
