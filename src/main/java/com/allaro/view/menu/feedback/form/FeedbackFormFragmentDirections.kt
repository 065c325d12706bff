/*
 * Supplies the one navigation action from the feedback form to its finish page, with no arguments;
 * the private constructor leaves only the companion function usable.
 */
package com.allaro.view.menu.feedback.form

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

class FeedbackFormFragmentDirections private constructor() {
  companion object {
    fun actionFeedbackFormFragment2ToFeedbackFinishPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_feedbackFormFragment2_to_feedbackFinishPageFragment)
  }
}
