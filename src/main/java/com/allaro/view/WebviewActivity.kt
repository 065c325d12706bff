/*
 * Shows a web page in a WebView under a toolbar title, both taken from the launching intent's
 * extras. onCreate restores the exit-dialog flag and reads the extras, then setupBrowser
 * configures the view and loads the URL, and setupToolbar wires the up button to the back
 * handling. Downloads started by the page go to the system DownloadManager, into the public
 * Downloads folder. The flag, title and URL are top-level variables, so every instance of the
 * activity in the process shares them.
 */
package com.allaro.view

import android.app.DownloadManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.allaro.R
import com.allaro.databinding.ActivityWebviewBinding
import com.allaro.utils.encodeURL
import com.allaro.utils.fileExt

/**
 * True once the exit dialog has been shown, after which the next back press with no web history
 * finishes the activity.
 */
private var browserDialogShown : Boolean  = false

// Initialize toolbarTitle with an empty string
private var toolbarTitle: String = ""

// Initialize url with an empty string
private var url: String = ""

class WebviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebviewBinding

    companion object {
        private const val TAG = "WebviewActivity"
        const val TITLE = "title"
        const val URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // After recreation the saved value keeps the dialog from showing twice. A fresh launch
        // resets the flag, because a shared value may remain from an earlier instance.
        if (savedInstanceState != null){
            browserDialogShown =  savedInstanceState.getBoolean(TAG)
        } else browserDialogShown = false

        val titleExtra = intent.getStringExtra(TITLE)
        // A missing extra becomes the text "null" through toString rather than staying null.
        toolbarTitle = titleExtra.toString()

        val urlExtra = intent.getStringExtra(URL)
        url = urlExtra.toString()

        Log.d(TAG, "$TITLE $titleExtra, $URL $urlExtra")

        // setupBrowser loads url, so it has to run after url is assigned above.
        setupBrowser()
        setupToolbar()
    }

    private fun setupToolbar(){
        binding.mToolbar.toolbarTitle.text = toolbarTitle
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener { onBackPressed() }
    }

    private fun setupBrowser() {
        val mWebSettings = binding.webView.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setSupportZoom(true)
        binding.webView.webViewClient = WebViewClient()

        val client: WebChromeClient = object : WebChromeClient() {}
        binding.webView.webChromeClient = client

        binding.webView.requestFocus()
        binding.webView.requestFocusFromTouch()
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // The content-disposition and content-length arguments are ignored.
        binding.webView.setDownloadListener { url, userAgent, _, mimetype, _ ->
            Log.d(TAG, url)
            val request = DownloadManager.Request(url.toUri())
                request.setMimeType(mimetype)

            // Passes the page's user agent on to the download request.
            request.addRequestHeader(
                "User-Agent",
                userAgent
            )
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name is guessed from the encoded URL, with fileExt's result given as the
            // type hint.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url.encodeURL(), null, url.fileExt())
            )
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(applicationContext, getString(R.string.downloading_alert), Toast.LENGTH_SHORT).show()
        }

        binding.webView.loadUrl(url)

    }

    override fun onBackPressed() {

        // With two pages of history, the first two presses go back a page each. The next press
        // shows the dialog, and any press after that finishes, even if the dialog was cancelled.
        when {
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
            }
            !browserDialogShown -> {
                dialogExitBrowser()
                browserDialogShown = true
            }
            else -> {
                finish()
            }
        }
    }


    /**
     * Keeps whether the exit dialog was already shown when the activity is recreated
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putBoolean(TAG, browserDialogShown)
    }

    /**
     * Method exit mode dialog in webview
     */
    private fun dialogExitBrowser(): Unit {
        // Cancel only dismisses the dialog, while Yes finishes the activity.
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.quit_browser))
            setNegativeButton(getString(R.string.cancel), null)
            setPositiveButton(getString(R.string.yes)) { _, _ -> finish() }
        }
        alertDialogBuilder.show()
    }

}
