/*
 * Holds the same fields as Bill plus kewajiban_bulan_tahun, each nullable and mutable.
 */
package com.allaro.models.response.bills

data class MonthlyBill(
    var kewajiban_nama: String?,
    var kewajiban_bulan_tahun :String?,
    var nominal: Int?,
    var nominal_tagihan: String?,
    var id_billing: String?,
    var id_billing_indomaret: String?
)
