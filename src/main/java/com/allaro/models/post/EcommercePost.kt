/*
 * Holds two mutable, non-null strings: dep_kode and the student id.
 */
package com.allaro.models.post

data class EcommercePost (
    var dep_kode: String,
    var id_siswa: String
    )
