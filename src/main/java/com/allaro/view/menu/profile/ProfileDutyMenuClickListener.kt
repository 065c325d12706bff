/*
 * Handles a tap on a profile drawer menu entry. It first marks the tapped TextView through the
 * fragment. After 150 ms on the main thread, it closes the start drawer and launches
 * SchoolDutyAndTheoryActivity with kodeMenu as the "kodeMenu" extra.
 */
package com.allaro.view.menu.profile

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

class ProfileDutyMenuClickListener(
    private val clickedView: View,
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Casts the constructor's clickedView, not the view passed to onClick; anything but a
        // TextView throws ClassCastException.
        val menuItem = clickedView as TextView
        fragment.setConstraintGravity(menuItem.id, menuItem)
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            // Leaves the delayed block without launching anything if the fragment has lost its
            // activity during the delay.
            val activity = fragment.activity ?: return@postDelayed
            val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java)
            intent.putExtra("kodeMenu", kodeMenu)
            activity.startActivity(intent)
        }, 150)
    }
}
