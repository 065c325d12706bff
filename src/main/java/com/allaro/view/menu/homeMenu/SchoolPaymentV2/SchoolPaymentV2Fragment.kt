/*
 * Shows a school payment page inside a WebView and saves files the page offers for download.
 * onViewCreated reads three keys from the default SharedPreferences, hands them to a
 * fragment-scoped view model and observes its state; handleState then toggles the loading overlay,
 * shows errors, and passes the returned URL to setupWebview. Downloads take one of two paths:
 * data: URLs are decoded into a file with a notification, and other URLs are queued with
 * DownloadManager. The view binding and browserDialogShown are shared by these callbacks. svm must
 * be set before the toolbar and bottom navigation are configured, because both read the host
 * binding through it.
 */
package com.allaro.view.menu.homeMenu.SchoolPaymentV2

import android.Manifest
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentSchoolPaymentV2Binding
import com.allaro.helpers.Permission
import com.allaro.models.response.PaymentV2Response
import com.allaro.repository.BillsRepository
import com.allaro.utils.BrowserCompatibilityHelper
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SchoolPaymentV2Fragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; because the getter is
     * nullable, calls through binding?. do nothing once the view is gone.
     */
    private var _binding: FragmentSchoolPaymentV2Binding? = null
    private val binding get() = _binding

    // Set once the browser compatibility dialog has been triggered for this fragment
    private var browserDialogShown: Boolean = false

    /**
     * Assigned only after getData has been requested without an exception; on the error path it
     * stays uninitialised.
     */
    private lateinit var vm: SchoolPaymentV2ViewModel

    private lateinit var svm: SharedViewModel

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * lazy caches its first result, so if the activity is null on first access, null is kept for
     * the fragment's lifetime.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSchoolPaymentV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this fragment sees the same instance as the host; it must be
        // set before setupToolbar and setupBottomNav, which both read svm.menuHostBinding.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        setupToolbar()
        setupBottomNav()

        // Android 10 (API 29) and below: WRITE_EXTERNAL_STORAGE
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Below API 30 the write permission is requested, and from API 33 the media-images
        // permission is requested; on API 30 to 32 neither branch runs, so no storage permission
        // is requested there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                101,
                "Storage access is required to view and download payment documents. Please enable storage permission for full functionality."
            )
        // Android 13 (API 33) and above: More specific media permissions
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES,
                101,
                "Media access is required to view and download payment documents. Please enable media permission for full functionality."
            )
        }

        try {
            // A missing key gives null, and the !! in the getData call below then throws; the
            // catch turns that into a toast and a navigate-up.
            val depkode = sharedPreferences.getString("depkode", null)
            val idSiswa = sharedPreferences.getString("idSiswa", null)
            val paymentUrl = sharedPreferences.getString("paymentUrlV2", null)
            Log.d("url", paymentUrl.toString())

            val repository = BillsRepository.instance
            val viewModelFactory = SchoolPaymentV2VmFactory(repository)
            // Scoped to this fragment, with the factory supplying the repository singleton, so the
            // state outlives a view recreation.
            val viewModel = ViewModelProvider(this, viewModelFactory).get(SchoolPaymentV2ViewModel::class.java)

            // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and
            // attached again for a new view.
            viewModel.viewState.observe(viewLifecycleOwner) { it ->
                handleState(it)
            }
            // Fetches only when no data is cached yet, so a recreated view reuses the earlier
            // response instead of requesting it again.
            if (viewModel.viewState.value?.data == null) {
                viewModel.getData(depkode!!, idSiswa!!, paymentUrl!!)
            }
            vm = viewModel
        } catch (e: Exception) {
            Log.e("SchoolPaymentV2Fragment", "Error accessing SharedPreferences: ${e.message}", e)
            toast(requireActivity(), "Error loading payment data. Please try again.")
            navController?.navigateUp()
            // Returning here skips registering the back-press callback below.
            return
        }

        // Back first walks the WebView's history; only when there is no earlier page does it leave
        // the fragment. The callback is removed with the view lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Handle back press for WebView pages
            // First check if WebView can go back, then navigate up
            val webView = binding?.webView
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                navController?.navigateUp()
            }
        }
    }

    /**
     * Loading, data and error are handled independently, so a state carrying both data and an
     * error loads the page and also shows the message.
     */
    private fun handleState(viewState: SchoolPaymentV2State?) {
        if (viewState != null) {
            toggleLoading(viewState.loading)
            if (viewState.data != null) {
                showData(viewState.data)
            }

            if (viewState.error != null) {
                showError(viewState.error)
            }
        }
    }

    private fun showData(data: PaymentV2Response) {
        // A null or empty URL leaves the WebView untouched.
        if (data.data.isNullOrEmpty()) {
            return
        }
        setupWebview(data.data!!)
    }

    /**
     * with() makes the final loadUrl(url) act on this WebView; the !! throws if the binding has
     * already been cleared.
     */
    private fun setupWebview(url: String) = with(binding?.webView!!) {
        // The overlay stays visible until onPageFinished hides it.
        binding?.loading?.root?.visibility = View.VISIBLE

        binding?.webView!!.settings.loadsImagesAutomatically = true
        binding?.webView!!.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Enable zoom capabilities
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }


        binding?.webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // data: URLs never reach DownloadManager; every other URL is downloaded with the WebView's
        // cookies and user agent, so the server sees the same session as the page.
        binding?.webView?.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.startsWith("data:")) {
                // Handle base64 data
                createAndSaveFileFromBase64Url(url)
            } else {
                val request = DownloadManager.Request(url.toUri())
                request.setMimeType(mimetype)
                val cookies = CookieManager.getInstance().getCookie(url)
                request.addRequestHeader("cookie", cookies)
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("Downloading file...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file name comes from URLUtil.guessFileName, which uses the
                // Content-Disposition header and the mime type together with the URL.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype)
                )
                val dm =
                    requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                toast(requireActivity(), "mengunduh file...")
            }
        })

        binding?.webView?.webChromeClient = WebChromeClient()
        binding?.webView?.webViewClient = object : WebViewClient() {
            // Returning true after calling loadUrl keeps every link inside this WebView. Each
            // navigation also rebinds the host toolbar's navigateUp and shows the overlay again.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                svm.menuHostBinding?.hostToolbar?.navigateUp?.setOnClickListener {
                    navController?.navigateUp()
                }

                binding?.loading?.root?.visibility = View.VISIBLE
                view?.loadUrl(url!!)
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError?
            ) {
                // The request is neither proceeded nor cancelled
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the overlay started either in setupWebview or by a link click.
                binding?.loading?.root?.visibility = View.GONE
                super.onPageFinished(view, url)

                // Check browser compatibility using only the User-Agent
                val userAgent = view?.settings?.userAgentString ?: ""
                
                // Only check browser compatibility once per Fragment lifecycle
                if (!browserDialogShown) {
                    val compatibilityResult = BrowserCompatibilityHelper.checkCompatibilityForPage(
                        userAgent,
                        BrowserCompatibilityHelper.PageType.PAYMENT
                    )
                    when (compatibilityResult) {
                        BrowserCompatibilityHelper.CompatibilityResult.INCOMPATIBLE_VUE2,
                        BrowserCompatibilityHelper.CompatibilityResult.INCOMPATIBLE_BOTH -> {
                            // Set flag immediately to prevent duplicate dialogs
                            browserDialogShown = true
                            
                            // Check fragment state before showing dialog
                            // Use safe navigation to prevent IllegalStateException
                            if (isAdded && this@SchoolPaymentV2Fragment.context != null && activity != null) {
                                // requireContext can still throw if the fragment detaches between
                                // the check above and this call; the catch only logs.
                                try {
                                    val safeContext = requireContext()
                                    BrowserCompatibilityHelper.showBrowserNotSupportedDialog(
                                        context = safeContext,
                                        userAgent = userAgent,
                                        pageType = BrowserCompatibilityHelper.PageType.PAYMENT
                                    )
                                } catch (e: IllegalStateException) {
                                    // Fragment detached, skip the dialog
                                    android.util.Log.w(
                                        "SchoolPaymentV2Fragment",
                                        "Fragment not attached, skipping browser compatibility dialog"
                                    )
                                }
                            } else {
                                android.util.Log.w(
                                    "SchoolPaymentV2Fragment",
                                    "Fragment not ready for browser compatibility dialog"
                                )
                            }
                        }
                        BrowserCompatibilityHelper.CompatibilityResult.PARTIAL_COMPATIBLE -> {
                            // Log but don't show dialog
                            android.util.Log.d(
                                "SchoolPaymentV2Fragment",
                                "Browser supports Vue 2 (payment pages) but not Vue 3"
                            )
                        }
                        BrowserCompatibilityHelper.CompatibilityResult.COMPATIBLE -> {
                            android.util.Log.d(
                                "SchoolPaymentV2Fragment",
                                "Browser is compatible with payment pages"
                            )
                        }
                        BrowserCompatibilityHelper.CompatibilityResult.INCOMPATIBLE_VUE3 -> {
                            // No dialog for payment pages
                        }
                    }
                }
            }
        }
        loadUrl(url)
    }

    fun createAndSaveFileFromBase64Url(url: String): String {
        val path: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val fileType = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
        // The millisecond timestamp gives each save its own name, so earlier files are not
        // overwritten.
        val filename = System.currentTimeMillis().toString() + "." + fileType
        val file = File(path, filename)
        try {
            if (!path.exists()) {
                Log.d("file", "path created")
                path.mkdirs()
            }
            // createNewFile only creates an empty file; the FileOutputStream below writes the
            // content whether or not the file already existed.
            if (!file.exists()) {
                Log.d("file", "file created")
                val newFile = file.createNewFile()
                if (newFile) {
                    Log.d("file", "is created successfully.")
                } else {
                    Log.d("file", " already exists.")
                }
            }

            // Convert base64 URL data to a valid file and return the path
            val base64EncodedString = url.substring(url.indexOf(",") + 1)
            // Everything after the first comma is treated as the payload; Base64.DEFAULT decoding
            // throws IllegalArgumentException on malformed input, which the IOException handler
            // does not catch.
            val decodedBytes: ByteArray = Base64.decode(base64EncodedString, Base64.DEFAULT)
            FileOutputStream(file).use { os -> os.write(decodedBytes) }

            //Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf<String>(file.toString()),
                null
            ) { path, uri ->
                Log.i("ExternalStorage", "Scanned $path:")
                Log.i("ExternalStorage", "-> uri=$uri")
            }

            // get file type
            val fileFormat = url.substring(url.indexOf(":") + 1, url.indexOf("/"))
            val intentNotif = Intent()
            intentNotif.setAction(Intent.ACTION_VIEW)

            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the Pictures directory, otherwise getUriForFile throws IllegalArgumentException.
            intentNotif.setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file), "$fileFormat/*")
            intentNotif.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Request code 0 with no update flag means each save reuses the same PendingIntent
            // slot; FLAG_IMMUTABLE is required from API 31 and is set from API 23.
            val statusbarIntent =
                PendingIntent.getActivity(requireContext(), 
                    0, 
                    intentNotif, 
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )

            // Built with the same channel id that is registered below; the channel only has to
            // exist by the time notify is called.
            val mNotification: Notification =
                NotificationCompat.Builder(requireActivity(), getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)  // required
                .setContentText("download complete!")
                .setContentTitle(filename)
                .setContentIntent(statusbarIntent)
                .build()

            // Auto-cancel removes the notification when the user taps it to open the file.
            mNotification.flags = mNotification.flags or Notification.FLAG_AUTO_CANCEL

            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // notification channel
            val channelId = getString(R.string.default_notification_channel_id)
            // Channels exist only from API 26. Creating a channel whose id is already registered
            // updates it rather than adding a second one, so doing this on every save is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName: CharSequence =
                    getString(R.string.default_notification_channel_name)
                val channelDescription: String =
                    getString(R.string.default_notification_channel_description)
                val importance: Int =
                    NotificationManager.IMPORTANCE_HIGH // The user-visible importance level of the channel.

                val mChannel = NotificationChannel(channelId, channelName, importance)
                mChannel.description = channelDescription
                mChannel.enableLights(true)
                mChannel.enableVibration(true)
                mChannel.shouldShowLights()
                mChannel.shouldVibrate()

                // register channel to notification manager
                notificationManager.createNotificationChannel(mChannel)
            }

            // On API 33 and above, the notification is silently skipped without
            // POST_NOTIFICATIONS, but the file is still saved. The fixed id means each new
            // download notification replaces the previous one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    NotificationManagerCompat.from(requireContext())
                        .notify(85851, mNotification)
                }
            } else {
                NotificationManagerCompat.from(requireContext()).notify(85851, mNotification)
            }
        } catch (e: IOException) {
            // Reached when the directory or file cannot be created or written.
            Log.w("ExternalStorage", "Error writing $file", e)
            toast(requireActivity(), "download error!.")
        }
        return file.toString()
    }

    /**
     * Broadcasts a media-scanner request for the given uri so the gallery indexes it; the context
     * argument is not read.
     */
    fun addToGallery(context: Context, uri: Uri?) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        requireActivity().sendBroadcast(mediaScanIntent)
    }

    private fun showError(error: String) {
        // The raw error string from the view state is shown to the user as is.
        toast(requireActivity(), error)
        Log.e("error", error)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding?.loading?.root?.visibility = View.VISIBLE
            // bringToFront keeps the overlay drawn above the WebView, which may have been laid out
            // on top of it.
            binding?.loading?.root?.bringToFront()
        } else {
            binding?.loading?.root?.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        // The fragment uses its own toolbar and hides the host's; nothing here makes the host
        // toolbar visible again.
        binding?.mToolbar?.toolbarTitle?.text = "Bayar Sekolah"
        binding?.mToolbar?.navigateUp?.setImageResource(R.drawable.ss_ic_close)
        binding?.mToolbar?.navigateUp?.setColorFilter(requireActivity().resources.getColor(R.color.theme8_black))
        binding?.mToolbar?.navigateUp?.visibility = View.VISIBLE
        binding?.mToolbar?.navigateUp?.setOnClickListener {
            navController?.navigateUp()
        }

        // hide host toolbar
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    /**
     * Hides the host bottom navigation.
     */
    private fun setupBottomNav() {
        // The bottom navigation is only hidden; it is not restored when this fragment closes.
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops later callbacks, such as WebView page events, from
        // touching views that no longer exist.
        _binding = null
    }
}
