/*
 * Builds the navigation request from the insertion report screen to the PDF view screen, carrying
 * a url and a name; callers can reach it only through the companion factory, since the class
 * constructor and the data class are both private.
 */
package com.allaro.view.menu.homeMenu.insertionReport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class InsertionReportFragmentDirections private constructor() {
  private data class ActionInsertionReportFragmentToPdfViewFragment(
    val url: String,
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_insertionReportFragment_to_pdfViewFragment

    /**
     * A new Bundle is built on each read, and the target screen must look up the same keys, url
     * and name, to get the values back.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("name", this.name)
      return result
    }
  }

  companion object {
    fun actionInsertionReportFragmentToPdfViewFragment(url: String, name: String): NavDirections =
        ActionInsertionReportFragmentToPdfViewFragment(url, name)
  }
}
