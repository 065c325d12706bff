/*
 * Reacts to a click by passing the target's id and view to the fragment's setConstraintGravity,
 * then opening the menu's theory through a runnable delayed 150 ms.
 */
package com.allaro.view.menu.setting

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

class SettingTheoryMenuClickListener(private val target: View,
                            private val fragment: SettingFragment,
                            private val kodeMenu: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reads the constructor's target, not the clicked view; a non-TextView target throws
        // ClassCastException.
        val textView = target as TextView
        fragment.setConstraintGravity(textView.id, textView)

        // Posting to the main looper runs the runnable on the UI thread, at least 150 ms after the
        // gravity call.
        Handler(Looper.getMainLooper()).postDelayed(
            SettingOpenTheoryRunnable(fragment, kodeMenu), 150)
    }
}
