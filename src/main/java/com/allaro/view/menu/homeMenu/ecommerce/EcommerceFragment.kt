/*
 * Shows a web store inside a WebView. On view creation it reads a department code, a student id
 * and a store URL from the default shared preferences and asks EcommerceViewModel to fetch the
 * page data. It then observes that view model's state to toggle the loading overlay, load the
 * returned URL or toast an error. Page downloads go one of two ways: data: URLs are decoded from
 * Base64 into a file in the public Pictures folder and announced with a notification, while every
 * other URL is queued in the system DownloadManager with the page's cookies. Back presses step
 * through the WebView history before navigating up.
 */
package com.allaro.view.menu.homeMenu.ecommerce

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentEcommerceBinding
import com.allaro.helpers.Permission
import com.allaro.models.response.EcommerceResponse
import com.allaro.repository.BillsRepository
import com.allaro.utils.BrowserCompatibilityHelper
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The suppression covers the deprecated platform calls below, such as
 * getExternalStoragePublicDirectory, resources.getColor and the String overload of
 * shouldOverrideUrlLoading.
 */
@Suppress("DEPRECATION")
class EcommerceFragment : Fragment() {

    /**
     * Resolved from the hosting activity's nav host on first read and cached after that. It is
     * null if the fragment has no activity at that moment.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Scoped to the activity, so it is the same instance the menu host uses; setupToolbar and
     * setupBottomNav reach the host's views through it.
     */
    private lateinit var svm: SharedViewModel
    private var _binding: FragmentEcommerceBinding? = null
    /**
     * Null outside the window between onCreateView and onDestroyView, which is why view access
     * uses safe calls; the !! calls in setupWebview expect the view to exist.
     */
    private val binding get() = _binding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var vm: EcommerceViewModel
    /**
     * Lives as long as this fragment instance, so the compatibility dialog appears at most once,
     * however many pages finish loading.
     */
    private var browserDialogShown = false // Flag to track if dialog was shown

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentEcommerceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Must run after svm is assigned, because setupToolbar and setupBottomNav read
        // svm.menuHostBinding.
        setupToolbar()
        setupBottomNav()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // A missing key gives null, and the toString calls on the getData line then pass the text
        // "null".
        val depKode = sharedPreferences.getString("depkode", null)
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val url = sharedPreferences.getString("ecommerceUrl", null)

