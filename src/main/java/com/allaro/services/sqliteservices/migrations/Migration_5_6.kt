/*
 * Room migration from version 5 to 6 that adds one nullable TEXT column, dep_enable_ewallet, to
 * school_config.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * add dep_enable_ewallet to table `school_config`
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    // Existing rows read NULL for this flag until they are rewritten.
    override fun migrate(database: SupportSQLiteDatabase) {
        // add dep_enable_ewallet
        database.execSQL(
            "ALTER TABLE school_config " +
                " ADD COLUMN dep_enable_ewallet TEXT")
    }
}
