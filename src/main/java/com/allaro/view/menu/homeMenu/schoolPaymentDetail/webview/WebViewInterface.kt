/*
 * Lets a page's JavaScript show a toast or navigate up; both calls return early while isEnabled is
 * false and otherwise post their work to the main thread.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import androidx.navigation.NavController

import com.allaro.utils.toast

class WebViewInterface(private val context: Context, private val navController: NavController) {
    /**
     * Volatile so a change made on one thread is seen by the bridge methods, which JavaScript
     * calls off the main thread.
     */
    @Volatile
    var isEnabled: Boolean = true

    @JavascriptInterface
    fun showToast(toast: String) {
        if (!isEnabled) return
        Handler(Looper.getMainLooper()).post { context.toast(toast) }
    }

    @JavascriptInterface
    fun navigateUp() {
        if (!isEnabled) return
        Handler(Looper.getMainLooper()).post { navController.navigateUp() }
    }
}
