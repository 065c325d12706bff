package com.allaro.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** The profile photo's view (the bindings' and the profile layout's type): a plain ImageView. */
class Theme8CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
