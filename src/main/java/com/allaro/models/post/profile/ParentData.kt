/*
 * Holds four nullable, reassignable string fields; equality compares all four values.
 */
package com.allaro.models.post.profile

data class ParentData(
    var ortu_ayah_nama: String?,
    var ortu_ayah_hp: String?,
    var ortu_ibu_nama: String?,
    var ortu_ibu_hp: String?
)
