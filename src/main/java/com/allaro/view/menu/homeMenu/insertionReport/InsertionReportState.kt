/*
 * Holds the insertion report screen's state: a loading flag, error text, school-year choices,
 * config, student profile, three spinner positions and the fetched PDF. Every field is a var, and
 * all except isLoading default to null, so a caller must always give isLoading.
 */
package com.allaro.view.menu.homeMenu.insertionReport

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse

data class InsertionReportState(
    var isLoading: Boolean,
    var errorMessage: String? = null,
    var schoolYears: List<SchoolYearFilterResponse>? = null,
    var schoolConfig: SchoolConfig? = null,
    var akt: Int? = null,
    var smt: Int? = null,
    var ort: Int? = null,
    var studentProfile: StudentProfile?= null,
    var pdf: PdfResponse? = null
) {
    /**
     * These getters return their backing vars unchanged, so a change to a var shows at once
     * through its alias.
     */
    val loading get() = isLoading
    val error get() = errorMessage
    val schoolYear get() = schoolYears
    val aktSpinnerPosition get() = akt
    val smtSpinnerPosition get() = smt
    val ortSpinnerPosition get() = ort
    val pdfResponse get() = pdf
}
