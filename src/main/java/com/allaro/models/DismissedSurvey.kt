/*
 * Room table of dismissed surveys per id_siswa, with a nested DAO that inserts, updates, deletes
 * and lists rows.
 */
package com.allaro.models

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Update

@Entity(tableName = "dismissed_survey")
data class DismissedSurvey(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var id_siswa: String?,
    var id_survey: String?
) {
    @Dao
    interface DismissedSurveyDao {
        @Delete
        fun delete(dismissedSurvey: DismissedSurvey)

        /**
         * Rows with a NULL id_siswa never match, since SQL equality with NULL is never true.
         */
        @Query("SELECT * FROM dismissed_survey WHERE :id_siswa = id_siswa")
        abstract fun findByIdSiswa(id_siswa: String) : List<DismissedSurvey>

        @Insert
        fun insert(dismissedSurvey: DismissedSurvey)

        @Update
        fun updateRow(dismissedSurvey: DismissedSurvey)
    }
}
