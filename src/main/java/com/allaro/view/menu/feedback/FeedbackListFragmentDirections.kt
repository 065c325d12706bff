/*
 * Builds the NavDirections values that move from the feedback list to one of two feedback form
 * destinations. Each private data class pairs a fixed action id with a Bundle rebuilt on every
 * read of arguments. The companion factories are the only way to create them. Every default is the
 * four-letter text "null", not a Kotlin null.
 */
package com.allaro.view.menu.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class FeedbackListFragmentDirections private constructor() {
  private data class ActionFeedbackListFragmentToFeedbackFormFragment2(
    val ItemFeedback: String = "null",
    val feedbackID: String? = "null",
    val feedbackMessage: String? = "null",
    val feedbackDate: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_feedbackListFragment_to_feedbackFormFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match the argument names the destination reads, or it falls back to
        // its own defaults.
        result.putString("ItemFeedback", this.ItemFeedback)
        // A caller-supplied null is stored as a null entry under this key.
        result.putString("feedbackID", this.feedbackID)
        result.putString("feedbackMessage", this.feedbackMessage)
        result.putString("feedbackDate", this.feedbackDate)
        return result
      }
  }

  /**
   * Same as the first action but without ItemFeedback, so its Bundle holds only three keys.
   */
  private data class ActionFeedbackListFragmentToFeedbackFormFragment22(
    val feedbackID: String? = "null",
    val feedbackMessage: String? = "null",
    val feedbackDate: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_feedbackListFragment_to_feedbackFormFragment22

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("feedbackID", this.feedbackID)
        result.putString("feedbackMessage", this.feedbackMessage)
        result.putString("feedbackDate", this.feedbackDate)
        return result
      }
  }

  companion object {
    fun actionFeedbackListFragmentToFeedbackFormFragment2(
      ItemFeedback: String = "null",
      feedbackID: String? = "null",
      feedbackMessage: String? = "null",
      feedbackDate: String? = "null"
    ): NavDirections = ActionFeedbackListFragmentToFeedbackFormFragment2(ItemFeedback,
        feedbackID, feedbackMessage, feedbackDate)

    fun actionFeedbackListFragmentToFeedbackFormFragment22(
      feedbackID: String? = "null",
      feedbackMessage: String? = "null",
      feedbackDate: String? = "null"
    ): NavDirections = ActionFeedbackListFragmentToFeedbackFormFragment22(feedbackID,
        feedbackMessage, feedbackDate)
  }
}
