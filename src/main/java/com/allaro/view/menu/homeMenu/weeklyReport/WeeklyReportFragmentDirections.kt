/*
 * Builds the navigation action from the weekly report screen to the PDF viewer. It packs the
 * document URL and name into the argument bundle.
 */
package com.allaro.view.menu.homeMenu.weeklyReport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class WeeklyReportFragmentDirections private constructor() {
  /**
   * Private, so callers can only get it through the companion factory. As a data class, two
   * actions with equal url and name compare equal.
   */
  private data class ActionWeeklyReportFragmentToPdfViewFragment(
    val url: String,
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_weeklyReportFragment_to_pdfViewFragment
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. Its "url" and "name" keys must match the argument
        // names the destination screen reads.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("name", this.name)
        return result
      }
  }

  companion object {
    fun actionWeeklyReportFragmentToPdfViewFragment(url: String, name: String): NavDirections =
        ActionWeeklyReportFragmentToPdfViewFragment(url, name)
  }
}
