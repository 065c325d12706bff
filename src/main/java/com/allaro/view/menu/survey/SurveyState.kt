/*
 * Mutable survey screen state: a progress flag plus optional error and success messages.
 */
package com.allaro.view.menu.survey

data class SurveyState(
    var progress : Boolean = false,
    var error : String? = null,
    var success : String? = null,
) {
    val loading get() = progress
}
