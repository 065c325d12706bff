/*
 * Handles a tap on a profile drawer menu entry. It marks the tapped TextView through the fragment.
 * After 250 ms it closes the start drawer and navigates with the weekly report action, passing
 * kodeMenu.
 */
package com.allaro.view.menu.profile

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.R

class ProfileQuranicReportMenuClickListener(
    private val clickedView: View,
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val menuItem = clickedView as TextView
        fragment.setConstraintGravity(menuItem.id, menuItem)
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            val action = ProfileFragmentDirections.actionProfileFragmentToWeeklyReportFragment(kodeMenu)
            // Navigates only while profileFragment is still the current destination, so extra taps
            // within the delay lead to a single navigation.
            if (fragment.navController?.currentDestination?.id == R.id.profileFragment) fragment.navController?.navigate(action)
        }, 250)
    }
}
