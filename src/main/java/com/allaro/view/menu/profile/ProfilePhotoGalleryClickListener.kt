/*
 * Handles the photo dialog's gallery choice by dismissing the dialog first, then passing storage
 * permission handling to the fragment.
 */
package com.allaro.view.menu.profile

import android.app.Dialog
import android.view.View

class ProfilePhotoGalleryClickListener(private val dialog: Dialog, private val fragment: ProfileFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.handleStoragePermission()
    }
}