        // Below Android 11 it asks for WRITE_EXTERNAL_STORAGE, and from Android 13 for
        // READ_MEDIA_IMAGES. On API 30 to 32 neither branch runs, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                101,
                "Storage access is required to download ecommerce files and invoices. Please enable storage permission for full functionality."
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES,
                101,
                "Media access is required to download ecommerce files and invoices. Please enable media permission for full functionality."
            )
        }

        val repository = BillsRepository.instance
        val vmFactory = EcommerceVmFactory(repository)
        // Scoped to this fragment, so the fetched state survives a configuration change while the
        // view is rebuilt.
        vm = ViewModelProvider(this, vmFactory)[EcommerceViewModel::class.java]
        // Tied to the view lifecycle, so the observer goes away with the view. A new observer
        // receives the current value at once, which reloads the WebView from cached data after
        // recreation.
        vm.viewState.observe(viewLifecycleOwner) { handleState(it) }
        // Fetches only when no data is cached. A state holding just an error, or none yet,
        // triggers a new request.
        if (vm.viewState.value?.data == null) {
            vm.getData(depKode.toString(), idSiswa.toString(), url.toString())
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not stack up across recreations.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            when {
                binding?.webView?.canGoBack() == true -> binding?.webView?.goBack()
                else -> navController?.navigateUp()
            }
        }
    }

    /**
     * Loading, data and error are applied independently, so a state carrying both data and an
     * error loads the page and also toasts.
     */
    private fun handleState(viewState: EcommerceState?) {
        viewState?.also {
            toggleLoading(it.loading)

            it.data?.also { res -> showData(res) }
            it.error?.also { err -> showError(err) }
        }
    }

    private fun showData(data: EcommerceResponse) {
        Log.d("url", data.results.url)
        setupWebview(data.results.url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebview(url: String) {
        // The overlay stays up until onPageFinished hides it.
        binding?.loading?.root?.visibility = View.VISIBLE
        binding?.webView?.settings?.loadsImagesAutomatically = true
        // All these settings are applied before the loadUrl call at the end of this method, so
        // they take effect for the first page.
        binding?.webView!!.settings.javaScriptEnabled = true
        binding?.webView!!.settings.domStorageEnabled = true
        binding?.webView?.settings?.setSupportZoom(true)
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.displayZoomControls = false
        binding?.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        binding?.webView?.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, _ ->
            Log.e("murl", downloadUrl.toString())
            // A data: URL carries its content inline, so it is decoded locally rather than passed
            // to DownloadManager.
            if (downloadUrl.startsWith("data:")) {
                createAndSaveFileFromBase64Url(downloadUrl)
            } else {
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                request.setMimeType(mimeType)
                // Sends the WebView's cookies for this URL, so the download request carries the
                // same cookies as the page.
                request.addRequestHeader(
                    "cookie",
                    CookieManager.getInstance().getCookie(downloadUrl)
                )
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("Downloading file...")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Builds the name from Content-Disposition, the URL and the MIME type. For
                // example, a URL ending in /files/invoice.pdf with no disposition gives
                // invoice.pdf.
                val fileName =
                    URLUtil.guessFileName(
                        downloadUrl,
                        contentDisposition,
                        mimeType
                    )
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )

                val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The returned download id is not kept; progress and completion are shown by the
                // system notification set above.
                dm.enqueue(request)
                toast(requireActivity(), "mengunduh file...")
            }
        }

        binding?.webView?.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                binding?.loading?.root?.visibility = View.VISIBLE
                view?.loadUrl(url!!)
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hidden on every finished page, including pages opened through
                // shouldOverrideUrlLoading.
                binding?.loading?.root?.visibility = View.GONE
                super.onPageFinished(view, url)
                
                // Check user agent and show compatibility dialog if needed (only once)
                val userAgent = view?.settings?.userAgentString ?: ""
                if (!browserDialogShown && !BrowserCompatibilityHelper.isVue3Compatible(userAgent)) {
                    // The flag is set before the attachment check, so a detached fragment still
                    // uses up the single chance to show the dialog.
                    browserDialogShown = true // Set flag to prevent showing again
                    // Check if fragment is still attached
                    if (isAdded && context != null && activity != null) {
                        // requireContext can still throw if the fragment detaches between the
                        // check and the call; the catch covers that case.
                        try {
                            BrowserCompatibilityHelper.showBrowserNotSupportedDialog(
                                requireContext(),
                                userAgent,
                                navController
                            )
                        } catch (e: IllegalStateException) {
                            // Fragment not attached, skip showing dialog
                            Log.w("EcommerceFragment", "Fragment not attached, skipping browser compatibility dialog")
                        }
                    } else {
                        Log.w("EcommerceFragment", "Fragment not ready for browser compatibility dialog")
                    }
                }
            }
        }
        binding?.webView?.webChromeClient = WebChromeClient()
        // Forgets any earlier proceed or cancel decisions WebView remembered for SSL certificate
        // errors before the store URL loads.
        binding?.webView?.clearSslPreferences()
        binding?.webView!!.loadUrl(url)
    }

    /**
     * Takes a URL such as "data:image/png;base64,AAAA" and writes the decoded bytes to a file in
     * Pictures. It returns the file path even when writing failed, and the download listener
     * ignores the value. Only IOException is caught, so a URL without '/', ';' or valid Base64
     * throws out of this method.
     */
    private fun createAndSaveFileFromBase64Url(url: String): String {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Text between the first '/' and the first ';', so "data:image/png;base64,..." gives
        // "png".
        val fileType: String = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
        // Named by the current time in milliseconds, for example 1700000000000.png, so two saves
        // clash only within the same millisecond.
        val filename: String = System.currentTimeMillis().toString() + "." + fileType
        val file = File(path, filename)
        try {
            // Creates the Pictures folder if it is absent; the mkdirs result is not checked.
            if (!path!!.exists()) {
                Log.d("file", "path created")
                path.mkdirs()
            }
            if (!file.exists()) {
                Log.d("file", "file created")
                val newFileCreated: Boolean = file.createNewFile()
                if (newFileCreated) {
                    Log.d("file", "is created successfully.")
                } else {
                    Log.d("file", " already exists.")
                }
            }
            // Everything after the first comma is the payload. DEFAULT decoding tolerates line
            // breaks in it.
            val imageDataBytes = Base64.decode(
                url.substring(url.indexOf(",") + 1),
                Base64.DEFAULT
            )
            // use closes the stream even if write throws. Any earlier content of the file is
            // overwritten.
            FileOutputStream(file).use { stream -> stream.write(imageDataBytes) }

            // Scan the file so that it is available in gallery app
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(file.toString()
                ),
                null
            ) { path, uri -> // Log & show file scan result.
                Log.i("ExternalStorage", "Scanned $path:")
                Log.i("ExternalStorage", "-> uri=$uri")
            }

            val type = url.substring(url.indexOf(":") + 1, url.indexOf("/"))

            // After completing the creation of file, send a notification to the user regarding that.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The authority must match a FileProvider declared with packageName plus
            // ".fileprovider" that covers this folder; otherwise getUriForFile throws
            // IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file), "$type/*")
            // Lets the app that opens the notification read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // FLAG_IMMUTABLE is set from Android 6; on older versions no flags are passed.
            var flag = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE
            }

            // The request code is always 0, but intents for different files stay distinct because
            // their data URIs differ.
            val pendingIntent = PendingIntent.getActivity(
                requireContext(), 0 /* Request code */,
                intent, flag
            )
            var notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(
                    requireActivity(),
                    getString(R.string.default_notification_channel_id)
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("download complete!")
                .setContentTitle(filename)
                .setContentIntent(pendingIntent)

            val notification = notificationBuilder.build()
            // Removes the notification when the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            val channelId = getString(R.string.default_notification_channel_id)
            // On Android 8 and later a notification posts only to an existing channel, so the
            // channel is created here before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Configure the notification channel.
                val notificationChannel = NotificationChannel(
                    channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = getString(R.string.default_notification_channel_description)
                notificationChannel.enableLights(true)
                notificationChannel.enableVibration(true)
                notificationChannel.shouldShowLights()
                notificationChannel.shouldVibrate()
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // A fixed id means each new Base64 download replaces the previous download
            // notification.
            val notificationId = 85851 /* ID of notification */

            // On Android 13 and later the notification is posted only if POST_NOTIFICATIONS is
            // granted; otherwise the file is saved with no notice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    NotificationManagerCompat.from(requireContext())
                        .notify(notificationId, notification)
                }
            } else {
                NotificationManagerCompat.from(requireContext())
                    .notify(notificationId, notification)
            }
        } catch (e: IOException) {
            // The user sees a toast, but the path is still returned below.
            Log.w("ExternalStorage", "Error writing $file", e)
            toast(requireActivity(), "download error!.")
        }
        return file.toString()
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e("error", error)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding?.loading?.root?.visibility = View.VISIBLE
            // Keeps the overlay drawn above the WebView.
            binding?.loading?.root?.bringToFront()
        } else {
            binding?.loading?.root?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not held; later binding reads
        // return null.
        _binding = null
    }

    private fun setupToolbar() {
        binding?.mToolbar?.toolbarTitle?.text = getString(R.string.koperasi_sekolah)
        binding?.mToolbar?.navigateUp?.setImageResource(R.drawable.ss_ic_close)
        // ContextCompat.getColor is used from Android 6; older versions fall back to the
        // deprecated resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) binding?.mToolbar?.navigateUp?.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.theme8_black
            )
        ) else binding?.mToolbar?.navigateUp?.setColorFilter(
            requireActivity().resources.getColor(R.color.theme8_black)
        )
        binding?.mToolbar?.navigateUp?.visibility = View.VISIBLE
        binding?.mToolbar?.navigateUp?.setOnClickListener { navController?.navigateUp() }
        // This screen has its own toolbar, so the host's shared toolbar is hidden while it is
        // shown.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        // Hides the host's bottom navigation so the WebView gets the full height.
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }
}
