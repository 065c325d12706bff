/*
 * Holds three mutable, non-null strings (dep_kode, email and id_siswa) as one value.
 */
package com.allaro.models.post

data class EmailVerifPost(
    var dep_kode: String,
    var email: String,
    var id_siswa: String
)
