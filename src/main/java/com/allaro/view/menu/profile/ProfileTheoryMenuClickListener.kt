package com.allaro.view.menu.profile

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

/**
 * targetView must be a TextView, or the cast in onClick throws. The view passed to onClick is
 * never used.
 */
class ProfileTheoryMenuClickListener(private val targetView: View, private val fragment: ProfileFragment, private val kodeMenu: String) : View.OnClickListener {
	override fun onClick(view: View) {
		// Highlight the tapped menu first, then open it after a short delay
		fragment.setConstraintGravity((targetView as TextView).id, targetView)
		// Both the highlight and the posted runnable run on the main thread; the runnable starts
		// 150 ms after the tap.
		Handler(Looper.getMainLooper()).postDelayed(ProfileOpenTheoryRunnable(
			fragment, kodeMenu), 150)
	}
}
