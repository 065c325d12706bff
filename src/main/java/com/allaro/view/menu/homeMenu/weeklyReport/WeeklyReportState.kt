/*
 * Holds the weekly report screen's state: the loading flag, error text, school year filters,
 * config, student profile, PDF result, and the selected akt, smt and week values.
 */
package com.allaro.view.menu.homeMenu.weeklyReport

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse

/**
 * Only loading must be passed in; every other field defaults to null until it is loaded or chosen.
 */
data class WeeklyReportState(
    var loading: Boolean,
    var errorMessage: String? = null,
    var schoolYears: List<SchoolYearFilterResponse>? = null,
    var schoolConfig: SchoolConfig? = null,
    var selectedAkt: Int? = null,
    var selectedSmt: Int? = null,
    var selectedWeek: Int? = null,
    var studentProfile: StudentProfile? = null,
    var pdfResponse: PdfResponse? = null,
) {
    /**
     * These read-only aliases return the same backing fields, so assigning selectedAkt also
     * changes aktSpinnerPosition.
     */
    val error get() = errorMessage
    val schoolYear get() = schoolYears
    val aktSpinnerPosition get() = selectedAkt
    val smtSpinnerPosition get() = selectedSmt
    val wwSpinnerPosition get() = selectedWeek
}
