/*
 * Closes the dialog it was given whenever the attached view is clicked.
 */
package com.allaro.view.menu.profileMenu.personal

import android.app.Dialog
import android.view.View

class PersonalDialogCloseClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
