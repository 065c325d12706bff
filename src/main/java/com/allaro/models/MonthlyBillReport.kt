package com.allaro.models

/**
 * Data class whose four text fields default to "-" and cost to 0.
 */
data class MonthlyBillReport(
    var title: String? = "-",
    var month: String? = "-",
    var payedOn: String? = "-",
    var chanel: String? = "-",
    var cost: Int? = 0,
)
