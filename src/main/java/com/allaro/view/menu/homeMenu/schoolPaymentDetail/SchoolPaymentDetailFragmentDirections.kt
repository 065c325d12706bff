/*
 * Builds the navigation action from the payment detail screen to the webview screen and packs the
 * given url into the argument bundle under "url". The private constructor leaves the companion
 * factory as the only entry point.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.allaro.R

class SchoolPaymentDetailFragmentDirections private constructor() {
    private data class ActionSchoolPaymentDetailFragmentToSchoolPaymentWebview(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_schoolPaymentDetailFragment_to_schoolPaymentWebview

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    companion object {
        fun actionSchoolPaymentDetailFragmentToSchoolPaymentWebview(url: String): NavDirections =
                ActionSchoolPaymentDetailFragmentToSchoolPaymentWebview(url)
    }
}
