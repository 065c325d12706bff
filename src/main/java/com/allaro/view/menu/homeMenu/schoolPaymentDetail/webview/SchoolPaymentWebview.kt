/*
 * Shows a school payment page in a WebView, opened at a URL taken from the navigation arguments.
 * onViewCreated gets the activity-scoped SharedViewModel, sends both the back press and the
 * toolbar arrow to navigateUp, and then sets up the WebView. A JavaScript bridge named "Android"
 * is exposed to the page but stays enabled only while the URL being loaded has the same scheme,
 * host and port as the first URL. When a page finishes, the loading overlay is hidden and a
 * browser-not-supported dialog may be shown, at most once per fragment instance.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.allaro.R
import com.allaro.databinding.FragmentSchoolPaymentWebviewBinding
import com.allaro.utils.BrowserCompatibilityHelper
import com.allaro.view.menu.SharedViewModel

class SchoolPaymentWebview : Fragment() {

    companion object {
        val TAG = "WEBVIEW"
    }

    private var _binding: FragmentSchoolPaymentWebviewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    private lateinit var svm: SharedViewModel
    /**
     * Set before the dialog is attempted, so a failed attempt is not retried on later page loads.
     */
    private var browserDialogShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSchoolPaymentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; callbacks that can fire later use _binding instead of binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        val url = SchoolPaymentWebviewArgs.fromBundle(requireArguments()).url

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        setupToolbar()
        Log.d(TAG, url)
        setupWebview(url)
    }

    private fun setupWebview(url: String) {
        binding.webView.apply {
            settings.apply {
                loadsImagesAutomatically = true
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            val pageOrigin = originOf(url)
            // Throws if no NavController was found, so the bridge always has one.
            val bridge = WebViewInterface(requireActivity(), navController!!)
            addJavascriptInterface(bridge, "Android")
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?,
                ): Boolean {
                    // Re-checked on every navigation, so a link to another host, or to the same
                    // host with a different explicit port, turns the bridge off before that page
                    // loads.
                    bridge.isEnabled = isSameOrigin(pageOrigin, url)
                    view?.loadUrl(url!!)
                    // Returning true stops the WebView's own handling, since the URL is loaded by
                    // hand just above; a null url throws here.
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Also covers loads that never reach shouldOverrideUrlLoading, such as the
                    // first loadUrl below.
                    bridge.isEnabled = isSameOrigin(pageOrigin, url)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The page can finish after the view is gone, so a null binding is skipped.
                    _binding?.loading?.root?.visibility = View.GONE
                    
                    // Check if current browser is NOT Vue 3 compatible and show dialog (only once)
                    val userAgent = view?.settings?.userAgentString ?: ""
                    if (!browserDialogShown && !BrowserCompatibilityHelper.isVue3Compatible(userAgent)) {
                        browserDialogShown = true
                        // Add safety check before showing dialog
                        if (isAdded && context != null && activity != null) {
                            try {
                                BrowserCompatibilityHelper.showBrowserNotSupportedDialog(
                                    requireContext(), 
                                    userAgent,
                                    navController
                                )
                            } catch (e: IllegalStateException) {
                                android.util.Log.w("SchoolPaymentWebview", "Fragment not attached, skipping browser compatibility dialog")
                            }
                        } else {
                            android.util.Log.w("SchoolPaymentWebview", "Fragment not ready for browser compatibility dialog")
                        }
                    }
                }
            }
            loadUrl(url)
        }
    }

    /**
     * Returns null when the URL has no host. Scheme and host are lowercased, and a missing port
     * gives -1, so a URL with no port and the same URL with an explicit port 443 yield different
     * origins.
     */
    private fun originOf(url: String): String? {
        val uri = Uri.parse(url)
        val host = uri.host ?: return null
        return "${uri.scheme?.lowercase()}://${host.lowercase()}:${uri.port}"
    }

    private fun isSameOrigin(origin: String?, url: String?): Boolean {
        // If the first URL had no host, the origin is null and the bridge is never enabled.
        return origin != null && url != null && originOf(url) == origin
    }

    private fun setupToolbar() {
        binding.mToolbar.apply {
            toolbarTitle.text = "Bayar Sekolah"
            navigateUp.visibility = View.VISIBLE
            navigateUp.setOnClickListener {
                navController?.navigateUp()
            }
        }
    }


}
