package com.allaro.view.menu.profile

import android.app.Dialog
import android.view.View
import android.widget.TextView

class ProfileFragmentShowImagePickerDialogInlinedOnClickClosure3(private val clickedView: View, private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        val textView5 = clickedView as TextView
        dialog.dismiss()
    }
}
