/*
 * Holds one profile record as thirteen nullable, mutable string properties, with no logic of its
 * own.
 */
package com.allaro.models.post.profile

/**
 * Being a data class, equals, hashCode, toString and copy use all thirteen properties, and
 * componentN follows this order; any property may be null or reassigned.
 */
data class StudentData(var siswa_nama_panggilan:String?,
                var siswa_nik:String?,
                var siswa_tempat_lahir:String?,
                var siswa_jenis_kelamin:String?,
                var siswa_gol_darah:String?,
                var siswa_agama:String?,
                var siswa_warganegara:String?,
                var siswa_alamat_sini:String?,
                var siswa_propinsi_luar:String?,
                var siswa_kota_luar:String?,
                var siswa_kodepos_luar:String?,
                var siswa_telp:String?,
                var siswa_hp:String?)
