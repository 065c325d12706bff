/*
 * Builds the navigation action from the payment report screen to its detail screen, carrying
 * bulanan and idTahunAjaran as arguments.
 */
package com.allaro.view.menu.homeMenu.paymentReport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class PaymentReportFragmentDirections private constructor() {
  private data class ActionPaymentReportFragmentToPaymentReportDetailFragment(
    public val bulanan: Boolean,
    public val idTahunAjaran: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentReportFragment_to_paymentReportDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()
        // The keys must match the argument names the destination reads, or it will not find the
        // values.
        result.putBoolean("bulanan", this.bulanan)
        result.putString("idTahunAjaran", this.idTahunAjaran)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private data class as NavDirections, so callers get the action without seeing
     * its type.
     */
    public fun actionPaymentReportFragmentToPaymentReportDetailFragment(bulanan: Boolean,
        idTahunAjaran: String): NavDirections =
        ActionPaymentReportFragmentToPaymentReportDetailFragment(bulanan, idTahunAjaran)
  }
}
