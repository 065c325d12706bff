/*
 * Wraps a single mutable siswa_id string in a data class with value equality.
 */
package com.allaro.models.post

data class ForcePost (
    var siswa_id: String
)
