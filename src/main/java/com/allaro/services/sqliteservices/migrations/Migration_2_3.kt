/*
 * Room migration from version 2 to 3 that adds five nullable columns to school_config, two REAL
 * and three TEXT, each in its own ALTER TABLE statement because SQLite adds only one column per
 * statement.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * add dep_lat, dep_long, enable_qr_absen, enable_gps_absen, siswa_pin to table `school_config`
 */
val MIGRATION_2_3 = object  : Migration(2, 3) {
    // Existing rows read NULL in every new column, and the entity must match these names and
    // types.
    override fun migrate(database: SupportSQLiteDatabase) {
        // add dep_lat
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN dep_lat REAL")
        // add dep_long
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN dep_long REAL")
        // add enable_qr_absen
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN enable_qr_absen TEXT")
        // add enable_gps_absen
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN enable_gps_absen TEXT")
        // add siswa_pin
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN siswa_pin TEXT")
    }
}
