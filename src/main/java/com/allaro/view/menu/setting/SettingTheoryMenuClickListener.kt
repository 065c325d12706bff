package com.allaro.view.menu.setting

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

class SettingFragmentShowMenuLambdaInlinedOnClickClosure30x9(private val thisOnClick: View,
                            private val fragment: SettingFragment,
                            private val kodeMenu: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        val v = thisOnClick as TextView
        fragment.setConstraintGravity(v.id, v)

        Handler(Looper.getMainLooper()).postDelayed(
            SettingFragmentShowMenuClosure2x9x1(fragment, kodeMenu), 150)
    }
}
