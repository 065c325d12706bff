/*
 * Stores per-student school settings in a Room table keyed by id_siswa, covering school, class,
 * academic year, attendance and email verification state, with a nested DAO that writes, removes
 * or reads one row by that key.
 */
package com.allaro.models

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

/**
 * Room names each column after its property, except id_siswa, whose name is set explicitly;
 * Boolean fields become non-null columns.
 */
@Entity(tableName = "school_config")
data class SchoolConfig(
    @PrimaryKey
    @ColumnInfo(name = "id_siswa")
    var id_siswa: String,
    var dep_id: String?,
    var dep_nama: String?,
    var dep_tingkat_pendidikan: String?,
    var dep_kode: String?,
    var dep_url: String?,
    var dep_member_tipe: String?,
    var dep_enable_paymentgateway: String?,
    var dep_enable_ewallet: String?,
    var dep_enable_ecommerce: String?,
    var enable_qr_absen: String?,
    var enable_gps_absen: String?,
    var dep_lat: Double?,
    var dep_long: Double?,
    var id_akt: String?,
    var id_sem: String?,
    var id_kelas: String?,
    var kelas_nama: String?,
    var akt_tahun_ajaran: String?,
    var siswa_nis: String?,
    var siswa_nama: String?,
    var siswa_pin: String?,
    var foto_path: String?,
    var siswa_foto: String?,
    var dep_force_siswa_email_verified: String?,
    var is_available_siswa_email: Boolean,
    var is_verified_siswa_email: Boolean,
    var siswa_email: String?,
    var siswa_email_verified_at: String?,
    var error: Boolean,
) {
    @Dao
    interface SchoolConfigDao {
        /**
         * REPLACE overwrites an existing row with the same id_siswa instead of failing, so a
         * repeated insert acts as an upsert.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
       fun insert (schoolConfig: SchoolConfig)
        /**
         * Delete and update find the row by id_siswa; an object with no stored match changes
         * nothing.
         */
        @Delete
        fun delete(schoolConfig: SchoolConfig)
        @Update
        fun updateRow(schoolConfig: SchoolConfig)
        /**
         * Returns null when no row matches; id_siswa is the primary key, so at most one row can
         * match.
         */
        @Query("SELECT * FROM school_config WHERE id_siswa = :id_siswa")
        fun findByIdSiswa(id_siswa: String): SchoolConfig?
    }
}
