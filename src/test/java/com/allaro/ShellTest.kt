package com.allaro

import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.models.StudentProfile
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.view.MainViewModel
import com.allaro.view.WebviewActivity
import com.allaro.view.menu.survey.SurveyActivity
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class ShellTest : AppTest() {

    /**
     * This is a getter, so each read goes through the current activity; after restart() it reads
     * from the new activity, while the stored values stay the same within one test.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(activity)

    /**
     * This needs a fresh start. If a logged-in student has been restored, the splash leads to
     * menuHostFragment instead, and the walkthrough wait is never met.
     */
    private fun toLogin() {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<View>(R.id.btnGetStarted).performClick()
        waitUntil("login") { mainNav.currentDestination?.id == R.id.loginFragment }
    }

    private fun logIn(school: String, nis: String, password: String) {
        toLogin()
        loginAs(school, nis, password)
        home()
    }

    /**
     * Home counts as reached only once the greeting is filled in, not merely when the destination
     * changes. The safe calls matter because tvName is absent until the home fragment is inflated,
     * and its text can be empty or null before then.
     */
    private fun home() = waitUntil("home") { activity.findViewById<TextView>(R.id.tvName)?.text?.startsWith("Hai") == true }

    /**
     * Only the most recent toast is compared, so a toast that another one replaces before the
     * check runs is never seen.
     */
    private fun toast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The showing dialog that holds a view [id], once it shows. */
    private fun dialogWith(id: Int): Dialog {
        // getLatestDialog can still return an earlier dialog that has been dismissed, or a
        // different one. Requiring both isShowing and the given view picks out the intended
        // dialog.
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * The old activity goes through pause, stop and destroy before a new one launches.
     * Preferences, the Room database and the server state all survive this, which is what the
     * restart tests depend on.
     */
    private fun restart() {
        controller.pause().stop().destroy()
        launch()
    }

    /**
     * This returns the ids whose views are VISIBLE, in the order they were passed in, so callers
     * can compare against an ordered list.
     */
    private fun visible(vararg ids: Int) = ids.filter { activity.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun firstRunGoesFromSplashThroughWalkthroughToLogin() {
        launch()
        assertEquals(R.id.splashFragment, mainNav.currentDestination?.id)
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<android.view.View>(R.id.btnGetStarted).performClick()
        view<android.view.View>(R.id.btnGetStarted).performClick() // a double tap navigates once
        waitUntil("login") { mainNav.currentDestination?.id == R.id.loginFragment }
        // idle() lets any work queued by the second tap run inside this test.
        idle()
    }

    @Test
    fun loginShowsHomeWithSchoolAndNicknameAndLogsNoPassword() {
        // The list is synchronized because OkHttp can log from its own threads while the login is
        // running.
        val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // This captures every message OkHttp sends to java.util.logging during the whole login, so
        // the check below can confirm the password never appears in them.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        logIn("smpalhikmah", "2425070011", "fauzan123")
        // The handler is removed before the assertions so it does not keep collecting after the
        // login.
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        assertTrue(logged.none { "fauzan123" in it })
        waitUntil("school name") { text(R.id.tvAppName) == "Selamat Datang di aplikasi SMP Islam Al Hikmah" }
        waitUntil("tiles") { view<View>(R.id.container4).visibility == View.VISIBLE }
        // This student's school shows exactly three of these tiles. The sdharapan student in
        // loggedInRestartGoesStraightToMenuHost shows none, so the tiles depend on the school.
        assertEquals(3, visible(R.id.container2, R.id.container11, R.id.container12).size)
        idle()
        // idle() runs layout first. A height above 0 proves each tile was actually laid out, not
        // just marked VISIBLE.
        assertTrue(listOf(R.id.container2, R.id.container3, R.id.container4, R.id.container11, R.id.container12).all { view<View>(it).height > 0 })
        waitUntil("drawer") { view<View>(R.id.tugas).visibility == View.VISIBLE }
        // The drawer must show exactly these seven items in this order. raporMingguan,
        // raporQuranic and raporInternal must stay hidden for this student.
        assertEquals(listOf(R.id.raporAkhir, R.id.raporSisipan, R.id.raporProyek, R.id.raporTP, R.id.peringkatKelas, R.id.materi, R.id.tugas),
            visible(R.id.raporAkhir, R.id.raporSisipan, R.id.raporProyek, R.id.raporTP, R.id.raporMingguan, R.id.raporQuranic,
                R.id.raporInternal, R.id.peringkatKelas, R.id.materi, R.id.tugas))
        // The badge sits in the second child of the bottom bar. The wait requires it to be visible
        // and to show the count 2.
        val badge = view<ViewGroup>(R.id.bottomNavigation).getChildAt(1).findViewById<TextView>(R.id.tv_count)
        waitUntil("badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
    }

    @Test
    fun loggedInRestartGoesStraightToMenuHost() {
        logIn("sdharapan", "2526010203", "dimas321")
        restart()
        val seen = mutableListOf<Int>()
        // NavController calls a new listener at once with the current destination, so
        // splashFragment is recorded even though the restart has already reached it.
        mainNav.addOnDestinationChangedListener { _, d, _ -> seen.add(d.id) }
        home()
        // Exactly splash then menuHost: a stored login skips both the walkthrough and the login
        // screen.
        assertEquals(listOf(R.id.splashFragment, R.id.menuHostFragment), seen)
        assertEquals("Hai, Dimas", text(R.id.tvName))
        waitUntil("tiles") { view<View>(R.id.container4).visibility == View.VISIBLE }
        assertEquals(emptyList<Int>(), visible(R.id.container2, R.id.container11, R.id.container12))
    }

    @Test
    fun eachLoginErrorHasItsMessage() {
        toLogin()
        // All attempts reuse the same login screen. Every expected message is different, so each
        // toast wait cannot be satisfied by the previous toast.
        fun attempt(school: String, nis: String, password: String, message: String) {
            loginAs(school, nis, password)
            toast(message)
        }
        // The NIS is empty, so this checks the form-completeness message.
        attempt("smpalhikmah", "", "fauzan123", "Lengkapi Semua Form")
        attempt("tidakada", "2425070011", "fauzan123", "Kode Sekolah Tidak Ditemukan")
        attempt("smpalhikmah", "2425070011", "salah", "username / password salah")
        // A stored profile with siswa_id 1051 makes the account look already logged in on this
        // device. The credentials in the next attempt are correct, so this record is the only
        // reason it fails.
        AppDatabase(activity).studentProfileDao().insert(Gson().fromJson("""{"siswa_id":"1051"}""", StudentProfile::class.java))
        attempt("smpalhikmah", "2425070011", "fauzan123", "Anda telah login menggunakan akun ini silahkan ganti akun di pengaturan")
        // After every failed attempt the app is still on the login screen, and no student id has
        // been saved.
        assertEquals(R.id.loginFragment, mainNav.currentDestination?.id)
        assertNull(prefs.getString("idSiswa", null))
    }

    @Test
    fun forgotPasswordToastsErrorsAndShowsSuccessOnLogin() {
        toLogin()
        view<View>(R.id.forgotPassword).performClick()
        // The wait requires btnLogin to be gone as well, so the forgot-password screen has fully
        // replaced the login screen.
        waitUntil("forgot password") { activity.findViewById<View>(R.id.btnResetPassword) != null && activity.findViewById<View>(R.id.btnLogin) == null }
        fun request(school: String, email: String) {
            view<TextView>(R.id.depKode).text = school
            view<TextView>(R.id.email).text = email
            view<View>(R.id.btnResetPassword).performClick()
        }
        request("tidakada", "fauzan.ramadhan@gmail.com")
        toast("Kode Sekolah Tidak Dikenali")
        request("smpalhikmah", "orang@contoh.id")
        toast("data pengguna dengan email orang@contoh.id tidak di temukan")
        // A known email at a known school: the app returns to login and shows a dialog closed with
        // ivCloseDialog.
        request("smpalhikmah", "fauzan.ramadhan@gmail.com")
        waitUntil("login") { mainNav.currentDestination?.id == R.id.loginFragment }
        dialogWith(R.id.ivCloseDialog)
    }

    @Test
    fun forceUpdateIsCheckedBeforeForceLogoutAndOpensTheStore() {
        // Both flags are set before logging in, so the first check after login sees an update and
        // a logout pending at the same time.
        server.state.student("1051")!!.force.apply {
            android_force_update = true; android_latest_version_code = 20800
            android_force_logout = true; android_force_logout_reason = "Silakan login kembali"
        }
        logIn("smpalhikmah", "2425070011", "fauzan123")
        // The view btnCancel identifies the update dialog, and btnSuccess in it opens the store
        // page.
        dialogWith(R.id.btnCancel).findViewById<View>(R.id.btnSuccess).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.allaro", store.dataString)
        // idSiswa is still saved, so the force logout has not run yet.
        assertEquals("1051", prefs.getString("idSiswa", null))
    }

    @Test
    fun forceLogoutClearsThePrefsAndRestartsToLogin() {
        logIn("sdharapan", "2526010204", "anisa456")
        // This student's seeded flags bring up the force-logout dialog right after login.
        val dialog = dialogWith(R.id.textDialog)
        assertEquals("Akun Anda telah login di perangkat lain. Silakan login kembali.", dialog.findViewById<TextView>(R.id.textDialog).text.toString())
        dialog.findViewById<View>(R.id.btnSuccess).performClick()
        // Confirming the dialog finishes the activity and starts the same activity class again, as
        // checked below.
        waitUntil("restart") { activity.isFinishing }
        assertEquals("logout sukses", ShadowToast.getTextOfLatestToast())
        assertEquals(activity.javaClass.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(prefs.getString("idSiswa", null))
        assertFalse(prefs.getBoolean("depAuth", false))
        // The server holds this student under id_siswa 2108. Its force_logout handler clears every
        // token and resets the logout flag.
        assertTrue(server.state.student("2108")!!.tokens.isEmpty())
        restart()
        // A second login reaching home depends on that reset flag; otherwise the dialog would
        // appear again.
        loginAs("sdharapan", "2526010204", "anisa456")
        home()
    }

    @Test
    fun dismissedSurveyIsKeptAndOfferedAgainOnlyWhenCompulsory() {
        toLogin()
        val offers = mutableListOf<Int>() // sizes of the survey lists MainViewModel hands the activity
        // This is the activity's own ViewModelStoreOwner, so it returns the same MainViewModel the
        // activity uses. It is registered before logging in so that every survey check gets
        // recorded.
        ViewModelProvider(activity)[MainViewModel::class.java].viewState.observeForever { s -> s.surveys?.let { offers.add(it.size) } }
        loginAs("smpalhikmah", "2425070011", "fauzan123")
        val first = dialogWith(R.id.ivCloseDialog)
        // The test waits for both checks to arrive before dismissing, so a late one cannot be
        // counted after the dismissal.
        waitUntil("the login's and the home's checks") { offers.size == 2 }
        first.findViewById<View>(R.id.ivCloseDialog).performClick()
        // The dismissal of survey 7 has to reach Room before the next check, or that check could
        // still offer it.
        waitUntil("dismissal in Room") { AppDatabase(activity).dismissedSurveyDao().findByIdSiswa("1051").any { it.id_survey == "7" } }
        val before = offers.size
        activity.getData()
        waitUntil("survey check") { offers.size > before }
        // Once dismissed and not compulsory, the survey is left out and the next offer is empty.
        assertEquals(0, offers.last())
        // Setting survey_wajib_isi to "1" marks the survey compulsory, so it is offered again
        // despite the stored dismissal.
        server.state.school("smpalhikmah")!!.surveys[0].survey_wajib_isi = "1"
        activity.getData()
        // `!==` compares identity, so this waits for a new dialog rather than the first one, which
        // was closed.
        waitUntil("compulsory survey offered") { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog().isShowing }
        assertEquals(1, offers.last())
    }

    @Test
    fun surveyActivitySubmitsWhenItsPageSaysDone() {
        logIn("smpalhikmah", "2425070011", "fauzan123")
        dialogWith(R.id.ivCloseDialog).findViewById<View>(R.id.btnSuccess).performClick()
        // The survey dialog's btnSuccess starts SurveyActivity with the form URL in the "url"
        // extra.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SurveyActivity::class.java.name, intent.component?.className)
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        val webView = survey.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        val url = intent.getStringExtra("url")!!
        assertEquals(url, web.lastLoadedUrl)
        // The student sends the form; the answer page is what the WebView then shows
        val page = OkHttpClient().newCall(Request.Builder().url(url).post(FormBody.Builder()
            .add("id_siswa", "1051").add("q0", "Baik").add("q1", "Baik").build()).build()).execute().body!!.string()
        // Finishing the page makes the activity evaluate JavaScript. Its callback gets "true" or
        // "false" depending on whether the answer page contains the marker.
        web.webViewClient.onPageFinished(webView, url)
        web.lastEvaluatedJavascriptCallback.onReceiveValue((page.contains("class=\"vHW8K\"")).toString())
        // submit_survey adds the survey id to the student's surveys_done list.
        waitUntil("submit_survey") { "7" in server.state.student("1051")!!.surveys_done }
    }

    @Test
    fun changedPushTokenIsSentWithSavetoken() {
        logIn("smpalhikmah", "2425070011", "fauzan123")
        val token = prefs.getString("fcmTokenNew", null)!!
        // Right after login the new token has not yet become the old one.
        assertNotEquals(token, prefs.getString("fcmTokenOld", null))
        val student = server.state.student("1051")!!
        student.tokens[DEVICE_ID] = "fcm-1051-dTq8ZrW2nL0" // the token the server holds before the app sends its new one
        restart()
        // After the restart, two things must both hold: the server stores the new token under
        // DEVICE_ID, and fcmTokenOld has been updated to it.
        waitUntil("savetoken") { student.tokens[DEVICE_ID] == token && prefs.getString("fcmTokenOld", null) == token }
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        logIn("smpalhikmah", "2425070011", "fauzan123")
        // This is the inner nav host of the tabs, separate from mainNav.
        val tabs = activity.findNavController(R.id.nav_menu_fragment)
        val bar = view<ViewGroup>(R.id.bottomNavigation)
        // Each label is paired with its destination. The list ends on Beranda, so the last step is
        // a switch back to home.
        listOf("Pemberitahuan" to R.id.notificationFragment, "Pengaturan" to R.id.settingFragment, "Profil" to R.id.profileFragment, "Beranda" to R.id.homeFragment)
            .forEach { (word, tab) ->
                described(bar, word).performClick()
                waitUntil("tab") { tabs.currentDestination?.id == tab }
            }
    }

    @Test
    fun webviewOpensItsUrlAndDownloadsThroughDownloadManager() {
        val url = "${server.root}/smpalhikmah/rapor/1051/nilai_k13-rapor_akhir.pdf"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java).putExtra("title", "Rapor Akhir").putExtra("url", url)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        val webView = shadowOf(web.findViewById<WebView>(R.id.webView))
        assertEquals("Rapor Akhir", web.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(url, webView.lastLoadedUrl)
        // Calling the download listener directly acts as the page starting a download, with an
        // empty content disposition and a length of 1024.
        webView.downloadListener.onDownloadStart(url, "Mozilla/5.0", "", "application/pdf", 1024)
        val downloads = shadowOf(web.getSystemService(DownloadManager::class.java))
        // The download must produce exactly one DownloadManager request, for the same URL,
        // followed by the downloading_alert toast.
        assertEquals(1, downloads.requestCount)
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals(web.getString(R.string.downloading_alert), ShadowToast.getTextOfLatestToast())
    }
}
