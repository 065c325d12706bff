package com.allaro.view.menu.profile

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.allaro.R

class ProfileFragmentShowMenuLambdaInlinedOnClickClosure38x5(
    private val clickedView: View,
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        val textViewMenu1 = clickedView as TextView
        fragment.setConstraintGravity(textViewMenu1.id, textViewMenu1)
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            val action = ProfileFragmentDirections.actionProfileFragmentToWeeklyReportFragment(kodeMenu)
            if (fragment.navController?.currentDestination?.id == R.id.profileFragment) fragment.navController?.navigate(action)
        }, 250)
    }
}
