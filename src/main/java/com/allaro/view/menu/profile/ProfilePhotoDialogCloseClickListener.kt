/*
 * Handles a click that only dismisses the given dialog and nothing more.
 */
package com.allaro.view.menu.profile

import android.app.Dialog
import android.view.View

class ProfilePhotoDialogCloseClickListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
