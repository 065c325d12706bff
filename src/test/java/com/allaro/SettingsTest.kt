/*
 * Exercises notifications, the settings switches, several accounts with switching and logout,
 * change password and feedback, all against the test server's in-memory state. home() logs in,
 * tab() and settings() move through the bottom navigation and wait for each screen to load, and
 * addAccount() goes through the account dialog into the login screen in back mode. Assertions read
 * the default SharedPreferences, the local AppDatabase, the server's records and Robolectric
 * shadows of toasts and dialogs. The current account is judged by the prefs keys idSiswa and
 * depkode and by the school urls stored beside them.
 */
package com.allaro

import android.app.AlertDialog
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.view.menu.changePassword.ChangePasswordFragment
import com.allaro.view.menu.feedback.FeedbackFinishPageFragment
import com.allaro.view.menu.feedback.form.FeedbackFormFragment
import com.allaro.view.menu.notificationDetail.NotificationDetailFragment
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
import org.robolectric.shadows.ShadowToast.showedToast

/** Notifications, settings with accounts and logout, change password, feedback. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    private val menuNav get() = activity.findNavController(R.id.nav_menu_fragment)
    /**
     * Default SharedPreferences, where the app keeps the current account's keys that the tests
     * read.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(activity)
    /**
     * Server-side record of student 1051, the default login. Tests change it before or after the
     * app reads it.
     */
    private fun fauzan() = server.state.student("1051")!!
    /**
     * True only when the menu host's current destination is dest; used as the condition of most
     * waits.
     */
    private fun at(dest: Int) = menuNav.currentDestination?.id == dest

    /** A view of the shown screen (inside the menu host once it shows, where the host toolbar's ids don't reach). */
    private fun <T : View> screen(id: Int): T =
        (activity.findViewById<View>(R.id.nav_menu_fragment) ?: activity.window.decorView).findViewById(id)
    private fun click(id: Int) = screen<View>(id).performClick()
    private fun type(id: Int, text: String) = screen<EditText>(id).setText(text)
    private fun label(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Taps a button of the most recently shown AlertDialog, chosen by the AlertDialog.BUTTON_*
     * constant.
     */
    private fun answer(button: Int) = ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
    /**
     * Returns the laid-out children of the RecyclerView, or an empty list while it doesn't exist,
     * so a wait on the size simply stays false until the list appears.
     */
    private fun rows(id: Int, root: View = activity.window.decorView): List<View> =
        root.findViewById<RecyclerView>(id)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty()
    /**
     * Count label of the second bottom navigation item, the notifications tab.
     */
    private fun badge() = view<ViewGroup>(R.id.bottomNavigation).getChildAt(1).findViewById<TextView>(R.id.tv_count)

    private fun home(school: String = "smpalhikmah", nis: String = "2425070011", password: String = "fauzan123") {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        click(R.id.btnGetStarted)
        loginAs(school, nis, password)
        waitUntil("home") { activity.findViewById<TextView>(R.id.tvName)?.text?.startsWith("Hai") == true }
    }

    /** Taps bottom navigation item [n] (2 notifications, 3 settings). */
    private fun tab(n: Int, dest: Int) {
        // n counts from 1 while child indices start at 0, hence n - 1.
        view<ViewGroup>(R.id.bottomNavigation).getChildAt(n - 1).performClick()
        waitUntil("tab $n") { at(dest) }
        idle()
    }

    /** The settings tab once its loading cover is gone (a user can't tap before). */
    private fun settings() {
        tab(3, R.id.settingFragment)
        waitUntil("settings loaded") { screen<View>(R.id.loading).visibility == View.GONE }
    }

    private fun notifications() {
        // Skips the tap when the notifications screen already shows, then waits for the four rows
        // the server holds for student 1051.
        if (!at(R.id.notificationFragment)) tab(2, R.id.notificationFragment)
        waitUntil("Fauzan's four notifications") { rows(R.id.rvNotif).size == 4 }
    }

    private fun open(button: Int, dest: Int) {
        click(button)
        waitUntil("screen $dest") { at(dest) }
        idle()
    }

    /** Settings -> account dialog -> add account -> login in back mode -> home as the new student. */
    private fun addAccount(school: String, nis: String, password: String, idSiswa: String) {
        settings()
        click(R.id.switchAccount)
        // The account dialog has its own window, so its add button is looked up there rather than
        // on the screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addAccount).performClick()
        waitUntil("login in back mode") { at(R.id.loginFragment2) }
        idle()
        type(R.id.depKode, school)
        type(R.id.nis, nis)
        type(R.id.password, password)
        click(R.id.btnLogin)
        // The new account counts as logged in only when home shows and idSiswa in prefs has
        // switched to it, because home alone may still belong to the previous account.
        waitUntil("home as $idSiswa") { at(R.id.homeFragment) && prefs.getString("idSiswa", null) == idSiswa }
        idle(2000)
    }

    private fun accountRows(): List<View> {
        click(R.id.switchAccount)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Searches the dialog's own decor view, since the account list lives in the dialog's
        // window and not in the activity's.
        waitUntil("two accounts") { rows(R.id.rvAccount, dialog).size == 2 }
        return rows(R.id.rvAccount, dialog)
    }

    // ---- notifications

    @Test
    fun notificationListShowsUnreadInBoldAndRefreshesToEmpty() {
        // The fourth notification loses its subtitle before the app fetches the list, so the list
        // must still show four rows.
        fauzan().notif[3].notif_subtitle = null
        home()
        notifications()
        assertEquals("Tagihan SPP Desember 2026", label(rows(R.id.rvNotif)[0], R.id.nTitle))
        // Unread notifications show in bold and read ones in normal style. The badge counts the
        // unread ones.
        assertEquals(Typeface.BOLD, rows(R.id.rvNotif)[0].findViewById<TextView>(R.id.nTitle).typeface.style)
        assertEquals(Typeface.NORMAL, rows(R.id.rvNotif)[2].findViewById<TextView>(R.id.nTitle).typeface.style)
        waitUntil("badge") { badge().text.toString() == "2" }

        // Clearing the server's list then refreshing must hide the list and show the empty image
        // instead of keeping the old rows.
        fauzan().notif.clear()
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
        // The positive button confirms the deletion. Row 0 is unread, so the badge falls from 2 to
        // 1 and the server loses notification 301.
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil("3 rows and badge 1") { rows(R.id.rvNotif).size == 3 && badge().text.toString() == "1" }
        assertTrue(fauzan().notif.none { it.notif_id == "301" })
    }

    @Test
    fun notificationDetailMarksItReadOnlyWhenTheProbeAnswers() {
        home()
        notifications()
        val probe = System.getProperty("allaro.probe")
        // Uses a port from a ServerSocket that use closes at once, so nothing listens there and
        // the probe fails. The detail must then stay hidden and the notification stay unread on
        // the server.
        System.setProperty("allaro.probe", java.net.ServerSocket(0).use { "127.0.0.1:${it.localPort}" })
        rows(R.id.rvNotif)[0].performClick()
        waitUntil("offline message") { showedToast("koneksi buruk!") }
        assertEquals(View.GONE, screen<View>(R.id.container).visibility)
        assertEquals("n", fauzan().notif[0].notif_read_status)

        // Restores the earlier probe address so the second tap's probe succeeds.
        System.setProperty("allaro.probe", probe)
        menuNav.navigateUp()
        notifications()
        rows(R.id.rvNotif)[0].performClick()
        waitUntil("detail") { at(R.id.notificationDetailFragment) }
        idle()
        assertEquals("Tagihan SPP Desember 2026", screen<TextView>(R.id.tvTitle).text.toString())
        assertEquals("2026-12-01 07:00:00", screen<TextView>(R.id.tvDate).text.toString())
        assertTrue(screen<TextView>(R.id.tvContent).text.startsWith("Assalamu'alaikum. Tagihan SPP"))
        // The read flag is set on the server only after the detail has opened.
        waitUntil("read on the server") { fauzan().notif[0].notif_read_status == "y" }
        leaveWithBack(NotificationDetailFragment::class.java, R.id.notificationFragment)
    }

    @Test
    fun notificationOfAnotherAccountSwitchesToItFirst() {
        home()
        addAccount("sdharapan", "2526010203", "dimas321", "2107")
        settings()
        // Opens notifications for student 1051 while 2107 is current, so the app must switch
        // account before listing, as the prefs checks below confirm.
        menuNav.navigate(SettingFragmentDirections.actionSettingFragmentToNotificationFragment("1051"))
        waitUntil("switched") { showedToast("Beralih ke Ahmad Fauzan Ramadhan") && rows(R.id.rvNotif).size == 4 }
        assertEquals("1051", prefs.getString("idSiswa", null))
        assertEquals("smpalhikmah", prefs.getString("depkode", null))
        assertTrue(prefs.getString("paymentUrlV2", null)!!.endsWith("/smpalhikmah/payment/v2"))
    }

    // ---- settings

    @Test
    fun settingSwitchesLoadFromAndSaveToTheServer() {
        // Student 1052's saved settings decide the switches' initial states.
        home("smpalhikmah", "2425070012", "siti2025")
        settings()
        waitUntil("switches") { screen<Switch>(R.id.sKewajibanBayar).isChecked }
        assertFalse(screen<Switch>(R.id.sTerlambat).isChecked)
        assertTrue(screen<Switch>(R.id.sAlpha).isChecked)
        click(R.id.sTerlambat)
        // Tapping a switch sends its new value, and the server's late-arrival flag becomes "y".
        waitUntil("saved") { server.state.student("1052")!!.setting.siswa_notif_telat == "y" }
    }

    @Test
    fun addedAccountLogsInInBackModeThenSwitchingBackMovesPrefsAndSchoolUrls() {
        home()
        notifications()
        settings()
        click(R.id.switchAccount)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addAccount).performClick()
        waitUntil("login in back mode") { at(R.id.loginFragment2) }
        idle()
        // Backing out of the back-mode login returns to settings without adding an account.
        back() // not now: back to the settings
        waitUntil("settings again") { at(R.id.settingFragment) }
        addAccount("sdharapan", "2526010203", "dimas321", "2107")
        assertEquals("sdharapan", prefs.getString("depkode", null))
        waitUntil("home of the new student") { screen<TextView>(R.id.tvName).text.contains("Dimas") }
        val drawer = listOf(R.id.raporAkhir, R.id.raporSisipan, R.id.raporProyek, R.id.raporTP, R.id.raporMingguan, R.id.raporQuranic,
            R.id.raporInternal, R.id.peringkatKelas, R.id.materi, R.id.tugas)
        // The new school's drawer shows only the five items its menu provides, in this order,
        // while the other items stay hidden.
        assertEquals(listOf(R.id.raporAkhir, R.id.raporSisipan, R.id.raporMingguan, R.id.raporQuranic, R.id.raporInternal),
            drawer.filter { view<View>(it).visibility == View.VISIBLE })
        settings()
        accountRows().first { label(it, R.id.name).startsWith("Ahmad") }.performClick()
        waitUntil("home as Fauzan") { showedToast("Beralih ke Ahmad Fauzan Ramadhan") && at(R.id.homeFragment) }
        assertEquals("1051", prefs.getString("idSiswa", null))
        assertEquals("smpalhikmah", prefs.getString("depkode", null))
        // Switching back also moves the school urls in prefs to the school of student 1051.
        assertTrue(prefs.getString("depUrl", null)!!.endsWith("/smpalhikmah"))
        assertTrue(prefs.getString("elearningUrl", null)!!.endsWith("/smpalhikmah/elearning"))
        waitUntil("home greets Fauzan from his school") { screen<TextView>(R.id.tvName).text.contains("Fauzan") }

        // an account whose school is missing on the device stays where it is
        AppDatabase(activity).schoolConfigDao().run { delete(findByIdSiswa("2107")!!) }
        settings()
        accountRows().first { label(it, R.id.name).startsWith("Dimas") }.performClick()
        idle()
        assertEquals("1051", prefs.getString("idSiswa", null))
    }

    @Test
    fun logoutGoesOnToTheNextAccount() {
        home()
        addAccount("smpalhikmah", "2425070012", "siti2025", "1052")
        settings()
        click(R.id.sLogout)
        waitUntil("next account") { showedToast("Sukses Logout") && at(R.id.homeFragment) }
        assertEquals("1051", prefs.getString("idSiswa", null))
        // Logging out removes this device's token on the server, and the local database keeps only
        // the remaining account.
        assertFalse(server.state.student("1052")!!.tokens.containsKey(DEVICE_ID))
        assertEquals(listOf("1051"), AppDatabase(activity).studentProfileDao().all()!!.map { it.siswa_id })
    }

    @Test
    fun logoutOfTheLastAccountGoesBackToLogin() {
        home()
        settings()
        click(R.id.sLogout)
        // With no account left, the activity finishes and starts a new instance of itself, and the
        // prefs and local profiles are cleared.
        waitUntil("restart") { showedToast("Sukses Logout") && activity.isFinishing }
        assertEquals(activity.javaClass.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(prefs.getString("idSiswa", null))
        assertNull(prefs.getString("depAuth", null))
        assertTrue(AppDatabase(activity).studentProfileDao().all().isNullOrEmpty())
        assertFalse(fauzan().tokens.containsKey(DEVICE_ID))
    }

    // ---- change password

    private fun changePassword(old: String, new: String, confirm: String) {
        type(R.id.oldPass, old)
        type(R.id.newPass, new)
        type(R.id.confPass, confirm)
        click(R.id.ubahPassword)
    }

    @Test
    fun changePasswordMismatchIsShownAndNothingIsSent() {
        home()
        settings()
        open(R.id.changePass, R.id.changePasswordFragment)
        changePassword("fauzan123", "rahasia99", "rahasia98")
        // A mismatch is caught on the device: the error appears on the confirm field, and after
        // waiting the server's password is still the old one.
        assertEquals("Password baru dan confirm password harus sama!", screen<TextInputLayout>(R.id.tilConfPass).error)
        idle(2000)
        assertEquals("fauzan123", fauzan().password)
    }

    @Test
    fun changePasswordRefusesAWrongOldOneAndChangesWithTheRightOne() {
        home()
        settings()
        open(R.id.changePass, R.id.changePasswordFragment)
        changePassword("salah123", "rahasia99", "rahasia99")
        waitUntil("refusal") {
            // A wrong old password is refused by the server, and the message comes back as a
            // Snackbar rather than a toast.
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Password lama salah"
        }
        changePassword("fauzan123", "rahasia99", "rahasia99")
        waitUntil("changed") { showedToast("Password berhasil diubah") && at(R.id.settingFragment) }
        assertEquals("rahasia99", fauzan().password)
        idle()
        // backCallbacksOf counts back-press callbacks still registered for that fragment class;
        // none must remain after leaving.
        assertEquals(0, backCallbacksOf(ChangePasswordFragment::class.java))
    }

    // ---- feedback

    @Test
    fun feedbackEmptyStateThenWritingLeadsToThanksAndHome() {
        home("smpalhikmah", "2425070012", "siti2025")
        settings()
        click(R.id.sFeedback)
        // Student 1052 has no feedback yet, so the list screen shows its empty view.
        waitUntil("empty state") { activity.findViewById<View>(R.id.emptyRv)?.visibility == View.VISIBLE }
        open(R.id.btnFeedback, R.id.feedbackFormFragment2)
        type(R.id.pFeedBack, "Mohon kantin sekolah menyediakan buah.")
        open(R.id.sendBtn, R.id.feedbackFinishPageFragment)
        // single() fails unless exactly one feedback was stored, so a double send would fail here.
        assertEquals("Mohon kantin sekolah menyediakan buah.", server.state.student("1052")!!.feedback.single().feedback_keterangan)
        open(R.id.btnBackToHome, R.id.homeFragment)
        assertEquals(0, backCallbacksOf(FeedbackFinishPageFragment::class.java))
    }

    @Test
    fun feedbackEditAndDeleteGoBackWithTheirMessages() {
        home()
        settings()
        click(R.id.sFeedback)
        // Finds the row by the feedback's text on the server, waits for both rows and opens the
        // form through the row's container1.
        fun edit(id: String) {
            val text = fauzan().feedback.first { it.feedback_id == id }.feedback_keterangan
            waitUntil("list") { rows(R.id.rvFeedback).size == 2 }
            rows(R.id.rvFeedback).first { label(it, R.id.tvFeedback) == text }.findViewById<View>(R.id.container1).performClick()
            waitUntil("form") { at(R.id.feedbackFormFragment2) }
            idle()
        }
        edit("42")
        click(R.id.menuItem)
        // The negative answer dismisses the menu item's dialog and keeps the feedback, so the same
        // form can then send the edited text.
        answer(AlertDialog.BUTTON_NEGATIVE)
        type(R.id.pFeedBack, "Pembayaran lewat aplikasi sangat membantu.")
        click(R.id.sendBtn)
        waitUntil("updated") { showedToast("data telah berhasil di ubah") && at(R.id.feedbackListFragment) }
        idle()
        assertEquals(0, backCallbacksOf(FeedbackFormFragment::class.java))
        assertEquals("Pembayaran lewat aplikasi sangat membantu.", fauzan().feedback.first { it.feedback_id == "42" }.feedback_keterangan)

        edit("41")
        click(R.id.menuItem)
        // The positive answer deletes feedback 41, leaving only 42 on the server, and returns to
        // the list.
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil("deleted") { showedToast("data telah berhasil di hapus") && at(R.id.feedbackListFragment) }
        assertEquals(listOf("42"), fauzan().feedback.map { it.feedback_id })
    }
}
