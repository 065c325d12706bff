package com.allaro.view.menu.profile

import android.content.Intent
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

internal class ProfileFragmentShowMenuClosure2x9x1(
    private val fragment: ProfileFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        val intent = Intent(fragment.requireActivity(), SchoolDutyAndTheoryActivity::class.java)
        intent.putExtra("kodeMenu", kodeMenu)
        fragment.requireActivity().startActivity(intent)
    }
}
