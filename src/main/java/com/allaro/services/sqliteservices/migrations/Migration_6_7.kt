package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 *  add to table `school_config`:
 *  - `is_available_siswa_email`
 *  - `is_verified_siswa_email`
 *  - `siswa_email`
 *  - `dep_force_siswa_email_verified`
 *  - `siswa_email_verified_at`
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // add is_available_siswa_email to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN is_available_siswa_email INTEGER NOT NULL DEFAULT(0)")
        // add is_verified_siswa_email to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN is_verified_siswa_email INTEGER NOT NULL DEFAULT(0)")
        // add siswa_email to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN siswa_email TEXT")
        // add dep_force_siswa_email_verified to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN dep_force_siswa_email_verified TEXT")
        // add siswa_email_verified_at to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN siswa_email_verified_at TEXT")
    }
}
