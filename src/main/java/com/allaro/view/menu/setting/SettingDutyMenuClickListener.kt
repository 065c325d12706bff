/*
 * Highlights the tapped settings entry at once, then after 150 ms on the main thread closes the
 * start drawer and starts SchoolDutyAndTheoryActivity with kodeMenu under the "kodeMenu" extra.
 */
package com.allaro.view.menu.setting

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

class SettingDutyMenuClickListener(
    private val target: View,
    private val fragment: SettingFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast throws ClassCastException unless target is a TextView; the clicked view
        // argument is not used.
        fragment.setConstraintGravity((target as TextView).id, target)
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            // With no attached activity the launch is skipped, though the drawer close above has
            // already run.
            val activity = fragment.activity ?: return@postDelayed
            val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java).apply {
                putExtra("kodeMenu", kodeMenu)
            }
            activity.startActivity(intent)
        }, 150L)
    }
}
