/*
 * Holds one snapshot of the absent-data screen: loading and refresh flags, an error message, and
 * absence, month and year lists, all defaulting to false or null.
 */
package com.allaro.view.menu.homeMenu.absentData

import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.MonthFilterResponse

data class AbsentDataState(
    var isLoading: Boolean = false,
    var isRefreshing: Boolean = false,
    var errorMessage: String? = null,
    var absentList: List<AbsentResponse>? = null,
    var monthList: List<MonthFilterResponse>? = null,
    var yearList: List<String>? = null
) {
    /**
     * These getters re-read the matching var on each access, so later assignments show through
     * them.
     */
    val loading get() = isLoading
    val loadingSwipe get() = isRefreshing
    val error get() = errorMessage
    val data get() = absentList
    val month get() = monthList
    val year get() = yearList
}
