/*
 * Couples a nullable siswa_id with nullable ParentData held in data_ortu.
 */
package com.allaro.models.post

import com.allaro.models.post.profile.ParentData

data class ParentPost (
    var siswa_id: String?,
    var data_ortu: ParentData?
)
