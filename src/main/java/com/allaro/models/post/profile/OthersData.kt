/*
 * Holds three nullable string fields; the data class provides value equality and copy().
 */
package com.allaro.models.post.profile

data class OthersData(
    var siswa_gol_darah: String?,
    var siswa_agama: String?,
    var siswa_warganegara: String?
)
