// Stand-in for com.github.dhaval2404:imagepicker (ImagePicker, not served here): only the members AllaRo calls.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Hands the pick on to the system's image picker (ACTION_GET_CONTENT, image/<any>). The picked image comes back
 * to the caller's own ActivityResultLauncher as `result.data?.data` (a content Uri) with RESULT_OK.
 * There is no picker activity of its own, so the crop, compress and size limits are accepted but not applied:
 * the caller receives the original image.
 */
class ImagePicker private constructor() {

    @Suppress("UNUSED_PARAMETER")
    class Builder internal constructor() {

        /** Accepted for the caller's chain; the system picker does not crop. */
        fun crop(x: Float, y: Float): Builder = this

        /** Accepted for the caller's chain; the system picker does not compress. */
        fun compress(maxSize: Int): Builder = this

        /** Accepted for the caller's chain; the system picker does not scale. */
        fun maxResultSize(width: Int, height: Int): Builder = this

        /** Builds the pick intent and hands it to [onResult] at once, e.g. `launcher.launch(intent)`. */
        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            onResult(intent)
        }
    }

    companion object {
        /** Result code of a failed pick; the message is in the result intent's EXTRA_ERROR. */
        const val RESULT_ERROR = 64

        private const val EXTRA_ERROR = "com.github.dhaval2404.imagepicker.extra.ERROR"

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun with(fragment: Fragment): Builder = Builder()

        /** The error message carried by a RESULT_ERROR result, or a generic one when it carries none. */
        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }
}
