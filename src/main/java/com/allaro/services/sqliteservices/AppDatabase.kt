/*
 * Declares the Room database holding the four entity tables at schema version 8 and hands out one
 * shared instance through the companion's invoke operator. Callers write AppDatabase(context) and
 * then reach each table through its DAO getter. The first call opens the file and runs the chain
 * of migrations from version 1 to 8, so an existing file at any of those versions is upgraded in
 * place. Later calls reuse that instance, and queries may run on the main thread.
 */
package com.allaro.services.sqliteservices

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.allaro.models.DismissedSurvey
import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.services.sqliteservices.migrations.MIGRATION_1_2
import com.allaro.services.sqliteservices.migrations.MIGRATION_2_3
import com.allaro.services.sqliteservices.migrations.MIGRATION_3_4
import com.allaro.services.sqliteservices.migrations.MIGRATION_4_5
import com.allaro.services.sqliteservices.migrations.MIGRATION_5_6
import com.allaro.services.sqliteservices.migrations.MIGRATION_6_7
import com.allaro.services.sqliteservices.migrations.MIGRATION_7_8

@Database(
    entities = [
        StudentProfile::class,
        SchoolConfig::class,
        Setting::class,
        DismissedSurvey::class
    ],
    version = 8
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun studentProfileDao(): StudentProfile.StudentProfileDao
    abstract fun schoolConfigDao(): SchoolConfig.SchoolConfigDao
    abstract fun settingDao(): Setting.SettingDao
    abstract fun dismissedSurveyDao(): DismissedSurvey.DismissedSurveyDao

    companion object{
        @Volatile
        private var instance: AppDatabase? = null
        private  val LOCK = Any()
        /**
         * The second null check inside synchronized stops two threads racing on first use from
         * building two instances. context is read only when no instance exists yet, and a null
         * context at that point throws from !!.
         */
        operator fun invoke(context: Context?) = instance ?: synchronized(LOCK){
            instance ?: buildDatabase(context!!).also {
                instance = it
            }
        }
        /**
         * Room chains these one-step migrations, so a version 5 file runs 5→6, 6→7 and then 7→8 in
         * order.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, "Software_Sekolah.db"
                ).addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .allowMainThreadQueries()
                .build()
    }
}
