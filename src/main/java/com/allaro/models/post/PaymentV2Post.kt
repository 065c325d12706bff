/*
 * Holds dep_kode and id_siswa as two mutable, non-null strings.
 */
package com.allaro.models.post

data class PaymentV2Post(
    var dep_kode: String,
    var id_siswa: String
)
