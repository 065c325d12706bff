/*
 * Couples a nullable siswa_id with nullable OthersData; either may stay null.
 */
package com.allaro.models.post

import com.allaro.models.post.profile.OthersData

data class OthersPost (
    var siswa_id: String?,
    var data_siswa: OthersData?
)
