// Stand-in for com.google.firebase:firebase-analytics (FirebaseAnalytics, not served here): only the members AllaRo calls.
package com.google.firebase.analytics

import android.content.Context

/** The app only obtains and keeps the instance; it logs nothing through it. */
class FirebaseAnalytics private constructor() {

    companion object {
        /**
         * This stub ignores the context. The library's getInstance uses it when it first builds
         * the instance.
         */
        private val instance = FirebaseAnalytics()

        /** One instance per process, whatever the context. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
