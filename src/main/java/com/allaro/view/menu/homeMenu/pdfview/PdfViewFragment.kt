/*
 * Shows a PDF or other document address from the navigation arguments in a WebView and lets the
 * user save it to the public Downloads folder through DownloadManager. The address and file name
 * are read from the fragment arguments in onViewCreated, which then calls setupWebview. When a
 * page finishes loading, setupToolbar turns the toolbar's menu item into a download button that
 * calls downloadWithDownloadManager with the same address. Downloads that the page itself starts
 * go through the WebView's download listener, which enqueues them and leaves the screen after a
 * short delay. The WebView callbacks check _binding before using it, because they can run after
 * the view is gone.
 */
package com.allaro.view.menu.homeMenu.pdfview

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentPdfViewBinding
import com.allaro.helpers.Permission
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.webview.WebViewInterface
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class PdfViewFragment : Fragment() {

    private var _binding: FragmentPdfViewBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; outside that
     * span it throws, so code that may run late reads _binding instead.
     */
    internal val binding get() = _binding!!

    private var browserDialogShown = false

    companion object {
        val TAG = "WEBVIEW"
    }

    private lateinit var svm: SharedViewModel

    /**
     * Looked up from the activity's nav host on first read and then cached; if the activity is
     * null at that moment, null is cached for good.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var namefile: String = ""
    private var pdf: String = ""

    private var pageUrl: String = ""
    private var isdownload: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the _binding == null checks in the WebView
        // callbacks and setupToolbar return early.
        _binding = null
    }

    /**
     * Returns the form-encoded address, for example "a b/c" becomes "a+b%2Fc", and returns the
     * input unchanged if UTF-8 is reported unsupported.
     */
    fun encodeUrl(url: String): String {
        try {
            return URLEncoder.encode(
                url,
                "UTF-8"
            ) // Encode URL menggunakan format UTF-8
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return url
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Steps run in this order: take the shared view model, read the arguments, then ask for
        // storage permission by API level (write access below 30, image access from 33, nothing
        // from 30 to 32), and finally load the page.
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        pdf = PdfViewFragmentArgs.fromBundle(requireArguments()).url
        namefile = PdfViewFragmentArgs.fromBundle(requireArguments()).name

        // Handle permissions based on Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // For Android 10 (API 29) and below
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                101,
                "Storage access is required to view and download PDF files. Please enable storage permission for full functionality."
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API 33) and above
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES,
                101,
                "Media access is required to view and download PDF files. Please enable media permission for full functionality."
            )
        }


        // The callback is tied to the view lifecycle, so it is removed with the view; back moves
        // up one destination instead of the default handling.
        activity?.onBackPressedDispatcher!!.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }


        binding.mToolbar.toolbarTitle.text = "View PDF"
        binding.mToolbar.menuItem.visibility = View.GONE


        // The part before the first dash, lowercased, so "Daftar-2.pdf" gives "daftar"; a name
        // with no dash yields the whole name.
        val state = namefile.split("-")[0].lowercase(Locale.ROOT)

        // Either prefix loads pdf unchanged and hides the host activity's menu item.
        if (state == "daftar"){
            pageUrl = pdf
            svm.menuHostBinding?.hostToolbar?.menuItem?.visibility = View.GONE
        }else{
            pageUrl = pdf
            svm.menuHostBinding?.hostToolbar?.menuItem?.visibility = View.GONE
        }

        setupWebview(pageUrl)

    }



    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebview(url: String) {
        // The loading overlay stays up until onPageFinished hides it.
        binding.loading.root.visibility = View.VISIBLE
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false

        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // Page scripts can reach WebViewInterface as the global "Android"; navController!! throws
        // here if no nav controller was found.
        binding.webView.addJavascriptInterface(
            WebViewInterface(requireActivity(), navController!!),
            "Android"
        )
        binding.webView.webViewClient = object : WebViewClient() {
            // One flag shared by onReceivedError and onPageFinished, so a main-frame error and an
            // empty title together trigger at most one retry.
            var reloaded = false

            // Links followed inside the page never open; the document stays on the address passed
            // to loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // true memblokir menuju url baru
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError?
            ) {
                // SSL errors cancel the load
                handler.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Captures errors here: the page itself is loaded once more; a failing part of it or a second failure is left as it is
                if (request?.isForMainFrame == true && !reloaded) {
                    reloaded = true
                    // Reloads the original address given to setupWebview, not the failed request's
                    // URL.
                    view?.loadUrl(url)
                }
                super.onReceivedError(view, request, error)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page can finish after onDestroyView, when the binding is already gone.
                if (_binding == null) return
                // Example: first finish with title "" sets reloaded and reloads; if the retry also
                // has an empty title, the else branch runs and the overlay is hidden.
                if (view?.title == "" && !reloaded) { // a page without a title is loaded once more
                    reloaded = true
                    view?.reload()
                } else {
                    binding.loading.root.visibility = View.GONE
                }
                // Runs on every finish, so the download button only becomes active once some page
                // has finished.
                setupToolbar()


            }
        }

        // Handles downloads started by the page itself, using the URL, user agent and MIME type
        // the WebView reports.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            if (!isAdded || activity == null || context == null) {
                Log.w("PdfViewFragment", "Fragment not attached, skipping download")
                return@setDownloadListener
            }

            val request = DownloadManager.Request(Uri.parse(url))
            request.setMimeType(mimetype)
            // Forwards the WebView's cookies so a download that needs the page's session gets the
            // same access.
            val cookies = CookieManager.getInstance().getCookie(url)
            request.addRequestHeader("cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading file...")
            request.setTitle(namefile)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            val folder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath + File.separator
            )
            folder.mkdir()

            // The saved file takes the argument name as is, so the same name reused points at the
            // same Downloads path.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                namefile)

            try {
                val downloadManager =
                    requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                context?.toast("mengunduh file...")

                // After one second the screen goes back, but only if the fragment is still
                // attached.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && navController != null)
                        navController?.navigateUp()
                }, 1000)
            } catch (e: IllegalStateException) {
                // requireActivity throws IllegalStateException if the fragment detaches between
                // the check above and this point.
                Log.e("PdfViewFragment", "Fragment not attached during download", e)
            }
        }
        binding.webView.loadUrl(url)
    }

    /**
     * Rebinds the toolbar each time a page finishes; before that, onViewCreated leaves the menu
     * item hidden.
     */
    internal fun setupToolbar() {
        // Safety check: ensure binding is not null
        if (_binding == null) {
            Log.w("PdfViewFragment", "Binding is null, skipping toolbar setup")
            return
        }
        binding.mToolbar.toolbarTitle.text = "View PDF"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener { navController?.navigateUp() }

        binding.mToolbar.menuItem.visibility = View.VISIBLE
        binding.mToolbar.menuItem.setImageResource(R.drawable.ic_download)
        binding.mToolbar.menuItem.contentDescription = "Unduh"
        // Downloads the address from the arguments, not whatever page the WebView shows now.
        binding.mToolbar.menuItem.setOnClickListener { downloadWithDownloadManager(pdf) }
    }

    /**
     * Enqueues the argument address with DownloadManager and starts a background thread that polls
     * the download's status.
     */
    fun downloadWithDownloadManager(url: String) {
        if (!isAdded || activity == null || context == null) {
            Log.w("PdfViewFragment", "Fragment not attached, skipping download")
            return
        }

        try {
            // Replaces the host toolbar menu item's click listener with one that does nothing.
            svm.menuHostBinding?.hostToolbar?.menuItem?.setOnClickListener {
            }
            val downloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val uri = Uri.parse(url)

            val folder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath + File.separator
            )
            folder.mkdir()

            // Allows Wi-Fi or mobile data but not roaming, and shows a notification when done.
            val request: DownloadManager.Request =
                DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(namefile)
                    .setDescription("")
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        namefile
                    )
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)


            var downloadFileLocation: String? = ""
            var prevConfigPath: String = ""

            // The returned id is the only link to this download; the query below filters on it.
            val downloadId: Long = downloadManager.enqueue(request)
            val query: DownloadManager.Query =
                DownloadManager.Query().setFilterById(downloadId)

            context?.toast("mengunduh...")

            // The thread is not tied to the fragment and keeps polling after the view is destroyed
            // until the loop ends.
            Thread(Runnable {
                var isDownloading = true
                while (isDownloading) {
                    val cursor: Cursor = downloadManager.query(query)
                    if (!cursor.moveToFirst()) { // the download was removed
                        cursor.close()
                        break
                    }
                    // Pending, running and paused statuses keep the loop going; only successful or
                    // failed stop it.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        isDownloading = false
                    }

                    val status: Int =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_FAILED) {
                        isDownloading = false
                    }

                    if (downloadFileLocation != prevConfigPath) {
                        prevConfigPath = downloadFileLocation ?: ""
                        Log.d(TAG, prevConfigPath)
                    }
                    // Closed on every pass because a new cursor is opened on each query.
                    cursor.close()
                }
            }).start()
        } catch (e: IllegalStateException) {
            // Raised by requireActivity when the fragment is no longer attached.
            Log.e("PdfViewFragment", "Fragment not attached during download", e)
        }
    }
}
