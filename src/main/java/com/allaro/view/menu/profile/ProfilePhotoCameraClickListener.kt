/*
 * Handles the photo dialog's camera choice by dismissing the dialog first, then passing camera
 * permission handling to the fragment.
 */
package com.allaro.view.menu.profile

import android.app.Dialog
import android.view.View

class ProfilePhotoCameraClickListener(private val dialog: Dialog, private val fragment: ProfileFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.handleCameraPermission()
    }
}
