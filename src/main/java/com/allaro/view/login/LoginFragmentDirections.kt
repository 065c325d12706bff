/*
 * Builds navigation requests for two actions leaving the login screen, each carrying one boolean
 * argument. The outer class has a private constructor and the action classes are private, so the
 * companion functions are the only way to get these objects. Each request's arguments are packed
 * into a new Bundle every time they are read.
 */
package com.allaro.view.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragment2ToForgotPasswordFragment2(
    val back: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment2_to_forgotPasswordFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "back" key must match the argument name the destination reads, or the value is not
        // picked up there.
        result.putBoolean("back", this.back)
        return result
      }
  }

  private data class ActionLoginFragment2ToHomeFragment(
    val multipleAcc: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment2_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
      }
  }

  companion object {
    /**
     * Called with no argument, this still puts multipleAcc=false into the Bundle rather than
     * leaving the key out.
     */
    fun actionLoginFragment2ToHomeFragment(multipleAcc: Boolean = false): NavDirections =
        ActionLoginFragment2ToHomeFragment(multipleAcc)

    fun actionLoginFragment2ToForgotPasswordFragment2(back: Boolean = false): NavDirections =
        ActionLoginFragment2ToForgotPasswordFragment2(back)
  }
}
