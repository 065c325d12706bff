/*
 * Builds the navigation action from the feedback finish page to the home destination, packing the
 * multipleAcc flag into the argument Bundle.
 */
package com.allaro.view.menu.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class FeedbackFinishPageFragmentDirections private constructor() {
  private data class ActionFeedbackFinishPageFragmentToHomeFragment(
    val multipleAcc: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_feedbackFinishPageFragment_to_homeFragment

    /**
     * A new Bundle is built on every read and holds only multipleAcc, which is false unless the
     * caller passes true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
      }
  }

  companion object {
    fun actionFeedbackFinishPageFragmentToHomeFragment(multipleAcc: Boolean = false):
        NavDirections = ActionFeedbackFinishPageFragmentToHomeFragment(multipleAcc)
  }
}
