/*
 * Wraps a nullable student id and nullable AddressData in one post model.
 */
package com.allaro.models.post

import com.allaro.models.post.profile.AddressData

data class AddressPost(
    var siswa_id: String?,
    var data_siswa: AddressData?
)
