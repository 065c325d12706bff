/*
 * Holds nullable MonthlyBill and Bill lists, each paired with a separate nullable string sum.
 */
package com.allaro.models.response

import com.allaro.models.response.bills.Bill
import com.allaro.models.response.bills.MonthlyBill

data class BillResponse (
    var bulanan:List<MonthlyBill>?,
    var sum_tagihan_bulanan: String?,
    var insidentil: List<Bill>?,
    var sum_tagihan_insidentil: String?,
)
