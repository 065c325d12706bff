/*
 * Builds the navigation requests for each action that leaves the profile screen. The class has a
 * private constructor, so callers use only the companion factory functions. Actions with no
 * arguments return ActionOnlyNavDirections, which carries just the action id. The others wrap
 * their values in private data classes whose arguments getter copies them into a new Bundle on
 * every read. The string keys written into each Bundle are what the destination must read its
 * arguments by.
 */
package com.allaro.view.menu.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

/**
 * The private constructor prevents instances, so the class serves only as a namespace for its
 * companion.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same multipleAcc value compare equal.
   */
  private data class ActionProfileFragmentToHomeFragment(
    public val multipleAcc: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_homeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("multipleAcc", this.multipleAcc)
        return result
      }
  }

  /**
   * The default is the four-letter text "null", not a Kotlin null, so putString always stores a
   * non-null string here.
   */
  private data class ActionProfileFragmentToNotificationFragment(
    public val idSiswa: String = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_notificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("idSiswa", this.idSiswa)
        return result
      }
  }

  /**
   * kodeMenu has no default, so the caller must always supply it.
   */
  private data class ActionProfileFragmentToInsertionReportFragment(
    public val kodeMenu: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_insertionReportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "kode_menu" even though the property is kodeMenu, so the receiving side must
        // read the snake-case key.
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionProfileFragmentToFinalReportFragment(
    public val kodeMenu: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_finalReportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionProfileFragmentToWeeklyReportFragment(
    public val kodeMenu: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_weeklyReportFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToHomeFragment(multipleAcc: Boolean = false): NavDirections =
        ActionProfileFragmentToHomeFragment(multipleAcc)

    public
        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the setting destination
         * receives nothing from here.
         */
        fun actionProfileFragmentToSettingFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_settingFragment)

    public
        fun actionProfileFragmentToNotificationFragment(idSiswa: String = "null"): NavDirections=ActionProfileFragmentToNotificationFragment(idSiswa)

    public
        fun actionProfileFragmentToParentsFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_parentsFragment)

    public
        fun actionProfileFragmentToAddressFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_addressFragment)

    public
        fun actionProfileFragmentToOthersFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_othersFragment)

    public
        fun actionProfileFragmentToPersonalFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_personalFragment)

    /**
     * The insertion, final and weekly report factories all send the same "kode_menu" key and
     * differ only in action id.
     */
    public fun actionProfileFragmentToInsertionReportFragment(kodeMenu: String): NavDirections =
        ActionProfileFragmentToInsertionReportFragment(kodeMenu)

    public fun actionProfileFragmentToFinalReportFragment(kodeMenu: String): NavDirections =
        ActionProfileFragmentToFinalReportFragment(kodeMenu)

    public fun actionProfileFragmentToWeeklyReportFragment(kodeMenu: String): NavDirections =
        ActionProfileFragmentToWeeklyReportFragment(kodeMenu)

    public
        fun actionProfileFragmentToStudentFileFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_profileFragment_to_studentFileFragment)
  }
}
