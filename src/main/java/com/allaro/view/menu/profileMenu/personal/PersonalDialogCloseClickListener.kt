package com.allaro.view.menu.profileMenu.personal

import android.app.Dialog
import android.view.View
import android.widget.ImageView

class PersonalFragmentShowDialogInlinedOnClickClosure(
    private val anchorView: View,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val image = anchorView as ImageView
        dialog.dismiss()
    }
}
