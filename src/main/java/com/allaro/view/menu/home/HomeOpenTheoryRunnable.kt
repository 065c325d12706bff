/*
 * Runnable that closes the start drawer and then starts SchoolDutyAndTheoryActivity, passing the
 * menu code as the "kodeMenu" String extra.
 */
package com.allaro.view.menu.home

import android.content.Intent
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

class HomeOpenTheoryRunnable(
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        // A fragment with no attached activity ends the run after the drawer closes, without
        // starting anything.
        val activity = fragment.activity ?: return
        val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java)
        intent.putExtra("kodeMenu", kodeMenu)
        activity.startActivity(intent)
    }
}
