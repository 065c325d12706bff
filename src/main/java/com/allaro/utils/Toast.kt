/*
 * Shows short or long toasts from a context, either as top-level functions or as Context
 * extensions that forward to them.
 */
package com.allaro.utils

import android.content.Context
import android.widget.Toast

fun toast(context: Context, msg: String?) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun longToast(context: Context, msg: String?) {
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
}

/**
 * The JVM names keep these extensions from clashing with the top-level functions of the same
 * signature.
 */
@JvmName("contextToast")
fun Context.toast(msg: String?) = toast(this, msg)

@JvmName("contextLongToast")
fun Context.longToast(msg: String?) = longToast(this, msg)
