/*
 * Pairs dep_kode with siswa_email, both mutable, non-null strings.
 */
package com.allaro.models.post

data class ForgotPasswordPost(
    var dep_kode: String,
    var siswa_email: String
)
