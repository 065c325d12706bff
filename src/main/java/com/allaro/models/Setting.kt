/*
 * Pairs a student id with an optional DataSiswa holding three nullable strings; SettingLocal keeps
 * the same three values flat beside the id for the SettingDao operations.
 */
package com.allaro.models

data class Setting(
    var siswa_id: String,
    var data_siswa: DataSiswa?
) {
    data class DataSiswa(
        var siswa_notif_bayar: String?,
        var siswa_notif_telat: String?,
        var siswa_notif_alpa: String?
    )

    data class SettingLocal(
        var id_siswa: String,
        var bayar: String?,
        var telat: String?,
        var alpha: String?
    )

    interface SettingDao {
        fun delete(setting: SettingLocal)

        /**
         * The nullable return type lets a lookup yield no row for an id that has no stored
         * SettingLocal.
         */
        fun findByIdSiswa(id_siswa: String): SettingLocal?

        fun insert(setting: SettingLocal)

        fun updateRow(setting: SettingLocal)
    }
}
