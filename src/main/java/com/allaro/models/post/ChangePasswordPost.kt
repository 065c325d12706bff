/*
 * Immutable post model carrying old, new and confirmed passwords with a student id.
 */
package com.allaro.models.post

data class ChangePasswordPost(
    val confirm_new_password: String,
    val new_password: String,
    val old_password: String,
    val siswa_id: String
)
