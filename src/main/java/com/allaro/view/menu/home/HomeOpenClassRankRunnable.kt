/*
 * Runnable that closes the start drawer and navigates from home to the final report screen with
 * the menu code, with no item restyling or delay of its own.
 */
package com.allaro.view.menu.home

import androidx.core.view.GravityCompat
import com.allaro.R

class HomeOpenClassRankRunnable(
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        val direction = HomeFragmentDirections.actionHomeFragmentToFinalReportFragment(kodeMenu)
        // Does nothing if navController is null or the current destination is no longer
        // homeFragment.
        if (fragment.navController?.currentDestination?.id == R.id.homeFragment) fragment.navController?.navigate(direction)
    }
}
