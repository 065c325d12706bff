/*
 * Builds the navigation actions that lead away from the home screen. Destinations without
 * arguments use ActionOnlyNavDirections with just the action id. The three report destinations
 * take a kodeMenu string, which private data classes put into the argument bundle under
 * "kode_menu". Callers use the companion functions and pass the result to a NavController.
 */
package com.allaro.view.menu.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.allaro.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToAbsentDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_absentDataFragment)

    fun actionHomeFragmentToEcommerceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_ecommerceFragment)

    /**
     * kodeMenu is passed along unchecked, so an empty string reaches the destination as it is.
     */
    fun actionHomeFragmentToFinalReportFragment(kodeMenu: String): NavDirections =
        ActionHomeFragmentToFinalReportFragment(kodeMenu)

    fun actionHomeFragmentToInsertionReportFragment(kodeMenu: String): NavDirections =
        ActionHomeFragmentToInsertionReportFragment(kodeMenu)

    fun actionHomeFragmentToPaymentReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_paymentReportFragment)

    fun actionHomeFragmentToSchoolPaymentV2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_schoolPaymentV2Fragment)

    fun actionHomeFragmentToWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_walletFragment)

    fun actionHomeFragmentToWeeklyReportFragment(kodeMenu: String): NavDirections =
        ActionHomeFragmentToWeeklyReportFragment(kodeMenu)
  }

  /**
   * Because this is a data class, two directions with the same kodeMenu compare equal.
   */
  private data class ActionHomeFragmentToFinalReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_finalReportFragment

    /**
     * Each read builds a new Bundle, so changes made to a returned bundle do not carry over to the
     * next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving side has to look up the key kode_menu, not the property name kodeMenu.
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionHomeFragmentToInsertionReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_insertionReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }

  private data class ActionHomeFragmentToWeeklyReportFragment(
    val kodeMenu: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_weeklyReportFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("kode_menu", this.kodeMenu)
        return result
      }
  }
}
