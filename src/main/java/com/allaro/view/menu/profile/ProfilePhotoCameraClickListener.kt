package com.allaro.view.menu.profile

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

class ProfileFragmentShowImagePickerDialogInlinedOnClickClosure(private val clickedView: View, private val dialog: Dialog, private val fragment: ProfileFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        val frameLayoutLogoCamera1 = clickedView as LinearLayout
        dialog.dismiss()
        fragment.handleCameraPermission()
    }
}
