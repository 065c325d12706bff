/*
 * Shows a survey page in a WebView and reports its completion through SurveyViewModel. onCreate
 * reads the student id from preferences and the survey id and URL from the intent extras. It then
 * builds the view model, observes its state for the loading overlay and error toasts, sets up the
 * toolbar and loads the page. After each page load, JavaScript checks for an element with a given
 * class. The first match calls submitSurvey with both ids, and submitCount, which onResume resets,
 * guards that call.
 */
package com.allaro.view.menu.survey

import android.content.SharedPreferences
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.allaro.databinding.ActivitySurveyBinding
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.BrowserCompatibilityHelper
import com.allaro.utils.toast

class SurveyActivity : AppCompatActivity() {

    private var url = ""
    /**
     * Null when no "idSiswa" preference is stored; in that case no submission is sent.
     */
    private var id_siswa : String? = ""
    private var id_survey = ""
    /**
     * 0 means nothing has been submitted since the last create or resume, and the first completion
     * match sets it to 1.
     */
    private var submitCount = 0
    private lateinit var vm : SurveyViewModel
    private lateinit var binding : ActivitySurveyBinding
    private lateinit var sharedPreferences : SharedPreferences
    /**
     * Kept for the whole activity, so the compatibility dialog appears at most once per instance,
     * whatever the number of page loads.
     */
    private var browserDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        submitCount = 0
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extra = intent.extras
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        id_siswa = sharedPreferences.getString("idSiswa",null)
        // Without extras, both ids stay empty and an empty URL is loaded.
        if (extra != null){
            id_survey = extra.getString("id_survey").toString()
            url = extra.getString("url").toString()
        }

        val factory = SurveyVmFactory(StudentProfileRepository.instance)
        // The provider returns the same view model across configuration changes and uses the
        // factory only when none exists yet.
        vm = ViewModelProvider(this,factory)[SurveyViewModel::class.java]
        vm.viewState.observe(this){
            handleState(it)
        }

        setupToolbar()
        setupWebview(url)
    }

    override fun onResume() {
        super.onResume()
        submitCount = 0
    }

    /**
     * Null states are ignored, and one state can set the loading overlay and show both success and
     * error, in that order.
     */
    private fun handleState(viewState: SurveyState?) {
        viewState?.let {
            toogleLoading(viewState.loading)

            viewState.success?.let {
                showSuccess(it)
            }

            viewState.error?.let {
                showError(it)
            }
        }
    }

    private fun showSuccess(success: String) {

    }

    private fun showError(error: String) {
        toast(this, error)
    }


    private fun toogleLoading(visibility: Boolean){
        if (visibility){
            binding.loading.root.visibility = View.VISIBLE
            // bringToFront keeps the overlay drawn above the WebView.
            binding.loading.root.bringToFront()
        }else{
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupWebview(url: String) {
        binding.loading.root.visibility = View.VISIBLE
        binding.webView.settings.apply {
            loadsImagesAutomatically = true
            // JavaScript must stay enabled for the completion check in onPageFinished to run.
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        binding.webView.webViewClient = object : WebViewClient(){
            // This flag belongs to the single client instance and is never reset, so at most one
            // automatic reload happens for the activity's lifetime.
            var reloaded = false

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each link followed registers another back callback that finishes the activity,
                // so back then closes the screen instead of stepping through web history.
                onBackPressedDispatcher.addCallback { finish() }
                binding.loading.root.visibility = View.VISIBLE
                view?.loadUrl(url!!)
                // Returning true means the app handled the URL itself, and it is loaded into the
                // same view with the overlay shown.
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view?.title == "" && !reloaded){ // a page without a title is loaded once more
                    reloaded = true
                    view?.reload()
                }else{
                    // The overlay stays up while the one reload is pending and is hidden when that
                    // reload finishes.
                    binding.loading.root.visibility = View.GONE
                }

                val userAgent = view?.settings?.userAgentString ?: ""
                if (!browserDialogShown && !BrowserCompatibilityHelper.isVue3Compatible(userAgent)) {
                    browserDialogShown = true
                    BrowserCompatibilityHelper.showBrowserNotSupportedDialog(this@SurveyActivity, userAgent, null)
                }

                // Submit the survey once the page shows its completion element
                binding.webView.evaluateJavascript("document.getElementsByClassName('vHW8K').length > 0") {
                    // The result arrives as the JSON encoding of the expression, so a match is the
                    // string "true". The counter prevents a second submit when several loads show
                    // the element.
                    if (submitCount == 0 && it == "true"){
                        submitCount++
                        id_siswa?.let {
                            vm.submitSurvey(it, id_survey)
                        }
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError?
            ) {
            }
        }
        // The page is loaded only after the settings and client are set, so the first load already
        // uses them.
        binding.webView.loadUrl(url)
    }

    private fun setupToolbar(){
        binding.mToolbar.toolbarTitle.text = "Survey"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        // The toolbar's up arrow closes the activity directly, without a web back step.
        binding.mToolbar.navigateUp.setOnClickListener {
            finish()
        }
    }
}
