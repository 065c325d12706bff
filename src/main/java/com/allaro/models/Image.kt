package com.allaro.models

/**
 * Pairs two required non-null strings, with value-based equality and copy.
 */
data class Image(
    var name: String,
    var image: String
)
