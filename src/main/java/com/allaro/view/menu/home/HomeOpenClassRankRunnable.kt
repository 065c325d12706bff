package com.allaro.view.menu.home

import androidx.core.view.GravityCompat
import com.allaro.R

class HomeFragmentShowMenuClosure2x8x1(
    private val fragment: HomeFragment,
    private val kodeMenu: String
) : Runnable {
    override fun run() {
        val menuHostBinding = fragment.svm.menuHostBinding
        val hostDrawerLayout = menuHostBinding?.drawerLayout
        hostDrawerLayout?.closeDrawer(GravityCompat.START)
        val direction = HomeFragmentDirections.actionHomeFragmentToFinalReportFragment(kodeMenu)
        if (fragment.navController?.currentDestination?.id == R.id.homeFragment) fragment.navController?.navigate(direction)
    }
}
