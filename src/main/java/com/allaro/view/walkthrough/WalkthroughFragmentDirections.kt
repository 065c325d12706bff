/*
 * Builds the navigation action from the walkthrough fragment to the login fragment.
 */
package com.allaro.view.walkthrough

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

class WalkthroughFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, with no arguments.
     */
    fun actionWalkthroughFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walkthroughFragment_to_loginFragment)
  }
}
