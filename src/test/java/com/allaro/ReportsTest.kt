/*
 * Drives the app under Robolectric from login through the attendance list, the attendance
 * calendar, the drawer's report screens, the PDF viewer with its downloads, the school report
 * download and the e-learning pages. It checks what each screen shows and what it asks of the test
 * server. Each test starts with home(), which launches the activity, passes the walkthrough and
 * logs in through AppTest's helpers. Navigation then goes through the menu's nav controller, and
 * every step waits on a polled condition rather than a fixed delay. Assertions read the server's
 * state, the back stack's arguments and Robolectric shadows of toasts, web views and
 * DownloadManager requests.
 */
package com.allaro

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allaro.view.menu.homeMenu.absentData.AbsentDataFragment
import com.allaro.view.menu.homeMenu.finalReport.FinalReportFragment
import com.allaro.view.menu.homeMenu.insertionReport.InsertionReportFragment
import com.allaro.view.menu.homeMenu.pdfview.PdfViewFragment
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity
import com.allaro.view.menu.homeMenu.schoolReport.SchoolReportFragment
import com.allaro.view.menu.homeMenu.weeklyReport.WeeklyReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReportsTest : AppTest() {

    /**
     * Nav controller of the menu host. The home, report, calendar and PDF destinations are checked
     * here, while mainNav only covers walkthrough and login.
     */
    private val menuNav get() = activity.findNavController(R.id.nav_menu_fragment)
    /** The latest request handed to (Robolectric's) DownloadManager. */
    private fun downloads() = Class.forName("org.robolectric.shadows.ShadowDownloadManager").getDeclaredField("requestMap")
        .apply { isAccessible = true }.get(null) as Map<*, *>
    /**
     * Treats the request with the largest id as the latest. It returns its shadow so tests can
     * read uri and destination and set the status the app polls for.
     */
    private fun lastDownload() = shadowOf(downloads().maxBy { it.key as Long }.value as DownloadManager.Request)
    /** The user removes the latest download from the system's download list. */
    private fun removeLastDownload() = activity.getSystemService(DownloadManager::class.java).remove(downloads().keys.maxOf { it as Long })
    private val toast get() = ShadowToast.getTextOfLatestToast()

    /**
     * The defaults are the account of student 1051 at the default school. The weekly report test
     * passes another school's credentials.
     */
    private fun home(school: String = "smpalhikmah", nis: String = "2425070011", password: String = "fauzan123") {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<View>(R.id.btnGetStarted).performClick()
        loginAs(school, nis, password)
        // The test counts home as loaded once tvName's text starts with "Hai".
        waitUntil("home") { activity.findViewById<TextView>(R.id.tvName)?.text?.startsWith("Hai") == true }
    }

    /** The shown screen's loading overlay (MainActivity has a view with the same id). */
    private fun loading(): View = (view<View>(R.id.mToolbar).parent as View).findViewById(R.id.loading)

    /**
     * Looks only inside the shown screen's toolbar, so an id that also exists elsewhere in the
     * window resolves to the toolbar's own view.
     */
    private fun <T : View> bar(id: Int): T = view<View>(R.id.mToolbar).findViewById(id)
    /**
     * Selects by visible text. first() throws NoSuchElementException when nothing matches, so an
     * absent month or year fails the test right here.
     */
    private fun Spinner.choose(text: String) = setSelection((0 until adapter.count).first { adapter.getItem(it) == text })
    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen count too. By
     * contrast, row(i) only reaches children that are laid out.
     */
    private val days get() = view<RecyclerView>(R.id.rvDataAbsensi).adapter!!.itemCount
    /**
     * Joins date, status, check-in and check-out texts with " | ", giving strings shaped like the
     * ones asserted below, with "-" where a time is absent.
     */
    private fun row(i: Int) = listOf(R.id.tanggal, R.id.status, R.id.masuk, R.id.pulang)
        .joinToString(" | ") { view<RecyclerView>(R.id.rvDataAbsensi).getChildAt(i).findViewById<TextView>(it).text }

    private fun openAttendance() {
        view<View>(R.id.container4).performClick()
        // The month spinner is filled after the screen opens, so choosing before it has items
        // would find nothing.
        waitUntil("months") { (activity.findViewById<Spinner>(R.id.DaBulan)?.adapter?.count ?: 0) > 0 }
    }

    private fun search(month: String, year: String) {
        view<Spinner>(R.id.DaBulan).choose(month)
        view<Spinner>(R.id.DaTahun).choose(year)
        view<View>(R.id.btnCari).performClick()
        // The swipe indicator stops on both success and failure, so this returns in either case.
        // idle() then runs the UI updates posted after it.
        waitUntil("list") { !view<SwipeRefreshLayout>(R.id.swipe).isRefreshing }
        idle()
    }

    /**
     * Calls the listener stored in SwipeRefreshLayout's private mListener directly, standing in
     * for a pull-down gesture the test can't perform.
     */
    private fun swipe() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(view(R.id.swipe)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun attendanceListShowsTheChosenMonthAndStopsLoadingAfterAnError() {
        home()
        openAttendance()
        val today = LocalDate.now()
        // The month list is zero-based while monthValue starts at 1, so month 3 reads index 2. The
        // spinner must preselect the current month and year.
        assertEquals(server.state.months[today.monthValue - 1].month_name, view<Spinner>(R.id.DaBulan).selectedItem)
        assertEquals(today.year.toString(), view<Spinner>(R.id.DaTahun).selectedItem)

        search("Oktober", "2026")
        assertEquals(5, days)
        assertEquals("Kamis, 01 Oktober 2026 | masuk | 06:55:21 | 14:10:47", row(0))
        assertEquals("Jumat, 02 Oktober 2026 | alpa | - | -", row(1))
        assertEquals(View.GONE, loading().visibility)

        // With the server gone the request fails. search() still returns because refreshing stops,
        // and the failure shows up only as the toast.
        server.shutdown()
        search("November", "2026") // returns once the swipe spinner has stopped
        assertEquals("Koneksi tidak stabil, Gagal Memuat data!", toast)
    }

    @Test
    fun monthFilterSwipeLoadsTheMonthShownAndAnEmptyMonthShowsNoDays() {
        home()
        openAttendance()
        idle()
        // No search has been made, so the refresh loads whatever month the spinners preselected.
        // The count is then compared with the student's records for the current year and month.
        swipe()
        waitUntil("list") { view<RecyclerView>(R.id.rvDataAbsensi).adapter != null }
        idle()
        val today = LocalDate.now()
        assertEquals(server.student("1051")!!.absen.count { it.date.year == today.year && it.date.month == today.month }, days)
        search("Januari", "2026")
        // A month without records yields an empty adapter rather than leftover rows from the
        // previous search.
        assertEquals(0, days)
        leaveWithBack(AbsentDataFragment::class.java, R.id.homeFragment)
    }

    // ---- calendar: the stand-in's day cells carry their day in the tag and the status mark as bottom drawable

    private fun cell(day: Int): TextView {
        // Flattens the view tree depth first into its leaf views, since the day cells sit at
        // varying depths inside calendarView.
        fun walk(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else listOf(v)
        // Matches the first leaf whose tag is a Calendar with that day of month. A missing day
        // throws instead of returning null.
        return walk(view(R.id.calendarView)).first { (it.tag as? Calendar)?.get(Calendar.DAY_OF_MONTH) == day } as TextView
    }

    /**
     * compoundDrawables is ordered left, top, right, bottom, so index 3 is the status mark.
     * createdFromResId gives the drawable resource it came from, and a cell without a mark gives
     * null.
     */
    private fun mark(day: Int): Int? = cell(day).compoundDrawables[3]?.let { shadowOf(it).createdFromResId }

    /**
     * Finds the pager button by content description and waits for the loading overlay to hide, so
     * each month's fetch ends before the next tap.
     */
    private fun page(description: String) {
        described(view(R.id.calendarView), description).performClick()
        waitUntil("month loaded") { loading().visibility == View.GONE }
    }

    /** Opens the calendar (its nav_menu action) and pages to October 2026, loading each month on the way. */
    private fun calendarAtOctober2026() {
        home()
        menuNav.navigate(R.id.action_homeFragment_to_absentCalendarFragment)
        waitUntil("calendar") { activity.findViewById<View>(R.id.calendarView) != null && loading().visibility == View.GONE }
        val today = LocalDate.now()
        // Counts the months from today back to the target. For example, a year difference of 1
        // with monthValue 1 gives 12 + 1 - 10 = 3 backward pages. A negative result pages forward
        // instead, and repeat with a count of zero or less does nothing, so at most one of the two
        // loops runs.
        val months = (today.year - 2026) * 12 + today.monthValue - 10
        repeat(months) { page("Previous month") }
        repeat(-months) { page("Next month") }
    }

    @Test
    fun calendarLoadsPreviousAndNextMonthsAndShowsATappedDay() {
        calendarAtOctober2026()
        assertEquals(View.GONE, view<View>(R.id.hostToolbar).visibility) // the screen's own toolbar only
        // One page forward from the target month. Days 2 and 6 carry the records that the taps
        // below fill the detail views with.
        page("Next month")
        assertEquals(R.drawable.ss_ic_check, mark(2))
        cell(6).performClick().also { idle() }
        // A record with this status shows its date but the check-in and check-out times are not
        // asserted; the masuk record below shows both times.
        assertEquals("alpa Jumat, 06 November 2026", "${text(R.id.status)} ${text(R.id.tanggal)}")
        cell(2).performClick().also { idle() }
        assertEquals("masuk 06:47:19 14:04:51", "${text(R.id.status)} ${text(R.id.masuk)} ${text(R.id.pulang)}")
        assertEquals(View.VISIBLE, view<View>(R.id.content).visibility)
    }

    @Test
    fun calendarMarksMasukAlpaOtherStatusesAndNoRecord() {
        calendarAtOctober2026()
        assertEquals(R.drawable.ss_ic_check, mark(1))
        assertEquals(R.drawable.ss_ic_close, mark(2))
        // Any status other than the two with their own icons falls back to this drawable, and a
        // day with no record gets no mark at all.
        assertEquals(R.drawable.theme3_ic_notification, mark(6))
        assertNull(mark(8))
    }

    // ---- reports from the drawer

    private fun report(item: Int, destination: Int) {
        // Drawer items become visible only once they are available. The screen counts as ready
        // when the school-year spinner holds the expected year and the loading overlay is hidden.
        waitUntil("drawer item") { view<View>(item).visibility == View.VISIBLE }
        view<View>(item).performClick()
        waitUntil("report screen") { menuNav.currentDestination?.id == destination }
        waitUntil("school year") { activity.findViewById<Spinner>(R.id.LpTahunAjaran)?.selectedItem == "2026/2027" && loading().visibility == View.GONE }
    }

    /** Searches and opens the report file; returns the PdfView's url and name. */
    private fun searchAndOpen(): Pair<String, String> {
        view<View>(R.id.btnCari).performClick()
        // container1 appears once the search has produced a file, and tapping it navigates to the
        // PDF view with url and name arguments.
        waitUntil("download button") { view<View>(R.id.container1).visibility == View.VISIBLE }
        view<View>(R.id.container1).performClick()
        waitUntil("pdf view") { menuNav.currentDestination?.id == R.id.pdfViewFragment }
        // Reads the arguments from the PDF destination's back stack entry, so the test sees
        // exactly what the report screen passed on.
        val args = menuNav.currentBackStackEntry!!.arguments!!
        return args.getString("url")!! to args.getString("name")!!
    }

    @Test
    fun finalReportFromTheDrawerOffersItsFile() {
        home()
        report(R.id.raporAkhir, R.id.finalReportFragment)
        assertEquals("Rapor Akhir", bar<TextView>(R.id.toolbarTitle).text)
        val (url, name) = searchAndOpen()
        // The path is built from school, student id and the report's menu code, with
        // academic-year, semester and class ids as query parameters.
        assertEquals("${server.root}/smpalhikmah/rapor/1051/nilai_k13-rapor_akhir.pdf?id_akt=9&id_sem=1&id_kelas=45", url)
        assertEquals("Rapor-Akhir-Ahmad Fauzan Ramadhan_semester-1_tahun-ajaran-2026/2027.pdf", name)
        waitUntil("web view") { activity.findViewById<View>(R.id.webView) != null }
        leaveWithBack(PdfViewFragment::class.java, R.id.finalReportFragment)
        leaveWithBack(FinalReportFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun reportErrorShowsTheServerMessageAndNoDownload() {
        home()
        report(R.id.raporProyek, R.id.finalReportFragment)
        // Removing the report's menu code on the server after the screen has loaded makes the
        // search fail. The server's message reaches the toast, and container1 must stay hidden.
        server.school("smpalhikmah")!!.menu.remove("rapor_kumer-rapor_proyek")
        view<View>(R.id.btnCari).performClick()
        waitUntil("error") { toast == "terjadi kesalahan pada server" }.also { idle() }
        assertEquals(View.GONE, view<View>(R.id.container1).visibility)
    }

    @Test
    fun insertionReportSendsTheOrientation() {
        home()
        waitUntil("drawer item") { view<View>(R.id.raporSisipan).visibility == View.VISIBLE }
        view<View>(R.id.raporSisipan).performClick() // a double tap navigates once
        report(R.id.raporSisipan, R.id.insertionReportFragment)
        view<Spinner>(R.id.orientation).choose("Landscape")
        view<Spinner>(R.id.semester).choose("2")
        val (url, name) = searchAndOpen()
        // Choosing Landscape appends orientation_mode=landscape to the url and "(landscape)" to
        // the file name, and semester 2 shows up as id_sem=2 and semester-2.
        assertTrue(url, url.endsWith("/rapor/1051/nilai_k13-rapor_sisipan.pdf?id_akt=9&id_sem=2&id_kelas=45&orientation_mode=landscape"))
        assertEquals("Rapor-Sisipan-Ahmad Fauzan Ramadhan_semester-2_tahun-ajaran-2026/2027(landscape).pdf", name)
        menuNav.navigateUp()
        waitUntil("report") { menuNav.currentDestination?.id == R.id.insertionReportFragment }
        leaveWithBack(InsertionReportFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun weeklyReportSendsTheWeekNumber() {
        home("sdharapan", "2526010203", "dimas321")
        report(R.id.raporMingguan, R.id.weeklyReportFragment)
        view<Spinner>(R.id.week).choose("3")
        val (url, name) = searchAndOpen()
        // Only the parts tied to the chosen week and report are checked, so ids specific to this
        // school's data stay out of the assertion.
        assertTrue(url, url.contains("/rapor/") && url.contains("rapor_alwildan-mingguan.pdf?") && url.contains("penilaian_minggu_ke=3"))
        assertTrue(name, name.startsWith("Rapor-Mingguan-") && name.contains("_minggu-ke-3_semester-1_"))
        menuNav.navigateUp()
        waitUntil("report") { menuNav.currentDestination?.id == R.id.weeklyReportFragment }
        leaveWithBack(WeeklyReportFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun pdfViewLoadsTheFileAndDownloadsItUnderItsName() {
        home()
        report(R.id.raporAkhir, R.id.finalReportFragment)
        val (url, name) = searchAndOpen()
        waitUntil("web view") { activity.findViewById<View>(R.id.webView) != null }
        val webView = view<WebView>(R.id.webView)
        // The web view must load the url from the arguments unchanged.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        var cancelled = false
        // The client must answer a certificate error by cancelling, never by proceeding.
        shadowOf(webView).webViewClient.onReceivedSslError(webView, object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }, null)
        assertTrue(cancelled)
        // A first failed load must give a reload of the same url, and a second failure must give
        // no further reload.
        assertEquals(url, reloadAfterAFailedLoad(webView))
        assertNull(reloadAfterAFailedLoad(webView))
        // The toolbar's download item appears only after the page has finished loading.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals(View.VISIBLE, bar<View>(R.id.menuItem).visibility)
        bar<View>(R.id.menuItem).performClick()
        assertEquals("mengunduh...", toast)
        val toolbarDownload = lastDownload()
        assertEquals(url, toolbarDownload.uri.toString())
        // The file goes to the Download directory under the name passed to the PDF view.
        assertTrue(toolbarDownload.destination.toString(), toolbarDownload.destination.toString().endsWith("Download/$name"))
        toolbarDownload.status = DownloadManager.STATUS_SUCCESSFUL // ends the app's polling thread
        bar<View>(R.id.menuItem).performClick()
        removeLastDownload() // ends it too
        idle()

        // This is the web view's own download path. It shows its own toast but uses the same file
        // name, and the screen then returns to the report by itself.
        shadowOf(webView).downloadListener.onDownloadStart(url, "Mozilla/5.0", "", "application/pdf", 0)
        assertEquals("mengunduh file...", toast)
        assertTrue(lastDownload().destination.toString().endsWith("Download/$name"))
        waitUntil("back to the report") { menuNav.currentDestination?.id == R.id.finalReportFragment }
        searchAndOpen()
        waitUntil("web view") { activity.findViewById<View>(R.id.webView) != null }
        leaveWithBack(PdfViewFragment::class.java, R.id.finalReportFragment) // before the page has loaded
    }

    @Test
    fun schoolReportDownloadReportsProgressSuccessAndFailure() {
        home()
        menuNav.navigate(R.id.action_homeFragment_to_schoolReportFragment)
        waitUntil("school report") { activity.findViewById<View>(R.id.download) != null }
        // DownloadManager is Robolectric's: the request is recorded, its hard-coded URL never fetched
        for (status in listOf(DownloadManager.STATUS_SUCCESSFUL to "unduh sukses", DownloadManager.STATUS_FAILED to "unduh gagal")) {
            view<View>(R.id.download).performClick()
            waitUntil("progress") { toast == "mulai mengunduh..." }
            lastDownload().status = status.first
            waitUntil(status.second) { toast == status.second }
        }
        view<View>(R.id.download).performClick()
        // A last download is removed so the app's polling thread ends before the screen is left.
        removeLastDownload()
        idle()
        leaveWithBack(SchoolReportFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun assignmentsAndMaterialOpenTheElearningPage() {
        home()
        // Taps a drawer item and polls nextStartedActivity until it yields the e-learning
        // activity's intent. Each poll consumes one intent, so earlier ones are dropped.
        fun started(item: Int): Intent {
            waitUntil("drawer item") { view<View>(item).visibility == View.VISIBLE }
            view<View>(item).performClick()
            var intent: Intent? = null
            waitUntil("activity started") {
                intent = shadowOf(activity).nextStartedActivity
                intent?.component?.className == SchoolDutyAndTheoryActivity::class.java.name
            }
            return intent!!
        }
        assertEquals("siswa_materi_ajar", started(R.id.materi).getStringExtra("kodeMenu"))
        // Robolectric records a started activity without creating it, so the test builds one from
        // the captured intent to check its title and page.
        val duty = Robolectric.buildActivity(SchoolDutyAndTheoryActivity::class.java, started(R.id.tugas)).setup().get()
        val webView = duty.findViewById<WebView>(R.id.webView)
        waitUntil("e-learning page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("Tugas", duty.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val url = shadowOf(webView).lastLoadedUrl
        // Only the prefix is fixed; the loaded url may carry further query parameters.
        assertTrue(url, url.startsWith("${server.root}/smpalhikmah/elearning?kode_menu=siswa_tugas&id_siswa=1051&id_akt=9"))

        view<View>(R.id.tugas).performClick()
        controller.pause().stop().destroy() // the app is left before the drawer has closed
        idle()
        // After the app is destroyed, the pending drawer tap must start no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
