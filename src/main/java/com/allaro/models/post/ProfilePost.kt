/*
 * Groups a nullable siswa_id with nullable StudentData and ParentData; all three fields are
 * mutable.
 */
package com.allaro.models.post

import com.allaro.models.post.profile.ParentData
import com.allaro.models.post.profile.StudentData

data class ProfilePost (
    var siswa_id: String?,
    var data_siswa: StudentData?,
    var data_ortu: ParentData?
)
