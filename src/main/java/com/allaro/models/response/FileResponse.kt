/*
 * Models a response with a success string and a nullable FileSiswa list.
 */
package com.allaro.models.response

data class FileResponse (
    var success: String?,
    var data: List<FileSiswa>?
) {
    /**
     * Every field is a nullable String, even is_active.
     */
    data class FileSiswa (
        val kelengkapan_kelompok_id: String?,
        val kelengkapan_kelompok_nama:String?,
        val kelengkapan_no_order : String?,
        val id_dep : String?,
        val is_active : String?,
        val link_file : String?,
        val filename : String?

        )
}
