package com.allaro.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import com.allaro.R

/**
 * Tells from the WebView's User-Agent whether the school's web pages can run: the payment pages are built
 * with Vue 2, the other pages (wallet, shop, survey, ...) with Vue 3.
 */
object BrowserCompatibilityHelper {

    /** Oldest Chrome / Android System WebView major version that runs a Vue 2 build (ES2015, Proxy). */
    private const val MIN_CHROME_VUE2 = 49

    /** Oldest Chrome / Android System WebView major version that runs a Vue 3 (Vite, ES modules) build. */
    private const val MIN_CHROME_VUE3 = 64

    enum class PageType {
        /** Payment pages (Vue 2). */
        PAYMENT,

        /** Every other web page (Vue 3). */
        GENERAL
    }

    enum class CompatibilityResult {
        COMPATIBLE,

        /** Runs the framework of the page, but not the other one. */
        PARTIAL_COMPATIBLE,
        INCOMPATIBLE_VUE2,
        INCOMPATIBLE_VUE3,
        INCOMPATIBLE_BOTH
    }

    /** The Chrome major version in [userAgent], or null when it names none. */
    private fun chromeVersion(userAgent: String): Int? =
        Regex("Chrome/(\\d+)").find(userAgent)?.groupValues?.get(1)?.toIntOrNull()

    private fun isVue2Compatible(userAgent: String): Boolean =
        chromeVersion(userAgent)?.let { it >= MIN_CHROME_VUE2 } ?: true

    fun isVue3Compatible(userAgent: String): Boolean =
        chromeVersion(userAgent)?.let { it >= MIN_CHROME_VUE3 } ?: true

    fun checkCompatibilityForPage(userAgent: String, pageType: PageType): CompatibilityResult {
        val vue2 = isVue2Compatible(userAgent)
        val vue3 = isVue3Compatible(userAgent)
        return when {
            vue2 && vue3 -> CompatibilityResult.COMPATIBLE
            !vue2 && !vue3 -> CompatibilityResult.INCOMPATIBLE_BOTH
            pageType == PageType.PAYMENT ->
                if (vue2) CompatibilityResult.PARTIAL_COMPATIBLE else CompatibilityResult.INCOMPATIBLE_VUE2
            else ->
                if (vue3) CompatibilityResult.PARTIAL_COMPATIBLE else CompatibilityResult.INCOMPATIBLE_VUE3
        }
    }

    /**
     * Tells the user that the page can't run in this WebView and how to fix it; "understood" closes the dialog
     * and leaves the page through [navController] when one is given.
     */
    fun showBrowserNotSupportedDialog(
        context: Context,
        userAgent: String,
        navController: NavController? = null,
        pageType: PageType = PageType.GENERAL
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.ss_browser_not_supported_dialog, null)
        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val minVersion = if (pageType == PageType.PAYMENT) MIN_CHROME_VUE2 else MIN_CHROME_VUE3
        val page = if (pageType == PageType.PAYMENT) "Halaman pembayaran" else "Halaman ini"
        view.findViewById<TextView>(R.id.tv_description).text =
            "$page tidak dapat ditampilkan dengan benar karena versi browser (WebView) di perangkat Anda terlalu lama."
        view.findViewById<TextView>(R.id.tv_browser_version).text =
            "Versi browser Anda: ${chromeVersion(userAgent)?.let { "Chrome $it" } ?: "tidak diketahui"} (minimal Chrome $minVersion)"
        view.findViewById<View>(R.id.btn_understand).setOnClickListener {
            dialog.dismiss()
            navController?.navigateUp()
        }
        dialog.show()
    }
}
