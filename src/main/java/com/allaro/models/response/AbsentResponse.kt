/*
 * Holds seven nullable, mutable string fields; callers must handle any being null.
 */
package com.allaro.models.response

data class AbsentResponse (
    var absen_hari_tanggal: String?,
    var absen_hari_status:String?,
    var absen_hari_cin:String?,
    var absen_hari_cout:String?,

    var tanggal:String?,
    var bulan:String?,
    var tahun:String?
)
