package com.allaro.view.menu.homeMenu.absentData

import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.MonthFilterResponse

data class AbsentDataState(
    var loading: Boolean = false,
    var loadingSwipe: Boolean = false,
    var error: String? = null,
    var data: List<AbsentResponse>? = null,
    var month: List<MonthFilterResponse>? = null,
    var year: List<String>? = null
)
