/*
 * Highlights target at once, then after 250 ms on the main thread closes the start drawer and
 * navigates to the final-report destination, carrying kodeMenu as the argument.
 */
package com.allaro.view.menu.setting

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.R

class SettingTpReportMenuClickListener(
    private val target: View,
    private val fragment: SettingFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setConstraintGravity((target as TextView).id, target)
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            val action = SettingFragmentDirections.actionSettingFragmentToFinalReportFragment(kodeMenu)
            // A tap queued before the first navigation finds another current destination and is
            // skipped.
            if (fragment.navController?.currentDestination?.id == R.id.settingFragment) fragment.navController?.navigate(action)
        }, 250L)
    }
}
