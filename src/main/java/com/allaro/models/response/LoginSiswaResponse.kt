/*
 * auth, id_siswa and token, each nullable and mutable after construction.
 */
package com.allaro.models.response

data class LoginSiswaResponse(
    var auth: Boolean?,
    var id_siswa: String?,
    var token: String?
)
