/*
 * Builds the navigation requests for every action that leaves the settings screen. The companion
 * functions are the only entry point. Actions without arguments become a plain
 * ActionOnlyNavDirections with just the action id. The others wrap their values in a private data
 * class that pairs the action id with a Bundle of arguments. Each Bundle key string must match the
 * argument name the destination reads.
 */
package com.allaro.view.menu.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_profileFragment)

    /**
     * The default idSiswa is the literal four-character string "null", not a Kotlin null, so the
     * destination always receives a non-null string.
     */
    fun actionSettingFragmentToNotificationFragment(idSiswa: String = "null"): NavDirections =
        ActionSettingFragmentToNotificationFragment(idSiswa)

    /**
     * With no argument, multipleAcc is false, and that false is still written into the Bundle.
     */
    fun actionSettingFragmentToHomeFragment(multipleAcc: Boolean = false): NavDirections =
        ActionSettingFragmentToHomeFragment(multipleAcc)

    /**
     * kodeMenu has no default, so every caller must supply it, unlike the notification, home and
     * login actions.
     */
    fun actionSettingFragmentToInsertionReportFragment(kodeMenu: String): NavDirections =
        ActionSettingFragmentToInsertionReportFragment(kodeMenu)

    fun actionSettingFragmentToFinalReportFragment(kodeMenu: String): NavDirections =
        ActionSettingFragmentToFinalReportFragment(kodeMenu)

    fun actionSettingFragmentToWeeklyReportFragment(kodeMenu: String): NavDirections =
        ActionSettingFragmentToWeeklyReportFragment(kodeMenu)

    fun actionSettingFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_changePasswordFragment)

    fun actionSettingFragmentToLoginFragment2(back: Boolean = false): NavDirections =
        ActionSettingFragmentToLoginFragment2(back)

    fun actionSettingFragmentToFeedbackListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_feedbackListFragment)
  }

  private data class ActionSettingFragmentToNotificationFragment(
    val idSiswa: String = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_notificationFragment

    /**
     * A new Bundle is built each time arguments is read, so two reads give separate Bundles with
     * the same contents.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("idSiswa", this.idSiswa)
        return result
      }
  }

  private data class ActionSettingFragmentToHomeFragment(
    val multipleAcc: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_homeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
      }
  }

  private data class ActionSettingFragmentToInsertionReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_insertionReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "kode_menu" in snake case rather than the property name, and the destination
        // must read that exact key.
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionSettingFragmentToFinalReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_finalReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionSettingFragmentToWeeklyReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_weeklyReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same "kode_menu" key as the insertion and final report actions, so all
        // three destinations read the menu code the same way.
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  /**
   * This carries a single back flag to the login destination, false unless given.
   */
  private data class ActionSettingFragmentToLoginFragment2(
    val back: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingFragment_to_loginFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("back", this.back)
        return result
      }
  }
}
