/*
 * On click, hands the stored view, which must be a TextView, to fragment.setConstraintGravity. It
 * then runs HomeOpenClassRankRunnable with kodeMenu on the main thread 250 ms later.
 */
package com.allaro.view.menu.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

class HomeClassRankMenuClickListener(
    private val clickedView: View,
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tvItemMenu = clickedView as TextView
        fragment.setConstraintGravity(tvItemMenu.id, tvItemMenu)
        Handler(Looper.getMainLooper())
            .postDelayed(HomeOpenClassRankRunnable(fragment, kodeMenu), 250)
    }
}
