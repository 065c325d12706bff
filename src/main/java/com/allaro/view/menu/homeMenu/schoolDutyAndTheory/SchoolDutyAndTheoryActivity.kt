/*
 * Shows, in a WebView, the page for one menu code passed as the kodeMenu extra; "siswa_tugas" and
 * "siswa_materi_ajar" also set the toolbar title. onCreate starts the view model's request with
 * the stored student ID and observes its state. The state drives the loading overlay, loads the
 * URL from the PdfResponse, or toasts and logs an error. Files the page offers for download go
 * through DownloadManager with the WebView's cookies. System back walks the WebView history before
 * closing.
 */
package com.allaro.view.menu.homeMenu.schoolDutyAndTheory

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.allaro.databinding.ActivitySchoolDutyAndTheoryBinding
import com.allaro.models.response.PdfResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentElearningRepository
import com.allaro.utils.toast

class SchoolDutyAndTheoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolDutyAndTheoryBinding
    private lateinit var vm: SchoolDutyAndTheoryViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private var kodeMenu = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolDutyAndTheoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toString on a missing extra gives the text "null", so kodeMenu is never null; such a
        // value matches no title in setupToolbar.
        kodeMenu = intent.getStringExtra("kodeMenu").toString()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // May be null when no student is stored; getData then receives the text "null" through
        // toString.
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        // setupToolbar reads kodeMenu, so it has to run after kodeMenu is assigned above.
        setupToolbar()

        val factory = SchoolDutyAndTheoryVmFactory(
            DataDepRepository.instance,
            SchoolConfigRepository.instance,
            StudentElearningRepository.instance
        )
        vm = ViewModelProvider(this, factory)[SchoolDutyAndTheoryViewModel::class.java]
        // The observer is attached before getData starts the request, and it follows this
        // activity's lifecycle.
        vm.viewState.observe(this) { handleState(it) }
        vm.getData(idSiswa.toString(), kodeMenu, this)

        // Registered on the dispatcher, so system back first steps through WebView history and
        // finishes only when none is left.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    private fun handleState(viewState: SchoolDutyAndTheoryState?) {
        viewState?.let {
            // The state's parts are applied in the order loading, data, error. A state carrying
            // both data and an error loads the page and also shows the toast.
            toggleLoading(it.loading)
            it.data?.let { data -> showData(data) }
            it.error?.let { error -> showError(error) }
        }
    }

    private fun showData(data: PdfResponse) {
        // A null url becomes the text "null", which is then passed to loadUrl.
        setupWebview(data.url.toString())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebview(url: String) {
        // The overlay stays until onPageFinished hides it. A later state with loading false would
        // also hide it through toggleLoading.
        binding.loading.root.visibility = View.VISIBLE
        binding.webView.settings.apply {
            loadsImagesAutomatically = true
            // The page needs scripts and DOM storage to run.
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
            displayZoomControls = false
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        binding.webView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, _ ->
            val request = DownloadManager.Request(downloadUrl.toUri())
            request.setMimeType(mimetype)
            // Sends the WebView's cookies for the download URL so the server receives the same
            // session as the page; getCookie returns null when there are none.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(downloadUrl))
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading file...")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype)
            )
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            // The download continues in the system service after enqueue, and a notification is
            // shown when it completes.
            toast(this, "mengunduh file...")
        }

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the overlay once the WebView reports that a page has finished loading.
                binding.loading.root.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(url)
    }

    private fun showError(error: String) {
        toast(this, error)
        Log.e("error", error)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            // bringToFront keeps the overlay drawn above the WebView.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        when (kodeMenu) {
            "siswa_tugas" -> binding.mToolbar.toolbarTitle.text = "Tugas"
            "siswa_materi_ajar" -> binding.mToolbar.toolbarTitle.text = "Materi Ajar"
        }
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        // The toolbar's up button finishes at once, skipping WebView history, unlike system back.
        binding.mToolbar.navigateUp.setOnClickListener { finish() }
    }
}
