/*
 * Handles a tap on a drawer menu TextView. HomeFragment restyles the item, then after 250 ms the
 * start drawer closes and the app navigates from home through the final report action, passing the
 * menu code.
 */
package com.allaro.view.menu.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.R

class HomeQuranicReportMenuClickListener(
    private val clickedView: View,
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tvItemMenu = clickedView as TextView
        fragment.setConstraintGravity(tvItemMenu.id, tvItemMenu)
        Handler(Looper.getMainLooper())
            .postDelayed({
                fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
                val direction = HomeFragmentDirections.actionHomeFragmentToFinalReportFragment(kodeMenu)
                // Navigation runs only while home is the current destination. Any later tap in the
                // delay window, or a null navController, leaves the screen as it is.
                if (fragment.navController?.currentDestination?.id == R.id.homeFragment) fragment.navController?.navigate(direction)
            }, 250)
    }
}
