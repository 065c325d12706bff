/*
 * Shows a wallet web page in a WebView once the view model supplies its address, and saves files
 * the page offers for download. On view creation the fragment asks for a storage or media
 * permission depending on API level, then reads two keys from the default shared preferences. It
 * observes the view model's state and requests data only if none is held yet, so a recreated view
 * reuses state that is already loaded. Each state drives the loading overlay, error toasts and,
 * for a non-empty address, WebView setup. Downloads of data: URLs are decoded into the public
 * Pictures folder with a notification that opens the file; any other download goes to the system
 * DownloadManager.
 */
package com.allaro.view.menu.homeMenu.wallet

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
import com.allaro.databinding.FragmentWalletBinding
import com.allaro.helpers.Permission
import com.allaro.models.response.WalletResponse
import com.allaro.repository.BillsRepository
import com.allaro.utils.BrowserCompatibilityHelper
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WalletFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the getter yields null once the view is
     * gone and the ?. calls below then do nothing; the !! uses in setupWebview need a live view.
     */
    private var _binding: FragmentWalletBinding? = null
    private val binding get() = _binding
    private lateinit var svm : SharedViewModel
    private var vm: WalletViewModel? = null
    /**
     * Resolved on first use from the activity's navigation host; lazy caches the result, so a null
     * obtained while detached stays null for this fragment instance.
     */
    val navController by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set the first time the compatibility check fails in onPageFinished, so the dialog is
     * attempted at most once per fragment instance, across page loads and repeated WebView setups.
     */
    private var browserDialogShown = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWalletBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, giving access to the host's toolbar and bottom navigation bindings; it
        // must be assigned before setupToolbar and setupBottomNav, which read it.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        setupToolbar()
        setupBottomNav()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Handle storage permissions based on Android version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 write access is requested, on API 33 and above media-image access is
            // requested, and on API 30 to 32 nothing is requested; both branches use the same
            // request code.
            Permission.askForPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, 101, "Storage access is required to save and view wallet documents. Please enable storage permission for full functionality.")
        } else {
            // For Android 11+ scoped storage, check if we need READ_MEDIA_IMAGES for Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Permission.askForPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES, 101, "Media access is required to save and view wallet documents. Please enable media permission for full functionality.")
            }
        }

        // Either key may be missing; the !! at the getData call requires both to have been stored
        // beforehand.
        val depkode = sharedPreferences.getString("depkode",null)
        val idSiswa = sharedPreferences.getString("idSiswa",null)

        val repo = BillsRepository.instance
        // Scoped to this fragment rather than its view, so the loaded state outlives a view
        // rebuilt from the back stack.
        vm = ViewModelProvider(this,WalletVmFactory(repo))[WalletViewModel::class.java]

        // Bound to the view lifecycle so it stops with the view; LiveData hands the current value
        // to a new observer, which redraws a recreated view from existing state.
        vm?.viewState?.observe(viewLifecycleOwner){
            handleState(it)
        }

        // On first open the value is null and getData runs; when returning from the back stack the
        // data is already present and no new request is made.
        if(vm?.viewState?.value?.data == null){
            vm?.getData(depkode!!,idSiswa!!)
        }
        // Removed with the view; the WebView's own history is unwound before leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Handle the back button event
            if (binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
            } else {
                navController?.navigateUp()
            }
        }
    }

    /**
     * A state can carry loading, data and error together; they are applied in that order, and
     * every state with data runs setupWebview again, which reloads the page.
     */
    private fun handleState(viewState: WalletState?) {
        if (viewState != null) {
            toggleLoading(viewState.loading)
            viewState.data?.let { showData(it) }
            viewState.error?.let { showError(it) }
        }
    }
    private fun showData(data: WalletResponse) {
        // A null or empty address loads nothing.
        if (!data.url_frontend.isNullOrEmpty()){
            setupWebview(data.url_frontend!!)
        }
    }
    private fun setupWebview(url: String) {
        // Shown here and hidden again in onPageFinished.
        binding?.loading?.root?.visibility = View.VISIBLE
        binding?.webView?.settings?.loadsImagesAutomatically = true
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.settings.domStorageEnabled = true
        binding?.webView?.settings?.setSupportZoom(true)
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.displayZoomControls = false
        binding?.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // Receives every download the page starts, whether it comes from a link or from script.
        binding?.webView?.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            Log.e("murl",downloadUrl)


            //Checking for data URL
            if (downloadUrl.startsWith("data:")) {
                createAndSaveFileFromBase64Url(downloadUrl)
            }else{//Download manager
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                request.apply {
                    setMimeType(mimetype)
                    // The WebView's cookies for this address and its user agent are forwarded so
                    // the server sees the same session as the page.
                    val cookies = CookieManager.getInstance().getCookie(downloadUrl)
                    addRequestHeader("cookie", cookies)
                    addRequestHeader("User-Agent", userAgent)
                    setDescription("Downloading file...")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // guessFileName draws on the content disposition, the URL and the mime type; a
                    // URL ending in /invoice.pdf with mime type application/pdf yields
                    // invoice.pdf.
                    val fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype) //this is where we get the filename with extension
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The download then runs in the system service, independent of this fragment's
                // lifecycle.
                downloadManager.enqueue(request) // enqueue puts the download request in the queue.
                toast(requireActivity(),"mengunduh file...")
            }
        }

        binding?.webView?.webViewClient = object: WebViewClient(){
            // A new client is made on each setupWebview call, so each setup gets at most one
            // retry.
            var reloaded = false

            // Keeps every navigation inside this WebView instead of handing it to another app,
            // shows the overlay until onPageFinished, and reattaches the host toolbar's up button
            // each time.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                svm.menuHostBinding?.hostToolbar?.navigateUp?.setOnClickListener {
                    navController?.navigateUp()
                }
                binding?.loading?.root?.visibility = View.VISIBLE
                view?.loadUrl(url!!)
                return true
            }

            // Leaves the decision to the base WebViewClient, which cancels the load on a
            // certificate error.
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
                // the page itself is loaded once more; a failing part of it or a second failure is left as it is
                if (request?.isForMainFrame == true && !reloaded) {
                    reloaded = true
                    // url here is the setupWebview parameter, so the retry reloads the initial
                    // wallet page even when the failing frame came from a later navigation.
                    view?.loadUrl(url)
                }
                super.onReceivedError(view, request, error)
            }

            // Hides the overlay for every finished page, including pages reached by in-page
            // navigation.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.loading?.root?.visibility = View.GONE
                super.onPageFinished(view, url)
                
                // Get user agent string
                val userAgent = view?.settings?.userAgentString ?: ""
                
                // Check if dialog hasn't been shown yet and browser is not compatible
                if (!browserDialogShown && !BrowserCompatibilityHelper.isVue3Compatible(userAgent)) {
                    // Set before the attach check, so if the fragment is not attached at this
                    // point the dialog is not tried on later pages.
                    browserDialogShown = true
                    // Show dialog only when fragment is properly attached
                    if (isAdded && context != null && activity != null) {
                        try {
                            BrowserCompatibilityHelper.showBrowserNotSupportedDialog(
                                requireContext(), 
                                userAgent,
                                navController
                            )
                        } catch (e: IllegalStateException) {
                            // Fragment not attached or context not available
                            android.util.Log.w("WalletFragment", "Fragment not attached, skipping browser compatibility dialog")
                        }
                    } else {
                        android.util.Log.w("WalletFragment", "Fragment not ready for browser compatibility dialog")
                    }
                }
            }
        }

        binding?.webView?.webChromeClient = WebChromeClient()

        // Forgets SSL decisions remembered from earlier loads before this one starts.
        binding?.webView?.clearSslPreferences()

        // Loaded last so the first page events reach the listeners and clients set above.
        binding!!.webView.loadUrl(url)
    }
    /**
     * Expects data:<type>/<subtype>;base64,<payload>; for data:image/png;base64,… the text between
     * the first slash and the first semicolon gives png, and the file is named with the current
     * milliseconds, as in <millis>.png. Wrapping it in File(...).name keeps only the last path
     * segment.
     */
    fun createAndSaveFileFromBase64Url(url: String):String {
        val filetype = File(url.substring(url.indexOf("/") + 1, url.indexOf(";"))).name
        val filename = System.currentTimeMillis().toString()+"."+filetype

        // Every decoded file goes to the public Pictures folder, whatever its type.
        val path: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val file =  File(path,filename )

        try {
            if (!path.exists()) {
                Log.d("file","path created")
                path.mkdirs()
            }
            // Because the name comes from the current milliseconds, the file usually does not
            // exist yet; the else branch covers a name that already exists.
            if (!file.exists()) {
                Log.d("file","file created")
                if (file.createNewFile()){
                    Log.d("file","is created successfully.")
                }else{
                    Log.d("file"," already exists.")
                }
            }

            // The payload is everything after the first comma, decoded with the default Base64
            // flags, then written over the file; use closes the stream even if the write fails.
            val base64EncodedString = url.substring(url.indexOf(",") + 1)
            val decodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT)
            FileOutputStream(file).use { os -> os.write(decodedBytes) }

            //Tell the media scanner about the new file so that it is immediately available to the user.
            MediaScannerConnection.scanFile(requireContext(), arrayOf(file.toString()), null) { path, uri ->
                Log.i("ExternalStorage", "Scanned $path:")
                Log.i("ExternalStorage", "-> uri=$uri")
            }

            val mimetype = url.substring(url.indexOf(":") + 1, url.indexOf("/")) + "/*"

            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                // The authority must match a FileProvider declared for the app whose configured
                // paths cover the Pictures folder; getUriForFile throws IllegalArgumentException
                // otherwise.
                setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file), mimetype)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // FLAG_IMMUTABLE exists from API 23; from API 31 a PendingIntent must state its
            // mutability.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }

            val pintent = PendingIntent.getActivity(requireContext(),0,intent,flag)

            // On API 26 and above this channel id must exist; it is created below, before notify
            // is called.
            val mBuilder = NotificationCompat.Builder(requireActivity(), getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("download complete!")
                .setContentTitle(filename)
                .setContentIntent(pintent)

            val builtNotification = mBuilder.build()

            // Cancel the notification when clicked
            builtNotification.flags = builtNotification.flags or Notification.FLAG_AUTO_CANCEL

            val mNotificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val id =
                   getString(R.string.default_notification_channel_id)

            val importance = NotificationManager.IMPORTANCE_HIGH
            // createNotificationChannel with an existing id does not add a new channel; it updates
            // only some of that channel's settings, such as its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val CHANNEL_NAME = getString(R.string.default_notification_channel_name)
                val CHANNEL_DES = getString(R.string.default_notification_channel_description)

                val nChannel = NotificationChannel(id,CHANNEL_NAME,importance)
                nChannel.description = CHANNEL_DES
                nChannel.enableLights(true)
                nChannel.enableVibration(true)
                nChannel.shouldShowLights()
                nChannel.shouldVibrate()
                mNotificationManager.createNotificationChannel(nChannel)
            }
            // A fixed id means each saved file's notification replaces the previous one.
            val notificationId = 85851

            // On API 33 and above the notification is posted only if POST_NOTIFICATIONS is
            // granted; otherwise the file is saved without any notice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
                    notificationManagerCompat.notify(notificationId,builtNotification)
                }
            }else{
                val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
                notificationManagerCompat.notify(notificationId,builtNotification)
            }

        } catch (e: IOException) {
            // Covers failures in createNewFile and the write; the path is still returned after the
            // error toast.
            Log.w("ExternalStorage", "Error writing $file", e)
            toast(requireActivity(),"download error!.")
        }

        //Return the file
        return file.toString()
    }

    /**
     * Asks the media scanner through a broadcast to index the given uri; it goes through
     * requireActivity, so the fragment must be attached.
     */
    fun addToGallery(context: Context, uri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
            data = uri
        }

        requireActivity().sendBroadcast(intent)
    }

    private fun showError(error: String) {
        toast(requireActivity(),error)
        Log.e("error",error)
    }

    private fun toggleLoading(visibility: Boolean) {
        // bringToFront keeps the overlay drawn above the WebView.
        if(visibility) {
            binding?.loading?.root?.visibility = View.VISIBLE
            binding?.loading?.root?.bringToFront()
        }
        else {
            binding?.loading?.root?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that later callbacks, such as WebView or observer events, find a
        // null binding instead of a destroyed view.
        _binding = null
    }
    private fun setupToolbar() {
        // Shows the fragment's own toolbar with a close icon and hides the host toolbar.
        binding?.mToolbar?.toolbarTitle?.text = "Wallet"
        binding?.mToolbar?.navigateUp?.setImageResource(R.drawable.ss_ic_close)
        binding?.mToolbar?.navigateUp?.setColorFilter(requireActivity().resources.getColor(R.color.theme8_black))
        binding?.mToolbar?.navigateUp?.visibility = View.VISIBLE
        binding?.mToolbar?.navigateUp?.setOnClickListener {
            navController?.navigateUp()
        }
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }
}
