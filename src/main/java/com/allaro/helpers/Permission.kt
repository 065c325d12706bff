/*
 * Requests one runtime permission for an activity. It returns at once when the permission is
 * already granted. It shows the rationale dialog through PermissionRationaleHelper when Android
 * reports that an explanation should be shown, and otherwise asks the system directly. requestCode
 * identifies the result in the activity's permission callback.
 */
package com.allaro.helpers

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.allaro.utils.PermissionRationaleHelper

object Permission {
    fun askForPermission(
        activity: Activity,
        permission: String,
        requestCode: Int,
        message: String = "This permission is required for the app to work properly."
    ) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            PermissionRationaleHelper.showPermissionRationaleDialog(activity, permission, requestCode, message)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }
}
