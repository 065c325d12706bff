package com.allaro.view.menu.setting

import android.content.Intent
import androidx.core.view.GravityCompat
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity

internal class SettingFragmentShowMenuClosure2x9x1(
    private val fragment: SettingFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        fragment.svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        val intent = Intent(fragment.requireActivity(), SchoolDutyAndTheoryActivity::class.java).apply {
            putExtra("kodeMenu", kodeMenu)
        }
        fragment.requireActivity().startActivity(intent)
    }
}
