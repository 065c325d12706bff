/*
 * Holds the main screen's UI state as a copyable data class.
 */
package com.allaro.view

import com.allaro.models.SchoolConfig
import com.allaro.models.response.ForceResponse
import com.allaro.models.response.SurveyResponse

data class MainState(
    var loading: Boolean = false,
    var forceResponse: ForceResponse? = null,
    var schoolConfig: SchoolConfig? = null,
    var surveys: List<SurveyResponse.DataSurvey.ItemSurvey>? = null,
    var message: String? = null,
    var errorMessage: String? = null
) {
    /**
     * These getters return stored fields under other names. For example, email returns
     * schoolConfig and success returns message.
     */
    val data get() = forceResponse
    val email get() = schoolConfig
    val survey get() = surveys
    val success get() = message
    val error get() = errorMessage
}
