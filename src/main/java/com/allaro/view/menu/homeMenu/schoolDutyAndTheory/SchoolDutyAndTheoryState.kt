package com.allaro.view.menu.homeMenu.schoolDutyAndTheory

import com.allaro.models.response.PdfResponse

/**
 * Loading flag, optional error message and fetched PdfResponse; by default not loading, with no
 * error and no data.
 */
data class SchoolDutyAndTheoryState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: PdfResponse? = null
)
