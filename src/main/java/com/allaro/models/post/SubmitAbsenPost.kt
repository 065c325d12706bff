/*
 * Groups three required strings with no defaults, so every caller must supply each one.
 */
package com.allaro.models.post

data class SubmitAbsenPost(
    var dep_kode: String,
    var pin_siswa: String,
    var android_client_token: String,
)
