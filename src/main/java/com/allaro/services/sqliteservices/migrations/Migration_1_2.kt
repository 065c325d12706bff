/*
 * Room migration from schema version 1 to 2 that adds a nullable siswa_email text column to
 * student_profile.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * add siswa_email to table `student_profile`
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rows already present get NULL in the new column.
        database.execSQL("ALTER TABLE student_profile " +
                " ADD COLUMN siswa_email TEXT")
    }
}
