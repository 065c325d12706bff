/*
 * Shows a custom dialog that explains a permission. When the user taps allow, it either requests
 * the permission again or opens the app's settings page. Both public functions build their dialog
 * through one private builder. They differ only in the message, in whether the settings hint is
 * visible, and in the action run on allow. Cancel just dismisses the dialog and runs nothing.
 */
package com.allaro.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.allaro.databinding.SsPermissionRationaleDialogBinding

object PermissionRationaleHelper {

    /** Explains why [permission] is needed, then asks for it again. */
    fun showPermissionRationaleDialog(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String = "This permission is required for the app to work properly."
    ) {
        // Passing false hides the settings hint. The outcome of the new request arrives in the
        // activity's permission result callback under requestCode.
        show(activity, message, false) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    /** The permission was denied for good: only the app's settings page can grant it now. */
    fun showPermissionSettingsDialog(activity: Activity, permission: String) {
        show(activity, "Permission $permission was denied.", true) {
            // The package URI opens the details page of this app, not a general settings list.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    private fun show(activity: Activity, message: String, settings: Boolean, onAllow: () -> Unit) {
        val binding = SsPermissionRationaleDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // A transparent window background lets the inflated layout draw its own background instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes the full screen width and only as much height as its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvPermissionMessage.text = message
        binding.tvSettingsMessage.visibility = if (settings) View.VISIBLE else View.GONE
        binding.btnAllow.setOnClickListener {
            // The dialog is dismissed before the action runs, so it is gone by the time the
            // permission prompt or the settings screen appears.
            dialog.dismiss()
            onAllow()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
