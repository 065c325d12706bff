/*
 * Holds one bill entry of a report as mutable, nullable fields; nominal is a number while the
 * other amounts are strings.
 */
package com.allaro.models.response.billsreport

data class MonthlyBillReport(
    var kewajiban_nama: String?,
    var kewajiban_bulan_tahun: String?,
    var nominal: Int?,
    var nominal_bayar: String?,
    var tanggal_bayar: String?,
    var nominal_tagihan: String?,
    var id_billing: String?,
    var id_billing_indomaret: String?,
    var bayar_via: String?
)
