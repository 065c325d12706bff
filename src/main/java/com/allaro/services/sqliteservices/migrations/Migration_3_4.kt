/*
 * Room migration from version 3 to 4 that creates the dismissed_survey table.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Create table `dismissed_survey`
 */
val MIGRATION_3_4 = object  : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The id column is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, while id_siswa and
        // id_survey may be NULL.
        database.execSQL(
            "CREATE TABLE dismissed_survey " +
                    " (`id` INTEGER PRIMARY KEY NOT NULL, `id_siswa` TEXT, " +
                    "`id_survey` TEXT)"
        )
    }
}
