/*
 * Pairs an integer agm_id with a string agm_nama, both non-nullable.
 */
package com.allaro.models.response

data class AgamaResponse (
    var agm_id: Int,
    var agm_nama: String
)
