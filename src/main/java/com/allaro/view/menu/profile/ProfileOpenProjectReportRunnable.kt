/*
 * Runnable that closes the start drawer and navigates with the final report action, passing
 * kodeMenu. The navigation happens only while profileFragment is the current destination.
 */
package com.allaro.view.menu.profile

import androidx.core.view.GravityCompat
import com.allaro.R

internal class ProfileOpenProjectReportRunnable(
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        val action = ProfileFragmentDirections.actionProfileFragmentToFinalReportFragment(kodeMenu)
        if (fragment.navController?.currentDestination?.id == R.id.profileFragment) fragment.navController?.navigate(action)
    }
}
