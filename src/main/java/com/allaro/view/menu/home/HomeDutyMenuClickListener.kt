/*
 * Handles a tap on a drawer menu TextView. HomeFragment restyles the item first, and 150 ms later
 * on the main thread the start drawer closes and SchoolDutyAndTheoryActivity starts with the menu
 * code as an extra.
 */
package com.allaro.view.menu.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

class HomeDutyMenuClickListener(
    private val clickedView: View,
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Uses the stored view rather than the argument v, and throws if that view isn't a
        // TextView.
        val tvItemMenu = clickedView as TextView
        fragment.setConstraintGravity(tvItemMenu.id, tvItemMenu)
        Handler(Looper.getMainLooper())
            .postDelayed({
                fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
                // If the fragment has detached during the delay, activity is null and nothing is
                // launched.
                val activity = fragment.activity ?: return@postDelayed
                val intent = Intent(activity, SchoolDutyAndTheoryActivity::class.java)
                intent.putExtra("kodeMenu", kodeMenu)
                activity.startActivity(intent)
            }, 150)
    }
}
