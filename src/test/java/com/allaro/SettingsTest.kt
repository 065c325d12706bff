package com.allaro

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Looper
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.view.menu.setting.SettingFragmentDirections
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 9: notifications, settings with accounts and logout, change password, feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private val menuNav: NavController get() = activity.findNavController(R.id.nav_menu_fragment)
    private val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(activity)
    private fun toasted(message: String) = ShadowToast.showedToast(message)
    /** The view [id] of the shown screen (inside the menu host once it shows, so the host toolbar's ids don't match). */
    private fun <T : View> screen(id: Int): T =
        (activity.findViewById<View>(R.id.nav_menu_fragment) ?: activity.window.decorView).findViewById(id)
    private fun click(id: Int) = screen<View>(id).performClick()
    private fun at(dest: Int) = menuNav.currentDestination?.id == dest

    /**
     * Runs the main looper until [done], letting the replacement answer only between runs: on a device an answer
     * takes longer than a frame, so a screen is started before its data arrives. (The replacement answers in a
     * millisecond while Robolectric's frames wait for the clock, and the screens' view states drop a result that
     * arrives before the screen is started.)
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle(100)
        }
    }

    private fun settle(ms: Long = 600) = repeat((ms / 100).toInt()) {
        synchronized(server.state) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        Thread.sleep(20)
    }

    /** First run: walkthrough, then logs the student in and waits for home. */
    private fun home(school: String = "smpalhikmah", nis: String = "2425070011", password: String = "fauzan123") {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        click(R.id.btnGetStarted)
        loginAs(school, nis, password)
        waitUntil("home") { activity.findViewById<TextView>(R.id.tvName)?.text?.startsWith("Hai") == true }
    }

    /** Taps bottom navigation item [n] (2 notifications, 3 settings) and waits for its screen. */
    private fun tab(n: Int, dest: Int) {
        view<ViewGroup>(R.id.bottomNavigation).getChildAt(n - 1).performClick()
        waitUntil("tab $n") { at(dest) }
        settle()
    }

    /** The settings tab, once its loading overlay is gone (as a user has to wait for it). */
    private fun settings() {
        tab(3, R.id.settingFragment)
        waitUntil("settings loaded") { screen<View>(R.id.loading).visibility == View.GONE }
    }

    private fun badge() = view<ViewGroup>(R.id.bottomNavigation).getChildAt(1).findViewById<TextView>(R.id.tv_count)

    private fun rows(id: Int, root: View = activity.window.decorView): List<View> =
        root.findViewById<RecyclerView>(id)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()

    private fun TextView.value() = text.toString()
    private fun stext(id: Int) = screen<TextView>(id).value()
    private fun answer(button: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()

    /** Settings -> add account -> login in back mode -> home as the new student. */
    private fun addAccount(school: String, nis: String, password: String, idSiswa: String) {
        settings()
        click(R.id.switchAccount)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addAccount).performClick()
        waitUntil("login in back mode") { at(R.id.loginFragment2) }
        settle()
        screen<EditText>(R.id.depKode).setText(school)
        screen<EditText>(R.id.nis).setText(nis)
        screen<EditText>(R.id.password).setText(password)
        click(R.id.btnLogin)
        waitUntil("home as $idSiswa") { at(R.id.homeFragment) && prefs.getString("idSiswa", null) == idSiswa }
        settle(2000)
    }

    // ---- notifications

    /** The notifications tab with the seed's four rows of Fauzan. */
    private fun notifications() {
        tab(2, R.id.notificationFragment)
        waitUntil("rows") { rows(R.id.rvNotif).size == 4 }
    }

    @Test
    fun notificationListShowsUnreadInBoldAndRefreshesToEmpty() {
        home()
        notifications()
        val unread = rows(R.id.rvNotif)[0]
        val read = rows(R.id.rvNotif)[2]
        assertEquals("Tagihan SPP Desember 2026", unread.findViewById<TextView>(R.id.nTitle).value())
        assertEquals(Typeface.BOLD, unread.findViewById<TextView>(R.id.nTitle).typeface.style)
        assertEquals(Typeface.NORMAL, read.findViewById<TextView>(R.id.nTitle).typeface.style)
        waitUntil("badge") { badge().text == "2" }

        server.state.student("1051")!!.notif.clear()
        val swipe = screen<SwipeRefreshLayout>(R.id.swipe)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("empty image") { screen<View>(R.id.emptyDataImg).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen<View>(R.id.rvNotif).visibility)
    }

    @Test
    fun longPressDeletesNotificationAndTheBadgeFollows() {
        home()
        notifications()
        rows(R.id.rvNotif)[0].performLongClick()
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil("3 rows and badge 1") { rows(R.id.rvNotif).size == 3 && badge().text == "1" }
        assertTrue(server.state.student("1051")!!.notif.none { it.notif_id == "301" })
    }

    @Test
    fun tappingNotificationShowsDetailAndMarksItRead() {
        home()
        notifications()
        rows(R.id.rvNotif)[0].performClick()
        waitUntil("detail") { at(R.id.notificationDetailFragment) }
        settle()
        assertEquals("Tagihan SPP Desember 2026", stext(R.id.tvTitle))
        assertEquals("2026-12-01 07:00:00", stext(R.id.tvDate))
        assertTrue(stext(R.id.tvContent).startsWith("Assalamu'alaikum. Tagihan SPP"))
        waitUntil("read on the server") { server.state.student("1051")!!.notif.first { it.notif_id == "301" }.notif_read_status == "y" }
    }

    @Test
    fun notificationDetailOfflineShowsTheProbeMessage() {
        home()
        notifications()
        System.setProperty("allaro.probe", java.net.ServerSocket(0).use { "127.0.0.1:${it.localPort}" })
        rows(R.id.rvNotif)[0].performClick()
        waitUntil("offline message") { toasted("koneksi buruk!") }
        assertEquals(View.GONE, screen<View>(R.id.container).visibility)
        assertEquals("n", server.state.student("1051")!!.notif.first { it.notif_id == "301" }.notif_read_status)
    }

    @Test
    fun notificationOfAnotherAccountSwitchesToItFirst() {
        home()
        addAccount("sdharapan", "2526010203", "dimas321", "2107")
        settings()
        menuNav.navigate(SettingFragmentDirections.actionSettingFragmentToNotificationFragment("1051"))
        waitUntil("switched") { toasted("Beralih ke Ahmad Fauzan Ramadhan") && rows(R.id.rvNotif).size == 4 }
        assertEquals("1051", prefs.getString("idSiswa", null))
        assertEquals("smpalhikmah", prefs.getString("depkode", null))
        assertTrue(prefs.getString("paymentUrlV2", null)!!.endsWith("/smpalhikmah/payment/v2"))
    }

    // ---- settings

    @Test
    fun settingSwitchesLoadFromAndSaveToTheServer() {
        home("smpalhikmah", "2425070012", "siti2025")
        settings()
        waitUntil("switches") { screen<android.widget.Switch>(R.id.sKewajibanBayar).isChecked }
        assertFalse(screen<android.widget.Switch>(R.id.sTerlambat).isChecked)
        assertTrue(screen<android.widget.Switch>(R.id.sAlpha).isChecked)
        click(R.id.sTerlambat)
        waitUntil("saved") { server.state.student("1052")!!.setting.siswa_notif_telat == "y" }
    }

    @Test
    fun addAccountLogsInInBackModeThenShowsHome() {
        home()
        addAccount("sdharapan", "2526010203", "dimas321", "2107")
        assertEquals("sdharapan", prefs.getString("depkode", null))
        waitUntil("home of the new student") { stext(R.id.tvName).contains("Dimas") }
        settings()
        click(R.id.switchAccount)
        val dialog = ShadowDialog.getLatestDialog()
        waitUntil("two accounts") { rows(R.id.rvAccount, dialog.window!!.decorView).size == 2 }
    }

    @Test
    fun switchingAccountMovesPrefsRepositoriesAndSchoolUrls() {
        home()
        addAccount("sdharapan", "2526010203", "dimas321", "2107")
        settings()
        click(R.id.switchAccount)
        val dialog = ShadowDialog.getLatestDialog()
        waitUntil("accounts") { rows(R.id.rvAccount, dialog.window!!.decorView).size == 2 }
        rows(R.id.rvAccount, dialog.window!!.decorView)
            .first { it.findViewById<TextView>(R.id.name).value().startsWith("Ahmad") }.performClick()
        waitUntil("home as Fauzan") { toasted("Beralih ke Ahmad Fauzan Ramadhan") && at(R.id.homeFragment) }
        assertEquals("1051", prefs.getString("idSiswa", null))
        assertEquals("smpalhikmah", prefs.getString("depkode", null))
        assertTrue(prefs.getString("depUrl", null)!!.endsWith("/smpalhikmah"))
        assertTrue(prefs.getString("elearningUrl", null)!!.endsWith("/smpalhikmah/elearning"))
        waitUntil("home greets Fauzan") { stext(R.id.tvName).contains("Fauzan") }
    }

    @Test
    fun logoutGoesOnToTheNextAccount() {
        home()
        addAccount("smpalhikmah", "2425070012", "siti2025", "1052")
        settings()
        click(R.id.sLogout)
        waitUntil("next account") { toasted("Sukses Logout") && at(R.id.homeFragment) }
        assertEquals("1051", prefs.getString("idSiswa", null))
        assertFalse(server.state.student("1052")!!.tokens.containsKey(DEVICE_ID))
        assertEquals(listOf("1051"), AppDatabase(activity).studentProfileDao().all()!!.map { it.siswa_id })
    }

    @Test
    fun logoutOfTheLastAccountGoesBackToLogin() {
        home()
        settings()
        click(R.id.sLogout)
        waitUntil("restart") { toasted("Sukses Logout") && activity.isFinishing }
        assertEquals(activity.javaClass.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(prefs.getString("idSiswa", null))
        assertNull(prefs.getString("depAuth", null))
        assertTrue(AppDatabase(activity).studentProfileDao().all().isNullOrEmpty())
        assertFalse(server.state.student("1051")!!.tokens.containsKey(DEVICE_ID))
    }

    // ---- change password

    private fun changePassword(old: String, new: String, confirm: String) {
        screen<EditText>(R.id.oldPass).setText(old)
        screen<EditText>(R.id.newPass).setText(new)
        screen<EditText>(R.id.confPass).setText(confirm)
        click(R.id.ubahPassword)
    }

    private fun openChangePassword() {
        settings()
        click(R.id.changePass)
        waitUntil("change password") { at(R.id.changePasswordFragment) }
        settle()
    }

    @Test
    fun changePasswordMismatchIsShownAndNothingIsSent() {
        home()
        openChangePassword()
        changePassword("fauzan123", "rahasia99", "rahasia98")
        assertEquals("Password baru dan confirm password harus sama!", screen<TextInputLayout>(R.id.tilConfPass).error)
        settle(2000)
        assertEquals("fauzan123", server.state.student("1051")!!.password)
    }

    @Test
    fun changePasswordRefusesAWrongOldOneAndChangesWithTheRightOne() {
        home()
        openChangePassword()
        changePassword("salah123", "rahasia99", "rahasia99")
        waitUntil("refusal") {
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Password lama salah"
        }
        changePassword("fauzan123", "rahasia99", "rahasia99")
        waitUntil("changed") { toasted("Password berhasil diubah") && at(R.id.settingFragment) }
        assertEquals("rahasia99", server.state.student("1051")!!.password)
    }

    // ---- feedback

    @Test
    fun feedbackEmptyStateThenWritingLeadsToThanksAndHome() {
        home("smpalhikmah", "2425070012", "siti2025")
        settings()
        click(R.id.sFeedback)
        waitUntil("empty state") { activity.findViewById<View>(R.id.emptyRv)?.visibility == View.VISIBLE }
        click(R.id.btnFeedback)
        waitUntil("form") { at(R.id.feedbackFormFragment2) }
        settle()
        screen<EditText>(R.id.pFeedBack).setText("Mohon kantin sekolah menyediakan buah.")
        click(R.id.sendBtn)
        waitUntil("thank-you page") { at(R.id.feedbackFinishPageFragment) }
        assertEquals("Mohon kantin sekolah menyediakan buah.", server.state.student("1052")!!.feedback.single().feedback_keterangan)
        settle()
        click(R.id.btnBackToHome)
        waitUntil("home") { at(R.id.homeFragment) }
    }

    @Test
    fun feedbackEditAndDeleteGoBackWithTheirMessages() {
        home()
        settings()
        click(R.id.sFeedback)
        waitUntil("list") { rows(R.id.rvFeedback).size == 2 }
        fun open(id: String) {
            rows(R.id.rvFeedback).first { it.findViewById<TextView>(R.id.tvFeedback).value() ==
                server.state.student("1051")!!.feedback.first { f -> f.feedback_id == id }.feedback_keterangan }
                .findViewById<View>(R.id.container1).performClick()
            waitUntil("form") { at(R.id.feedbackFormFragment2) }
            settle()
        }
        open("42")
        click(R.id.menuItem)
        answer(AlertDialog.BUTTON_NEGATIVE)
        screen<EditText>(R.id.pFeedBack).setText("Pembayaran lewat aplikasi sangat membantu.")
        click(R.id.sendBtn)
        waitUntil("updated") { toasted("data telah berhasil di ubah") && at(R.id.feedbackListFragment) }
        assertEquals("Pembayaran lewat aplikasi sangat membantu.",
            server.state.student("1051")!!.feedback.first { it.feedback_id == "42" }.feedback_keterangan)

        waitUntil("list again") { rows(R.id.rvFeedback).size == 2 }
        open("41")
        click(R.id.menuItem)
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil("deleted") { toasted("data telah berhasil di hapus") && at(R.id.feedbackListFragment) }
        assertEquals(listOf("42"), server.state.student("1051")!!.feedback.map { it.feedback_id })
    }
}
