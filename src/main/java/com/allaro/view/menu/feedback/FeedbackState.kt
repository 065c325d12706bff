/*
 * UI state of the feedback screen: a loading flag, an error message and the fetched response.
 */
package com.allaro.view.menu.feedback

import com.allaro.models.response.FeedbackResponse

data class FeedbackState(
    var loading: Boolean = false,
    var error: String? = null,
    var data: FeedbackResponse? = null
)
