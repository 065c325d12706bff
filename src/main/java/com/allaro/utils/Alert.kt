/*
 * Shows a two-button AlertDialog on activity and runs onPositive or onNegative when the matching
 * button is pressed. The button click also dismisses the dialog, as AlertDialog does by default.
 */
package com.allaro.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

fun alert(
    activity: Activity,
    title: String,
    message: String,
    positive: String,
    negative: String,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive) { _, _ -> onPositive() }
        .setNegativeButton(negative) { _, _ -> onNegative() }
        .show()
}
