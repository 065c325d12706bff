/*
 * Holds the feedback form's loading flag, error text and server response.
 */
package com.allaro.view.menu.feedback.form

import com.allaro.models.response.GeneralResponse

data class FeedbackFormState (
    var loading: Boolean = false,
    var error: String? = null,
    var data: GeneralResponse? = null
)
