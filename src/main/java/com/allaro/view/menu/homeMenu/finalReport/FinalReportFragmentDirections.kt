/*
 * Builds the navigation action from the final report screen to the PDF view screen. The companion
 * factory returns a private NavDirections whose action id is the generated resource id.
 */
package com.allaro.view.menu.homeMenu.finalReport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class FinalReportFragmentDirections private constructor() {
  private data class ActionFinalReportFragmentToPdfViewFragment(
    val url: String,
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_finalReportFragment_to_pdfViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("name", this.name)
        return result
      }
  }

  companion object {
    fun actionFinalReportFragmentToPdfViewFragment(url: String, name: String): NavDirections =
        ActionFinalReportFragmentToPdfViewFragment(url, name)
  }
}
