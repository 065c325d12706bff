/*
 * Runnable that closes the start drawer and then starts SchoolDutyAndTheoryActivity with kodeMenu
 * as the "kodeMenu" extra. If the fragment's activity is null, it stops after closing the drawer.
 */
package com.allaro.view.menu.profile

import android.content.Intent
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

internal class ProfileOpenTheoryRunnable(
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        val activity = fragment.activity ?: return
        val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java)
        intent.putExtra("kodeMenu", kodeMenu)
        activity.startActivity(intent)
    }
}
