/*
 * Singleton with a single call, getDutyTheoryUrl, forwarded to the remote store supplied by
 * initElearningRepo. It returns null while no remote store is set.
 */
package com.allaro.repository

import com.allaro.datastore.studentprofile.StudentProfileDataStore
import com.allaro.models.post.DutyTheoryPost

class StudentElearningRepository : BaseRepository<StudentProfileDataStore>() {
    companion object {
        val instance: StudentElearningRepository by lazy { StudentElearningRepository() }
    }

    suspend fun getDutyTheoryUrl(data: DutyTheoryPost) = remoteDataStore?.getDutyTheoryUrl(data)
}
