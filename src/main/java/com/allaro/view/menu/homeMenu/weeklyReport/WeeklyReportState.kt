package com.allaro.view.menu.homeMenu.weeklyReport

import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse

data class WeeklyReportState(
    var loading: Boolean,
    var error: String? = null,
    var schoolYear: List<SchoolYearFilterResponse>? = null,
    var schoolConfig: SchoolConfig? = null,
    var aktSpinnerPosition: Int? = null,
    var smtSpinnerPosition: Int? = null,
    var wwSpinnerPosition: Int? = null,
    var studentProfile: StudentProfile? = null,
    var pdfResponse: PdfResponse? = null,
)
