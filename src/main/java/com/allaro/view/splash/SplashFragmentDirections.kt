/*
 * Holds no state: the private constructor leaves only the companion factories, each wrapping one
 * splash action id in an ActionOnlyNavDirections with no arguments.
 */
package com.allaro.view.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMenuHostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_menuHostFragment)

    fun actionSplashFragmentToWalkthroughFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_walkthroughFragment)

    fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
  }
}
