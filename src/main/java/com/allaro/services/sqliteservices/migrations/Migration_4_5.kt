/*
 * Room migration from version 4 to 5 that adds a nullable siswa_no_whatsapp text column to
 * student_profile.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * add siswa_no_whatsapp to table `student_profile`
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows already present get NULL.
        database.execSQL("ALTER TABLE student_profile " +
                " ADD COLUMN siswa_no_whatsapp TEXT")
    }
}
