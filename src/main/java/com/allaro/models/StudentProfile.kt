/*
 * Holds one student's profile as mutable strings, where only siswa_id is non-null, and pairs it
 * with a nested interface that declares listing, lookup by id, insert, update and delete of these
 * profiles.
 */
package com.allaro.models

/**
 * As a data class, equality and hashCode cover every field, so two profiles sharing siswa_id but
 * differing elsewhere compare unequal.
 */
data class StudentProfile(
    var siswa_id: String,
    var siswa_email: String?,
    var siswa_nis: String?,
    var siswa_nisn: String?,
    var siswa_nama: String?,
    var siswa_nama_panggilan: String?,
    var siswa_nik: String?,
    var siswa_tempat_lahir: String?,
    var siswa_tanggal_lahir: String?,
    var siswa_jenis_kelamin: String?,
    var siswa_gol_darah: String?,
    var siswa_agama: String?,
    var siswa_warganegara: String?,
    var siswa_alamat_sini: String?,
    var siswa_propinsi_luar: String?,
    var siswa_kota_luar: String?,
    var siswa_kodepos_luar: String?,
    var siswa_telp: String?,
    var siswa_hp: String?,
    var id_kelas: String?,
    var kelas_nama: String?,
    var ortu_ayah_nama: String?,
    var ortu_ayah_hp: String?,
    var ortu_ibu_nama: String?,
    var ortu_ibu_hp: String?,
    var siswa_no_whatsapp: String?
) {
    interface StudentProfileDao {
        fun all(): List<StudentProfile>

        /**
         * The nullable return type lets an implementation report that no profile matches the given
         * id.
         */
        fun findByIdSiswa(id_siswa: String): StudentProfile?

        fun insert(studentProfile: StudentProfile)

        fun updateRow(studentProfile: StudentProfile)

        fun delete(studentProfile: StudentProfile)
    }
}
