package com.allaro.utils.theme8infinitecycleviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The walkthrough's horizontal pager. */
class Theme8HorizontalInfiniteCycleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** The adapter position of the page shown. */
    val realItem: Int
        get() = currentItem
}
