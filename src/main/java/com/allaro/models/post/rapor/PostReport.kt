/*
 * Bundles six string values into one immutable object with value-based equality and copy.
 */
package com.allaro.models.post.rapor

data class PostReport(
    val dep_kode: String,
    val kode_menu: String,
    val id_akt: String,
    val id_sem: String,
    val id_kelas: String,
    val id_siswa: String
)
