/*
 * Four reassignable, nullable fields: one integer id and three string values.
 */
package com.allaro.models.response

data class SchoolYearFilterResponse(
    var akt_id: Int?,
    var akt_tahun_ajaran: String?,
    var akt_awal: String?,
    var akt_akhir: String?
)
