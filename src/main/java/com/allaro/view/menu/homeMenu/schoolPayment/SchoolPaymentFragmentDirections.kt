/*
 * Supplies the navigation actions that lead out of the payment screen. One action carries a
 * boolean argument; the other reaches the saving screen with no arguments.
 */
package com.allaro.view.menu.homeMenu.schoolPayment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.allaro.R

class SchoolPaymentFragmentDirections private constructor() {
  private data class ActionSchoolPaymentFragmentToSchoolPaymentDetailFragment(
    val bulanan: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_schoolPaymentFragment_to_schoolPaymentDetailFragment

    /**
     * A fresh Bundle is built on each read. It stores the flag under "bulanan", the key the
     * destination must read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("bulanan", this.bulanan)
        return result
      }
  }

  companion object {
    fun actionSchoolPaymentFragmentToSchoolPaymentDetailFragment(bulanan: Boolean): NavDirections =
            ActionSchoolPaymentFragmentToSchoolPaymentDetailFragment(bulanan)

    fun actionSchoolPaymentFragmentToSavingPaymentFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_schoolPaymentFragment_to_savingPaymentFragment)
  }
}
