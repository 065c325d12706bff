/*
 * Exercises the profile tab and its edit pages. A student logs in through login(), the tab opens
 * from the fourth bottom navigation item, and openPage() opens a page tile and waits for its data.
 * Fields are edited and saved through the toolbar item, then saved() reads what the test server
 * now stores for student 1051. Document picks go through the PickedDocs provider, with bytes
 * registered on the content resolver, and downloads are checked on the shadow DownloadManager.
 * Server state is changed before login or before a save to bring on the e-mail prompt, a missing
 * PIN or an error answer.
 */
package com.allaro

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.allaro.stubs.server.Religion
import com.allaro.utils.theme3bottomnavigation.BottomNavigation
import com.allaro.view.menu.profile.ProfileFragment
import com.allaro.view.menu.profileMenu.address.AddressFragment
import com.allaro.view.menu.profileMenu.file.StudentFileFragment
import com.allaro.view.menu.profileMenu.others.OthersFragment
import com.allaro.view.menu.profileMenu.parents.ParentsFragment
import com.allaro.view.menu.profileMenu.personal.PersonalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Types of the documents a test "picks" with the system's document picker (their bytes: [ProfileTest.pick]). */
class PickedDocs : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = mapOf("png" to "image/png", "pdf" to "application/pdf")[uri.toString().substringAfterLast('.')] ?: "text/plain"
    /**
     * A null cursor means any name or size lookup by query gets nothing back.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    /**
     * Writes are not expected; delete and update report zero rows.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    /**
     * A getter, so the NavController is looked up only after launch() has created the activity.
     */
    private val menuNav: NavController get() = activity.findNavController(R.id.nav_menu_fragment)
    /**
     * runCatching turns the exception findNavController throws before the menu host exists into
     * null, so waits can poll at from the start.
     */
    private val at get() = runCatching { menuNav.currentDestination?.id }.getOrNull()
    /**
     * Null while no toast has been shown.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()?.toString()

    /** A view of the page shown in the menu host (not of the host's own toolbar). */
    private fun <T : View> page(id: Int): T? = activity.findViewById<View>(R.id.nav_menu_fragment)?.findViewById(id)
    private fun edit(id: Int) = page<EditText>(id)!!
    private fun spinner(id: Int) = page<Spinner>(id)!!
    /**
     * Selects the first adapter item equal to item, and throws NoSuchElementException if none
     * matches.
     */
    private fun Spinner.pick(item: String) = setSelection((0 until adapter.count).first { adapter.getItem(it) == item })

    private fun login(school: String, nis: String, password: String) {
        launch()
        waitUntil("walkthrough") { mainNav.currentDestination?.id == R.id.walkthroughFragment }
        view<View>(R.id.btnGetStarted).performClick()
        loginAs(school, nis, password)
        // Home counts as ready only once the bottom navigation has four children, because
        // openProfile taps the fourth.
        waitUntil("home") { at == R.id.homeFragment && view<BottomNavigation>(R.id.bottomNavigation).childCount == 4 }
    }

    /** Logs in, then taps bottom navigation item 4. */
    private fun openProfile(school: String = "smpalhikmah", nis: String = "2425070011", password: String = "fauzan123") {
        login(school, nis, password)
        view<BottomNavigation>(R.id.bottomNavigation).getChildAt(3).performClick()
        // The profile counts as loaded once the student's name text is filled.
        waitUntil("profile") { page<TextView>(R.id.pUserName)?.text?.isNotEmpty() == true }
    }

    /** Taps a tile of the profile page and waits until the page it opens has loaded ([loaded]). */
    private fun openPage(tile: Int, destination: Int, loaded: () -> Boolean) {
        page<View>(tile)!!.performClick()
        waitUntil("page") { at == destination && loaded() }
    }

    private fun save(thenAt: Int? = R.id.profileFragment) {
        page<View>(R.id.menuItem)!!.performClick()
        // Passing null skips the wait, for saves expected to fail or to keep the page open.
        if (thenAt != null) waitUntil("back at the profile") { at == thenAt }
    }

    /** Fields of student 1051 as the server now holds them. */
    private fun saved(vararg names: String) = names.map { server.state.student("1051")!!.field(it) }

    private fun emailDialog(): Dialog {
        // The e-mail prompt is told apart from other dialogs by its btnSuccess view.
        waitUntil("e-mail prompt") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSuccess) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun profileTabShowsStudentPhotoQrItemBadgeAndReportDrawer() {
        openProfile()
        assertEquals("Ahmad Fauzan Ramadhan", text(R.id.pUserName))
        assertEquals("NIS. 2425070011", text(R.id.pNis))
        assertEquals("NISN. 0112345678", text(R.id.pNisn))
        // The photo loads asynchronously, so a BitmapDrawable means it has arrived.
        waitUntil("photo") { page<ImageView>(R.id.ivProfile)?.drawable is BitmapDrawable }
        // The QR item and the report drawer entry are expected only after the tab's data has
        // loaded.
        waitUntil("QR item and drawer") { view<View>(R.id.raporSisipan).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, view<View>(R.id.menuItem).visibility)
        // The badge on the second bottom item must read 2.
        assertEquals("2", view<BottomNavigation>(R.id.bottomNavigation).getChildAt(1).findViewById<TextView>(R.id.tv_count).text.toString())
        idle(1500)
        view<View>(R.id.navigateUp).performClick()
        view<View>(R.id.raporSisipan).performClick()
        waitUntil("insertion report") { at == R.id.insertionReportFragment }
        idle()
        // After the profile is left for the report, no back callback of ProfileFragment may
        // remain.
        assertEquals(0, backCallbacksOf(ProfileFragment::class.java))
    }

    @Test
    fun qrItemIsHiddenForAStudentWithoutPin() {
        // With siswa_pin removed, the QR item must stay hidden on the profile and on each of the
        // other three tabs.
        server.state.student("1052")!!.siswa_pin = null
        openProfile(nis = "2425070012", password = "siti2025")
        idle(1500)
        assertEquals(View.GONE, view<View>(R.id.menuItem).visibility)
        for (tab in 0..2) {
            view<BottomNavigation>(R.id.bottomNavigation).getChildAt(tab).performClick()
            idle(1500)
            assertEquals(View.GONE, view<View>(R.id.menuItem).visibility)
        }
    }

    @Test
    fun photoTakenWithTheCameraIsUploaded() {
        openProfile()
        // The camera permission is granted and an activity is registered for ACTION_IMAGE_CAPTURE,
        // so the capture intent has a target.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val camera = page<View>(R.id.fabProfile)!!
        // The button must have been laid out with a nonzero size, not just be present.
        assertTrue(camera.width > 0 && camera.height > 0)
        camera.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera).performClick()
        // The bitmap is returned in the data extra, as a capture without an output Uri returns its
        // thumbnail.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)))
        waitUntil("upload") { toast == "Foto profil berhasil diperbarui" }
        val student = server.state.student("1051")!!
        // The stored file name must differ from the seeded one, and the upload must be sent as
        // JPEG.
        assertNotEquals("1051_foto.png", student.siswa_foto)
        assertEquals("image/jpeg", student.photo!!.content_type)
    }

    @Test
    fun personalDataIsSavedWithTheBirthDatePicked() {
        openProfile()
        openPage(R.id.plDataDiri, R.id.personalFragment) { page<EditText>(R.id.pPanggilan)?.text.toString() == "Fauzan" }
        // Dates are shown as dd/MM/yyyy and saved as yyyy-MM-dd.
        assertEquals("12/03/2012", edit(R.id.pTanggalLahir).text.toString())
        // Position 0 of the gender spinner is saved as L.
        assertEquals(0, spinner(R.id.pJenisKelamin).selectedItemPosition)
        edit(R.id.pPanggilan).setText("Ojan")
        edit(R.id.pTanggalLahir).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2012, 3, 1) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("01/04/2012", edit(R.id.pTanggalLahir).text.toString())
        save()
        assertEquals("Data berhasil disimpan", toast)
        assertEquals(listOf("Ojan", "2012-04-01", "L"), saved("siswa_nama_panggilan", "siswa_tanggal_lahir", "siswa_jenis_kelamin"))
        assertEquals(0, backCallbacksOf(PersonalFragment::class.java))
    }

    @Test
    fun emailPromptLeadsToPersonalPageLockedUntilTheEmailIsSentForVerification() {
        // y makes verification forced, and clearing the school's surveys leaves the e-mail prompt
        // as the dialog to find.
        server.state.school("smpalhikmah")!!.apply { dep_force_siswa_email_verified = "y"; surveys.clear() }
        login("smpalhikmah", "2425070012", "siti2025")
        val prompt = emailDialog()
        // A forced prompt has no close icon and cannot be cancelled.
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.ivCloseDialog).visibility)
        assertFalse(shadowOf(prompt).isCancelable)
        prompt.findViewById<View>(R.id.btnSuccess).performClick()
        waitUntil("personal page") { page<EditText>(R.id.pEmail)?.text?.isNotEmpty() == true }
        idle(1500)
        // Both the toolbar up button and system back are blocked on the personal page: up shows a
        // toast, and back leaves the destination unchanged.
        page<View>(R.id.navigateUp)!!.performClick()
        assertEquals("lengkapi dan verifikasi email terlebih dahulu!", toast)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.personalFragment, at)
        // A full pause, stop, restart and resume cycle must not bring the prompt back while the
        // student is on the personal page.
        controller.pause().stop().restart().start().resume()
        idle(1500)
        assertFalse(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.btnSuccess) != null })

        // The save keeps the page open for verification, so no return to the profile is awaited.
        save(thenAt = null)
        waitUntil("verification sent") { page<View>(R.id.btnSendVerif)?.visibility == View.VISIBLE }
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.titleTextDialog) != null })
        val siti = server.state.student("1052")!!
        // The server now holds the e-mail address, still unverified.
        assertTrue(siti.is_available_siswa_email && !siti.is_verified_siswa_email)
        edit(R.id.pEmail).setText("lain@contoh.id")
        // btnSendVerif is visible only while the field holds the saved, unverified address.
        assertEquals(View.GONE, page<View>(R.id.btnSendVerif)!!.visibility)
        edit(R.id.pEmail).setText(siti.email) // the saved address again, still unverified
        assertEquals(View.VISIBLE, page<View>(R.id.btnSendVerif)!!.visibility)
        // Once the address has been sent for verification, back is allowed to leave the page.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("page left") { at != R.id.personalFragment }
    }

    @Test
    fun emailPromptOfAnOptionalSchoolCanBeClosed() {
        // o makes verification optional: the prompt can be cancelled and closed, and home stays
        // shown.
        server.state.school("sdharapan")!!.dep_force_siswa_email_verified = "o"
        login("sdharapan", "2526010203", "dimas321")
        val prompt = emailDialog()
        assertTrue(shadowOf(prompt).isCancelable)
        prompt.findViewById<View>(R.id.ivCloseDialog).performClick()
        idle()
        assertFalse(prompt.isShowing)
        assertEquals(R.id.homeFragment, at)
    }

    @Test
    fun addressIsSavedWithTheProvinceAndCityPicked() {
        openProfile()
        // The address page is ready once the city spinner has selected the saved city.
        openPage(R.id.plAlamat, R.id.addressFragment) { page<Spinner>(R.id.pKota)?.selectedItem == "Kota Jakarta Selatan" }
        assertEquals("DKI Jakarta", spinner(R.id.pProvinsi).selectedItem)
        spinner(R.id.pProvinsi).pick("Jawa Barat")
        // Picking a province reloads the city list, and its new first item shows that the new
        // province's list has arrived.
        waitUntil("cities of Jawa Barat") { spinner(R.id.pKota).adapter.getItem(0) == "Kota Bogor" }
        spinner(R.id.pKota).pick("Kota Bandung")
        edit(R.id.pKodePos).setText("40115")
        save()
        assertEquals("Data berhasil disimpan", toast)
        // The province and city are saved as codes, not as the names picked.
        assertEquals(listOf("32", "3273", "40115"), saved("siswa_propinsi_luar", "siswa_kota_luar", "siswa_kodepos_luar"))
        idle()
        assertEquals(0, backCallbacksOf(AddressFragment::class.java))
    }

    @Test
    fun parentsAreSaved() {
        openProfile()
        openPage(R.id.plDataOrangTua, R.id.parentsFragment) { page<EditText>(R.id.pNamaAyah)?.text.toString() == "Hendra Saputra" }
        edit(R.id.pNamaAyah).setText("Hendra S. Wijaya")
        edit(R.id.pNoIbu).setText("081399880000")
        save()
        assertEquals("Data berhasil disimpan", toast)
        assertEquals(listOf("Hendra S. Wijaya", "081399880000"), saved("ortu_ayah_nama", "ortu_ibu_hp"))
        idle()
        assertEquals(0, backCallbacksOf(ParentsFragment::class.java))
    }

    @Test
    fun othersAreSavedWithAReligionFromTheServer() {
        // A seventh religion added on the server must appear in the spinner, so the list comes
        // from the server.
        server.state.religions += Religion(7, "Kepercayaan")
        openProfile()
        openPage(R.id.plLainlain, R.id.othersFragment) { page<Spinner>(R.id.pAgama)?.adapter?.count == 7 }
        assertEquals("Islam", spinner(R.id.pAgama).selectedItem)
        assertEquals("O", spinner(R.id.pGolonganDarah).selectedItem)
        spinner(R.id.pAgama).pick("Kepercayaan")
        spinner(R.id.pGolonganDarah).pick("AB")
        spinner(R.id.pKewarganegaraan).pick("WNA")
        save()
        assertEquals("Data berhasil disimpan", toast)
        // The religion is saved by its name.
        assertEquals(listOf("AB", "Kepercayaan", "WNA"), saved("siswa_gol_darah", "siswa_agama", "siswa_warganegara"))
        idle()
        assertEquals(0, backCallbacksOf(OthersFragment::class.java))
    }

    @Test
    fun anErrorAnswerIsShownAndThePageStays() {
        openProfile()
        openPage(R.id.plLainlain, R.id.othersFragment) { page<Spinner>(R.id.pAgama)?.selectedItem == "Islam" }
        idle(1500)
        // The religion is removed on the server after the page has loaded its list, so the save
        // sends a name the server no longer holds.
        server.state.religions = server.state.religions.filter { it.agm_nama != "Katolik" }
        spinner(R.id.pAgama).pick("Katolik")
        save(thenAt = null)
        // The server's error text is shown as a toast.
        waitUntil("error") { toast == "Agama tidak ditemukan" }
        idle()
        assertEquals(R.id.othersFragment, at)
        // The page stays open and the stored religion keeps its old value.
        assertEquals(listOf("Islam"), saved("siswa_agama"))
    }

    private fun openDocuments() {
        Robolectric.setupContentProvider(PickedDocs::class.java, "docs")
        openProfile()
        // The document page is ready once its list shows three rows.
        openPage(R.id.plKelengkapanSiswa, R.id.studentFileFragment) { page<RecyclerView>(R.id.rvFile)?.adapter?.itemCount == 3 }
    }

    /** The [button] (unggah / unduh) of the document row at [row], once shown. */
    private fun row(row: Int, button: Int) = page<RecyclerView>(R.id.rvFile)!!.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<View>(button)
    private fun tapRow(row: Int, button: Int) {
        waitUntil("row $row") { row(row, button)?.visibility == View.VISIBLE }
        row(row, button)!!.performClick()
    }

    /** Picks a document of [size] bytes named [name] for the row at [row]. */
    private fun pick(row: Int, name: String, size: Int) {
        val uri = Uri.parse("content://docs/$name")
        // The stream holds size zero bytes, so the app sees a file of exactly that length.
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(size)) }
        tapRow(row, R.id.unggah)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun documentIsUploadedThenDownloadedWithItsOwnExtension() {
        openDocuments()
        pick(1, "kartu.keluarga.png", 4000)
        waitUntil("upload") { toast == "Kartu Keluarga berhasil diupload" }
        // The server keeps the picked file's own name under document key 32.
        assertEquals("kartu.keluarga.png", server.state.student("1051")!!.documents["32"]!!.filename)
        tapRow(1, R.id.unduh)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // requestCount - 1 is the id of the newest request.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        // Marking it successful means the second tap below meets a finished download.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The name is the row title plus the extension after the last dot of the uploaded name:
        // kartu.keluarga.png gives .png.
        assertEquals("Kartu Keluarga.png", request.destination.lastPathSegment)
        assertTrue(request.uri.toString().endsWith("/uploads/kelengkapan/1051/32/kartu.keluarga.png"))
        tapRow(1, R.id.unduh)
        activity.getSystemService(DownloadManager::class.java).remove(downloads.requestCount - 1L) // the user removes it
        idle()
        leaveWithBack(StudentFileFragment::class.java, R.id.profileFragment)
    }

    @Test
    fun documentOver2MbOrOfAnotherTypeIsRefused() {
        openDocuments()
        // 2048 * 1024 bytes, exactly 2 MB, is already refused.
        pick(1, "kk.pdf", 2048 * 1024)
        waitUntil("size refused") { toast == "file tidak boleh lebih dari 2mb" }
        // txt maps to text/plain in PickedDocs, which is outside the allowed image and PDF types.
        pick(1, "kk.txt", 100)
        waitUntil("type refused") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("File yang dapat dipilih hanya gambar jpg/jpeg/png dan pdf",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        idle(1500)
        // Neither refused pick reached the server.
        assertFalse(server.state.student("1051")!!.documents.containsKey("32"))
    }
}
