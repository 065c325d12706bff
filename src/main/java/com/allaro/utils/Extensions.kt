/*
 * Helper functions and extensions for Android views and contexts: hiding the soft keyboard,
 * resolving colors, tinting compound drawables, percent-encoding URLs, taking a file extension
 * from a path, loading drawables through Glide, and giving a RecyclerView a layout animation or
 * one of three vertical layout managers. None of the functions keeps state, and they can be called
 * in any order. The TextView extension forwards to the top-level tint function.
 */
package com.allaro.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.allaro.R
import com.bumptech.glide.Glide

fun Activity.hideSoftKeyboard() {
    // When nothing has focus, the decor view supplies the window token, so the hide request still
    // targets this activity's window.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * ContextCompat resolves the color against the context's theme on older API levels as well.
 */
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** Tints the compound drawables (icons) of [view] with [color]. */
fun changeDrawableTint(view: TextView, color: Int) {
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
}

/**
 * Without this JVM name, the extension would compile to the same static signature as the top-level
 * function above, and the two would clash.
 */
@JvmName("textViewChangeDrawableTint")
fun TextView.changeDrawableTint(color: Int) = changeDrawableTint(this, color)

/** Percent-encodes the characters that may not appear in a URL, keeping its structure. */
fun String.encodeURL(): String = Uri.encode(this, ":/?#[]@!$&'()*+,;=%~")

/** The file extension of a path or URL ("pdf" for ".../rapor.pdf?x=1"), "" when there is none. */
fun String.fileExt(): String =
    substringBefore('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")

fun ImageView.loadImageFromResources(context: Context, @DrawableRes resId: Int) {
    // The Glide request follows the lifecycle of the context passed in, not the ImageView's own
    // context.
    Glide.with(context).load(resId).into(this)
}

fun RecyclerView.rvItemAnimation() {
    // Only stores the animation on the view; it plays when the RecyclerView next lays out its
    // children.
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.theme8_layout_animation_fall_down)
}

fun RecyclerView.setVerticalLayout() {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

fun RecyclerView.setGridLayoutVertical() {
    // Two spans per row, scrolling vertically, and not reversed.
    layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
}

fun RecyclerView.setGridLayoutMasonryVertical() {
    // Also uses two columns, but each item keeps its own height, so rows do not line up.
    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
