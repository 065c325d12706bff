/*
 * Groups two nullable lists: MonthlyBillReport items under bulanan, BillReport items under
 * insidentil.
 */
package com.allaro.models.response

import com.allaro.models.response.billsreport.BillReport
import com.allaro.models.response.billsreport.MonthlyBillReport

data class BillReportResponse (
    var bulanan:List<MonthlyBillReport>?,
    var insidentil:List<BillReport>?
)
