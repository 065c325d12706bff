package com.allaro.models

/**
 * Data class whose nullable text fields default to "-" and cost to 0.
 */
data class BillReport(
    var title: String? = "-",
    var payedOn: String? = "-",
    var chanel: String? = "-",
    var cost: Int? = 0,
)
