/*
 * Holds a single non-null url, fixed at construction.
 */
package com.allaro.models.response

data class Results(
    val url: String
)
