/*
 * On click, casts the stored view to BottomNavigation and reads its id; any other view type throws
 * ClassCastException.
 */
package com.allaro.view.menu.home

import android.view.View
import com.allaro.utils.theme3bottomnavigation.BottomNavigation

class HomeDisabledBottomNavClickListener(private val clickedView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        (clickedView as BottomNavigation).id
    }
}
