package com.allaro

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.stubs.server.SchoolApiServer
import com.allaro.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections

/** Tests start MainActivity against the school API replacement, with the settings pointed at it. */
const val DEVICE_ID = "a1b2c3d4e5f60718"

abstract class AppTest {
    lateinit var server: SchoolApiServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        server = SchoolApiServer()
        val url = server.start()
        System.setProperty("allaro.api.url", url)
        System.setProperty("allaro.probe", url.removePrefix("http://").substringBefore("/"))
        // Re-created after the properties are set, so the repositories use the replacement's url.
        BaseApplication.initRepo(BaseApplication.centralUrl)
        // A device has an ANDROID_ID; Robolectric's has none until it is given one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    @After
    fun stopServer() {
        server.shutdown()
        // Drops the database singleton so the next test opens a fresh one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Fails the test if any thread threw during it, even when every assertion passed.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /**
     * Runs the main looper until [done] holds, letting the replacement answer only between runs: on a device an
     * answer takes longer than a frame, while the replacement answers within a millisecond and Robolectric's
     * frames wait for the clock, so a result could otherwise come before its screen has started.
     */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Holding server.state keeps the replacement from answering while the looper runs.
            synchronized(server.state) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] of its clock, the replacement answering between 100 ms runs as in [waitUntil]. */
    fun idle(ms: Long = 600) = repeat((ms / 100).toInt()) {
        synchronized(server.state) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        Thread.sleep(20)
    }

    val mainNav: NavController get() = activity.findNavController(R.id.nav_host_fragment)

    /** Presses the system back button. */
    fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /** How many back callbacks of [screen] the activity holds; a screen's own are to go with its view. */
    fun backCallbacksOf(screen: Class<*>): Int = (OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks")
        .apply { isAccessible = true }.get(activity.onBackPressedDispatcher) as Collection<*>).count { callback ->
            callback!!.javaClass.declaredFields.any { it.isAccessible = true; it.get(callback)?.javaClass?.name?.startsWith(screen.name + "$") == true }
        }

    /** Leaves [screen] with the back button; once [to] shows, none of the screen's back callbacks may stay. */
    fun leaveWithBack(screen: Class<*>, to: Int) {
        back()
        // The screens live in the menu host, not the main nav host.
        waitUntil("back at $to") { activity.findNavController(R.id.nav_menu_fragment).currentDestination?.id == to }
        idle()
        assertEquals(0, backCallbacksOf(screen))
    }

    /** What the app's threads and coroutines threw past the test; on a device that ends the app. */
    val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    @Before
    fun watchThreads() = Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }

    /** The load of [webView]'s page fails, as it does offline; gives the url the app then loads, if any. */
    fun reloadAfterAFailedLoad(webView: WebView): String? {
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        webView.loadUrl("about:blank") // a mark that what the app loads next replaces
        // Only isForMainFrame and getUrl are answered. Every other method of the request returns
        // null.
        val page = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
            mapOf("isForMainFrame" to true, "getUrl" to url)[m.name] } as WebResourceRequest
        shadowOf(webView).webViewClient.onReceivedError(webView, page, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_INTERNET_DISCONNECTED"
        })
        // null means the app loaded nothing after the failure.
        return shadowOf(webView).lastLoadedUrl.takeIf { it != "about:blank" }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The one view inside [root] that carries [word] as its content description, as a user finds an icon. */
    fun described(root: View, word: String): View =
        ArrayList<View>().apply { root.findViewsWithText(this, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

    fun text(id: Int): String = view<TextView>(id).text.toString()
}

/** Logs a seed student in through the login form, as a user would. */
fun AppTest.loginAs(school: String, nis: String, password: String) {
    // Each field is filled and the button clicked only once the login screen is current.
    waitUntil("login screen") { mainNav.currentDestination?.id == R.id.loginFragment }
    view<android.widget.EditText>(R.id.depKode).setText(school)
    view<android.widget.EditText>(R.id.nis).setText(nis)
    view<android.widget.EditText>(R.id.password).setText(password)
    view<View>(R.id.btnLogin).performClick()
}
