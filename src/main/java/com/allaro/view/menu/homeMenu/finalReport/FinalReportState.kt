/*
 * Holds the final report screen's state in one mutable data class: a loading flag, error text,
 * school years, config, two spinner positions, profile and PDF result. Only isLoading must be
 * passed, and every other field defaults to null.
 */
package com.allaro.view.menu.homeMenu.finalReport

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse

data class FinalReportState(
    var isLoading : Boolean,
    var errorMessage : String? = null,
    var schoolYears : List<SchoolYearFilterResponse>? = null,
    var schoolConfig : SchoolConfig? = null,
    var selectedAktPosition : Int? = null,
    var selectedSmtPosition : Int? = null,
    var studentProfile : StudentProfile? = null,
    var pdfResponse : PdfResponse? = null
) {
    /**
     * These getters only return existing fields under other names.
     */
    val loading get() = isLoading
    val error get() = errorMessage
    val schoolYear get() = schoolYears
    val aktSpinnerPosition get() = selectedAktPosition
    val smtSpinnerPosition get() = selectedSmtPosition
}
