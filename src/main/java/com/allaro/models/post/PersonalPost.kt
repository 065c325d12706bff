/*
 * Couples a nullable siswa_id with nullable PersonalData held in data_siswa.
 */
package com.allaro.models.post

import com.allaro.models.post.profile.PersonalData

data class PersonalPost (
    var siswa_id: String?,
    var data_siswa: PersonalData?
)
