/*
 * Bundles five nullable, reassignable string fields; any may be null and none are validated.
 */
package com.allaro.models.post.profile

data class AddressData(
    var siswa_alamat_sini: String?,
    var siswa_propinsi_luar: String?,
    var siswa_kota_luar: String?,
    var siswa_kodepos_luar: String?,
    var siswa_telp: String?
)
