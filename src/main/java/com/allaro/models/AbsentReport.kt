package com.allaro.models

/**
 * Data class of four nullable strings, each defaulting to "-" when omitted.
 */
data class AbsentReport(
    var tanggal: String? = "-",
    var status: String? = "-",
    var masuk: String? = "-",
    var pulang: String? = "-",
)
