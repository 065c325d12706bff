/*
 * Holds eight nullable, reassignable string fields; because equals and hashCode use all eight,
 * changing any field also changes an instance's hash.
 */
package com.allaro.models.post.profile

data class PersonalData(
    var siswa_email: String?,
    var siswa_nama_panggilan: String?,
    var siswa_nik: String?,
    var siswa_tempat_lahir: String?,
    var siswa_tanggal_lahir: String?,
    var siswa_jenis_kelamin: String?,
    var siswa_hp: String?,
    var siswa_no_whatsapp: String?
)
