/*
 * Drives the payment screens end to end under Robolectric, starting from a logged-in home screen
 * and moving through the menu NavController. Each test logs a student in with home(), then opens a
 * tile or navigates by action. It waits with at() until both the destination and its fragment view
 * exist, and reads views of that fragment through screen(). Web pages are checked by the URL last
 * loaded into the WebView, and by calling its download listener, WebViewClient and JavaScript
 * interface directly. Bill lists and report counts come from the test server's state, which some
 * tests change before tapping.
 */
package com.allaro

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allaro.view.menu.homeMenu.SchoolPaymentV2.SchoolPaymentV2Fragment
import com.allaro.view.menu.homeMenu.ecommerce.EcommerceFragment
import com.allaro.view.menu.homeMenu.paymentReport.PaymentReportFragment
import com.allaro.view.menu.homeMenu.paymentReportDetail.PaymentReportDetailFragment
import com.allaro.view.menu.homeMenu.savingPayment.SavingPaymentFragment
import com.allaro.view.menu.homeMenu.schoolPayment.SchoolPaymentFragment
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.SchoolPaymentDetailFragment
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.webview.SchoolPaymentWebview
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.webview.WebViewInterface
import com.allaro.view.menu.homeMenu.wallet.WalletFragment
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaymentsTest : AppTest() {

    /**
     * A getter, so the NavController is looked up only when used, after launch() has created the
     * activity.
     */
    private val menuNav: NavController get() = activity.findNavController(R.id.nav_menu_fragment)
    /**
     * Base URL of the smpalhikmah school as the test server gives it; every expected page and
     * download URL below is built on it, and the !! throws if that school is not seeded.
     */
    private val depUrl get() = server.depUrl(server.school("smpalhikmah")!!)

    /** Logs a smpalhikmah student in and waits for the home tiles. */
    private fun home(nis: String = "2425070011", password: String = "fauzan123") {
        launch()
        // The walkthrough must be showing before its Get Started button can be found and tapped.
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<View>(R.id.btnGetStarted).performClick()
        loginAs("smpalhikmah", nis, password)
        // container12 turning visible is taken as the sign that the home tiles are ready.
        waitUntil("home tiles") { activity.findViewById<View>(R.id.container12)?.visibility == View.VISIBLE }
    }

    /** A view of the screen the menu host shows now (screens share ids such as container1). */
    private val shown: Fragment?
        get() = FragmentManager.findFragment<Fragment>(view(R.id.nav_menu_fragment)).childFragmentManager.primaryNavigationFragment

    /**
     * Throws if no fragment is primary yet, so callers use it only after at() or a wait has seen
     * the screen.
     */
    private fun <T : View> screen(id: Int): T = shown!!.requireView().findViewById(id)

    private fun tap(id: Int) = screen<View>(id).performClick()
    /**
     * Passes only when the destination matches, the primary fragment is of that destination's
     * class, and its view exists, so views are never read from the fragment being left.
     */
    private fun at(destination: Int) = waitUntil("destination") {
        val d = menuNav.currentDestination
        d?.id == destination && (d as FragmentNavigator.Destination).className == shown?.javaClass?.name && shown?.view != null
    }
    private fun shownText(id: Int) = screen<TextView>(id).text.toString()
    private fun webUrl() = shadowOf(screen<WebView>(R.id.webView)).lastLoadedUrl
    /**
     * -1 stands for a list with no adapter yet, so a wait for a count such as 0 cannot pass before
     * the list is set up.
     */
    private fun listSize(id: Int) = screen<RecyclerView>(id).adapter?.itemCount ?: -1

    /** Saves an inline data file from the page, as its download link does; gives the scheme and authority of what its notification opens. */
    private fun saveInline(): String {
        // The save posts a notification, which is read below, so the notification permission is
        // granted first.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // as on a device, the public folders stand in the external storage (Robolectric keeps them apart), and
        // FileProvider reads it anew (it keeps its roots across the tests that share its class)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The listener gets a data: URL with a PDF MIME type and a content length of 8, as a page
        // link would hand it over.
        shadowOf(screen<WebView>(R.id.webView)).downloadListener.onDownloadStart("data:application/pdf;base64,JVBERi0xLjQ=", "AllaRo", null, "application/pdf", 8)
        // last() is the newest notification, the one this save just posted.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val opens = shadowOf(notification.contentIntent).savedIntent.data!!
        return opens.scheme + "://" + opens.authority
    }

    /** Starts a download from the page, as the WebView does, and gives the file name DownloadManager was handed. */
    private fun download(url: String): String? {
        shadowOf(screen<WebView>(R.id.webView)).downloadListener.onDownloadStart(url, "AllaRo", null, "application/pdf", 100)
        // getRequest(0) is the first request the shadow DownloadManager recorded, so the helper
        // suits a single download per test.
        val request = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        // The file name is the last path segment of the request's destination Uri, or null when no
        // destination was set.
        return shadowOf(request).destination?.lastPathSegment
    }

    @Test
    fun payTileLoadsThePaymentV2PageDownloadsAndChecksTheBrowser() {
        home()
        tap(R.id.container2)
        at(R.id.schoolPaymentV2Fragment)
        // The URL is not loaded at once when the screen opens, so the test waits for any URL
        // before comparing it.
        waitUntil("pay page") { webUrl() != null }
        assertEquals("$depUrl/payment?id_siswa=1051&dep_kode=smpalhikmah", webUrl())
        // The saved file takes the last segment of the download URL as its name.
        assertEquals("kwitansi-1051.pdf", download("$depUrl/uploads/kwitansi-1051.pdf"))
        val webView = screen<WebView>(R.id.webView)
        // An old Android and Chrome user agent is set before onPageFinished, and the dialog that
        // the finished page leads to is checked next.
        webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android 6.0) AppleWebKit/537.36 Chrome/45.0.2454.95 Mobile"
        shadowOf(webView).webViewClient.onPageFinished(webView, webUrl()) // the page has loaded
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Only the start of the dialog's description is compared.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_description).text.startsWith("Halaman pembayaran"))
        assertEquals("content://com.allaro.fileprovider", saveInline())

        // a link inside the page: back goes back in the page first, then leaves it
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$depUrl/payment/riwayat?id_siswa=1051")
        // Two history entries, the pay page and then the linked page, give back() a page to return
        // to inside the WebView, so the first back keeps the screen.
        shadowOf(webView).pushEntryToHistory(webUrl())
        shadowOf(webView).pushEntryToHistory("$depUrl/payment/riwayat?id_siswa=1051")
        back()
        assertEquals(R.id.schoolPaymentV2Fragment, menuNav.currentDestination?.id)
        // A second back leaves the pay screen for home.
        leaveWithBack(SchoolPaymentV2Fragment::class.java, R.id.homeFragment)
    }

    @Test
    fun walletTileLoadsUrlFrontendAndNamesDownloadsFromTheDownloadUrl() {
        home()
        tap(R.id.container11)
        at(R.id.walletFragment)
        waitUntil("wallet page") { webUrl() != null }
        val page = webUrl()!!
        // The wallet URL ends with a ts parameter, so only the part up to ts= is compared.
        assertTrue(page, page.startsWith("$depUrl/wallet?id_siswa=1051&ts="))
        assertEquals("mutasi.pdf", download("$depUrl/uploads/mutasi.pdf"))
        assertEquals("content://com.allaro.fileprovider", saveInline())
        // Two calls in a row: the first must reload the same wallet page, and the second must load
        // nothing.
        assertEquals(page, reloadAfterAFailedLoad(screen(R.id.webView)))
        assertNull(reloadAfterAFailedLoad(screen(R.id.webView)))
        leaveWithBack(WalletFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun shopTileLoadsResultsUrlAndNamesDownloadsFromTheDownloadUrl() {
        home()
        tap(R.id.container12)
        at(R.id.ecommerceFragment)
        waitUntil("shop page") { webUrl() != null }
        assertEquals("$depUrl/shop?id_siswa=1051", webUrl())
        assertEquals("nota.pdf", download("$depUrl/uploads/nota.pdf"))
        assertEquals("content://com.allaro.fileprovider", saveInline())
        leaveWithBack(EcommerceFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun walletAndShopWithoutAUrlSayTerjadiKesalahan() {
        home()
        // Turning off both features in the server's school record leaves the app without a wallet
        // or shop page URL.
        server.school("smpalhikmah")!!.apply { dep_enable_ewallet = "n"; dep_enable_ecommerce = "n" }
        tap(R.id.container11)
        // Toast counts add up within a test, so the shop check below waits for the second toast.
        waitUntil("wallet error") { ShadowToast.shownToastCount() == 1 }
        assertEquals("terjadi kesalahan", ShadowToast.getTextOfLatestToast())
        menuNav.navigateUp()
        // Home must be shown again before container12 is tapped, because tiles are looked up in
        // the shown fragment.
        at(R.id.homeFragment)
        tap(R.id.container12)
        waitUntil("shop error") { ShadowToast.shownToastCount() == 2 }
        assertEquals("terjadi kesalahan", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paymentReportCountsTheYearThenListsMonthlyAndOtherPaymentsWithSwipeToRefresh() {
        home()
        tap(R.id.container3)
        at(R.id.paymentReportFragment)
        // The year spinner is filled from the server, and three entries are expected for this
        // school.
        waitUntil("school years") { screen<Spinner>(R.id.LpTahunAjaran).count == 3 }
        idle()
        tap(R.id.btnCari)
        // These counts belong to the year the spinner preselected: four monthly reports and two
        // other reports.
        waitUntil("counts") { shownText(R.id.tvLaporanBulananCount) == "4 Laporan" }
        assertEquals("2 Laporan", shownText(R.id.tvLaporanNonBulananCount))
        assertEquals(View.VISIBLE, screen<View>(R.id.searchResult).visibility)
        // another year picked but not searched: the results stay the searched year's
        screen<Spinner>(R.id.LpTahunAjaran).run { setSelection((0 until count).first { getItemAtPosition(it) == "2025/2026" }) }
        idle()

        tap(R.id.container1)
        at(R.id.paymentReportDetailFragment)
        // Four rows, the searched year's monthly count, show the detail follows the search and not
        // the year picked afterwards.
        waitUntil("monthly list") { listSize(R.id.rvDetailLaporan) == 4 }
        assertEquals("Laporan Bulanan", shownText(R.id.toolbarTitle))
        val swipe = screen<SwipeRefreshLayout>(R.id.swipe)
        // The RecyclerView must be a direct child of the swipe layout for a pull to reach it.
        assertSame(swipe, screen<RecyclerView>(R.id.rvDetailLaporan).parent)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field, so
        // onRefresh can be fired without a touch gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // isRefreshing is set first, as a pull would set it, so the wait below can see the screen
        // clear it when the reload ends.
        swipe.isRefreshing = true
        (refresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("refreshed") { !swipe.isRefreshing && listSize(R.id.rvDetailLaporan) == 4 }

        menuNav.navigateUp()
        at(R.id.paymentReportFragment)
        tap(R.id.container2)
        at(R.id.paymentReportDetailFragment)
        // On the report screen container2 opens the list of other payments, which has two rows.
        waitUntil("other list") { listSize(R.id.rvDetailLaporan) == 2 }
        assertEquals("Laporan Non Bulanan", shownText(R.id.toolbarTitle))
        leaveWithBack(PaymentReportDetailFragment::class.java, R.id.paymentReportFragment)
        // Back is taken twice: first to the report screen, then home.
        leaveWithBack(PaymentReportFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun paymentReportPresetsTheYearFromPrefIdAktAndSaysWhenThereIsNoReport() {
        // The school record's id_akt is set before login; the test expects it stored as the idAkt
        // preference and the matching year preselected.
        server.school("smpalhikmah")!!.id_akt = "8"
        home("2425070012", "siti2025")
        tap(R.id.container3)
        at(R.id.paymentReportFragment)
        waitUntil("school years") { screen<Spinner>(R.id.LpTahunAjaran).count == 3 }
        idle()
        // 0 is the default returned when idAkt was never stored.
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(activity).getInt("idAkt", 0))
        assertEquals("2025/2026", screen<Spinner>(R.id.LpTahunAjaran).selectedItem)
        tap(R.id.btnCari)
        waitUntil("counts") { shownText(R.id.tvLaporanBulananCount) == "0 Laporan" }
        tap(R.id.container1)
        idle()
        // This student has no monthly report, so tapping the group shows a toast and the report
        // screen stays, as the next line checks.
        assertEquals("Belum ada Laporan Pembayaran", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.paymentReportFragment, menuNav.currentDestination?.id)
    }

    @Test
    fun schoolBillsCountAndListThenPayPageWhoseBridgeToastsAndGoesBack() {
        home()
        // Opened by its navigation action rather than by a tile tap.
        menuNav.navigate(R.id.action_homeFragment_to_schoolPaymentFragment)
        at(R.id.schoolPaymentFragment)
        waitUntil("counts") { shownText(R.id.tvTagihanBulananCount) == "2" }
        // Two monthly bills, one other bill, and the two formatted sums, all taken from student
        // 1051's bills on the server.
        assertEquals(listOf("1", "Rp 900.000", "Rp 750.000"),
            listOf(R.id.tvTagihanNonBulananCount, R.id.tvBayarBulanan, R.id.tvBayarNonBulanan).map(::shownText))

        tap(R.id.container1)
        at(R.id.schoolPaymentDetailFragment)
        waitUntil("bills") { listSize(R.id.rvDetailBayar) == 2 && screen<View>(R.id.btnBayar).visibility == View.VISIBLE }
        // The total matches the monthly sum shown on the previous screen.
        assertEquals("Total. Rp 900.000", shownText(R.id.tvTotal))

        tap(R.id.btnBayar)
        at(R.id.schoolPaymentWebview)
        val payUrl = webUrl()
        // The billing id appears in two parameters, the second time with a prefix.
        assertEquals("$depUrl/payment?id_billing=1051202611&dep_kode=smpalhikmah&id_billing_indomaret=ALH1051202611", payUrl)
        val payPage = screen<WebView>(R.id.webView)
        // The page's JavaScript reaches the app through the interface registered under the name
        // Android.
        val bridge = shadowOf(payPage).getJavascriptInterface("Android") as WebViewInterface
        // Both calls come from a thread other than the main one, yet the test expects the toast
        // and the return to the detail screen.
        thread { bridge.showToast("Pembayaran berhasil"); bridge.navigateUp() }.join() // the JavaBridge thread
        at(R.id.schoolPaymentDetailFragment)
        assertEquals("Pembayaran berhasil", ShadowToast.getTextOfLatestToast())
        shadowOf(payPage).webViewClient.onPageFinished(payPage, payUrl) // the left page finishes loading
        // A page that finishes after its screen was left must leave no back callback of the
        // webview screen behind.
        assertEquals(0, backCallbacksOf(SchoolPaymentWebview::class.java))
        leaveWithBack(SchoolPaymentDetailFragment::class.java, R.id.schoolPaymentFragment)
        leaveWithBack(SchoolPaymentFragment::class.java, R.id.homeFragment)
    }

    @Test
    fun anEmptyBillListShowsNoBillsAndNoPayPage() {
        home("2425070012", "siti2025")
        menuNav.navigate(R.id.action_homeFragment_to_schoolPaymentFragment)
        at(R.id.schoolPaymentFragment)
        // Student 1052 has no other bills, so container2 shows a toast and navigation stays on the
        // school payment screen.
        waitUntil("counts") { shownText(R.id.tvTagihanNonBulananCount) == "0" }
        tap(R.id.container2)
        assertEquals("Belum Ada Kewajiban Bayar", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.schoolPaymentFragment, menuNav.currentDestination?.id)
        // the last monthly bill is paid elsewhere meanwhile: its list comes empty
        server.state.student("1052")!!.tagihan.first { it.id_billing == "1052202612" }.tanggal_bayar = "2026-12-11"
        // The detail screen loads again from the server, so the bill marked as paid after the
        // counts loaded no longer appears.
        tap(R.id.container1)
        at(R.id.schoolPaymentDetailFragment)
        waitUntil("empty list") { !screen<SwipeRefreshLayout>(R.id.swipe).isRefreshing && listSize(R.id.rvDetailBayar) == 0 }
    }

    @Test
    fun savingPaymentListsProofsAndPicksAnImage() {
        home()
        Glide.with(activity).pauseAllRequests() // the sample rows' pictures are on another address
        menuNav.navigate(R.id.action_homeFragment_to_schoolPaymentFragment)
        at(R.id.schoolPaymentFragment)
        idle()
        // btnUnggah exists on both screens: here it opens the saving payment screen, and there it
        // submits the form, which needs a file first.
        tap(R.id.btnUnggah)
        at(R.id.savingPaymentFragment)
        // Ten proof rows are expected from the server's sample data.
        waitUntil("proofs") { listSize(R.id.rvBuktiBayar) == 10 }
        tap(R.id.btnUnggah)
        assertEquals("File harus di isi!", ShadowToast.getTextOfLatestToast())
        tap(R.id.uploadFile)
        val pick = shadowOf(activity).nextStartedActivity
        // Picking a proof asks for any image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        // a picked image whose provider answers no query, as with a file Uri
        Robolectric.setupContentProvider(PickedDocs::class.java, "docs")
        val proof = Uri.parse("content://docs/bukti.png")
        // A real 4x4 PNG is encoded, so the bytes the app reads decode as an image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The resolver serves those bytes for the Uri while PickedDocs answers no query, and the
        // test expects the Uri's last segment as the shown name.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(proof) { ByteArrayInputStream(png.toByteArray()) }
        // The result is delivered for the pick intent, as a system picker would return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(proof))
        assertEquals("bukti.png", shownText(R.id.uploadFile))
        leaveWithBack(SavingPaymentFragment::class.java, R.id.schoolPaymentFragment)
    }
}
