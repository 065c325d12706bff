/*
 * Closes the fragment's start drawer and starts SchoolDutyAndTheoryActivity with kodeMenu under
 * the "kodeMenu" extra; it does nothing until a caller runs or posts it.
 */
package com.allaro.view.menu.setting

import android.content.Intent
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

internal class SettingOpenTheoryRunnable(
    private val fragment: SettingFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        // Without an attached activity it returns before launching, after the drawer close.
        val activity = fragment.activity ?: return
        val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java).apply {
            putExtra("kodeMenu", kodeMenu)
        }
        activity.startActivity(intent)
    }
}
