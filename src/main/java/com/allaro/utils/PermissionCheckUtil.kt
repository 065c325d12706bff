/*
 * Lists the permissions that the app's manifest requests but that are not granted at the moment,
 * so a caller can go on to request them.
 */
package com.allaro.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionCheckUtil {

    /** The permissions declared in the manifest that are not granted (yet). */
    fun checkAppPermissions(context: Context): List<String> {
        // If the package requests no permissions, this array is null and the result is an empty
        // list.
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: return emptyList()
        return requested.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }
}
