package com.allaro.models

/**
 * Data class of four mutable nullable strings, all null unless supplied.
 */
data class SavingPayment(
    var chanel: String? = null,
    var typePayment: String? = null,
    var date: String? = null,
    var img_url: String? = null,
)
