package com.allaro.models

/**
 * Immutable data class of five required strings that cannot be reassigned.
 */
data class LogPayment(
    val idSiswa: String,
    val depKode: String,
    val response: String,
    val post: String,
    val androidApi: String,
)
