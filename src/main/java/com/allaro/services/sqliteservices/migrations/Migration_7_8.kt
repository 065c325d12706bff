/*
 * Room migration from version 7 to 8 that adds a nullable dep_enable_ecommerce TEXT column to
 * school_config.
 */
package com.allaro.services.sqliteservices.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_7_8 = object : Migration(7, 8) {
    // Rows already present get NULL here.
    override fun migrate(database: SupportSQLiteDatabase) {
        // add dep_enable_ecommerce to table `school_config`
        database.execSQL(
            "ALTER TABLE school_config " +
                    " ADD COLUMN dep_enable_ecommerce TEXT")
    }
}
