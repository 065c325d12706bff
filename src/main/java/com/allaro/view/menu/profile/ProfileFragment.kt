/*
 * Shows a student's profile screen. It also lets the user replace the profile photo from the
 * camera or the gallery, then shows and uploads the new image. The view model loads the profile,
 * school config, drawer menu and unread notification count, and publishes them as one state
 * object. handleState draws that state here and in the host screen's drawer, toolbar and bottom
 * navigation, which it reaches through the activity-scoped shared view model. Photo changes go
 * dialog → permission check → system picker or camera → result launcher → scale to 354x472 → show
 * and upload. Fields set in onViewCreated must exist before any state is handled.
 */
package com.allaro.view.menu.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.allaro.R
import com.allaro.databinding.FragmentProfileBinding
import com.allaro.databinding.SsPhotoPickerDialogBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.changeDrawableTint
import com.allaro.utils.color
import com.allaro.utils.toast
import com.allaro.utils.PermissionRationaleHelper
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.MenuHostFragment
import com.allaro.view.menu.SharedViewModel

@Suppress("DEPRECATION")
class ProfileFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so delayed callbacks read _binding directly.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it outlives the view; its cached state is what lets
     * onViewCreated skip reloading when the view is rebuilt.
     */
    private lateinit var vm: ProfileFragmentViewModel
    /**
     * Activity-scoped; every use goes through menuHostBinding with safe calls, so host UI updates
     * silently do nothing while that binding is null.
     */
    internal lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Drawer entry currently drawn in the highlight colours; setConstraintGravity restores its
     * normal colours before highlighting a new one.
     */
    private var selectedItem: TextView? = null
    /**
     * Resolved on first use from the activity's nav host and then cached; null if the fragment has
     * no activity at that moment, making navigation calls no-ops.
     */
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Set true in onViewCreated and onResume and false in onPause and onDestroyView; handleState
     * ignores any state delivered while it is false.
     */
    private var isFragmentActive = true

    /**
     * Both launchers are registered in init because the Activity Result API requires registration
     * before the fragment is created.
     */
    val cameraLauncher: ActivityResultLauncher<Intent>
    val launcher: ActivityResultLauncher<Intent>

    // Inisialisasi cameraLauncher di constructor atau onCreate
    init {
        // With no output URI, the camera app returns a small thumbnail bitmap under the "data"
        // extra. It is scaled, shown and uploaded. If there is no bitmap, a returned URI takes the
        // gallery path. Otherwise the user gets a toast.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // Handle hasil dari kamera
                    val cameraBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The typed getParcelable exists only from API 33; older releases use the
                        // untyped, deprecated form.
                        result.data?.extras?.getParcelable("data", Bitmap::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        result.data?.extras?.getParcelable<Bitmap>("data")
                    }

                    cameraBitmap?.let { bitmap ->
                        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 354, 472, true)
                        binding.ivProfile.setImageBitmap(scaledBitmap)

                        // The id is read when the result arrives. With no stored id the new image
                        // is shown but not uploaded.
                        val idSiswa = sharedPreferences.getString("idSiswa", null)
                        idSiswa?.let {
                            vm.uploadImage(scaledBitmap, it, requireActivity())
                        }
                    } ?: run {
                        // Fallback: coba dapat URI dari camera
                        result.data?.data?.let { uri ->
                            processImageFromUri(uri)
                        } ?: run {
                            activity?.toast("Gagal mendapatkan foto dari kamera")
                        }
                    }

                } catch (e: Exception) {
                    activity?.toast("Error processing camera image: ${e.message}")
                    Log.e("ProfileFragment", "Camera image processing error", e)
                }
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(activity, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            } else {
                activity?.toast("Gagal mengambil gambar dari kamera")
            }
        }

        // A gallery result only carries a content URI, which processImageFromUri decodes. The
        // result-code branches match the camera launcher.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Handle hasil dari galeri
                result.data?.data?.let { uri ->
                    processImageFromUri(uri)
                } ?: run {
                    activity?.toast("Gagal mengambil gambar dari galeri")
                }
            } else if (result.resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(activity, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
            } else {
                activity?.toast("Gagal mengambil gambar")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Preferences and the shared view model must be set before the observer below is added,
        // because the render methods use both.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        // 1. Inisialisasi repository
        val studentProfileRepository = StudentProfileRepository.instance
        val schoolConfigRepository = SchoolConfigRepository.instance
        val notificationRepository = NotificationRepository.instance
        val menuRepository = MenuRepository.instance

        // 2. Buat ViewModelFactory dengan repository
        val factory = ProfileFragmentVmFactory(
            studentProfileRepository,
            schoolConfigRepository,
            notificationRepository,
            menuRepository,
        )

        // 3. Initialize ViewModel dengan factory
        vm = ViewModelProvider(this, factory)[ProfileFragmentViewModel::class.java]

        // 4. Observe perubahan state UI
        isFragmentActive = true
        // Bound to the view lifecycle, so observation ends with the view. The latest value is
        // delivered again each time the view becomes active.
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // True only when the view model still holds profile, school config and menu from an
        // earlier view of this fragment. The notification count is always fetched again.
        val skipRequest =
            vm.viewState.value?.profile != null &&
                    vm.viewState.value?.schoolConfig != null &&
                    vm.viewState.value?.menu != null

        if (!skipRequest){
            // The stored student id must exist when this view is created; both requests
            // dereference it with !!.
            vm.getData(idSiswa!!, requireActivity())
        }

        vm.getNotifCount(idSiswa = idSiswa!!)

        setupToolbar()
        animation()
        setupAction()
        setupBottomNav()

        binding.ivProfile.setOnClickListener {
            showImagePickerDialog()
        }
        binding.fabProfile.setOnClickListener {
            showImagePickerDialog()
        }
    }

    /**
     * _binding is cleared after super so nothing in the base class sees a half-torn-down view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false

        _binding = null

        Log.d("test", "test")
    }

    /**
     * Coming back to this screen shows the host bottom navigation again, with the profile tab
     * selected.
     */
    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        setupBottomNav()
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
    }

    /**
     * Decodes with ImageDecoder on API 28+ and MediaStore.getBitmap before that, then scales,
     * shows and uploads exactly as the camera path does.
     */
    private fun processImageFromUri(imageUri: Uri) {
        try {
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(requireActivity().contentResolver, imageUri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imageUri)
            }

            // A 1080x1440 photo keeps its 3:4 shape at 354x472, while a 1920x1080 photo is
            // squeezed to fit.
            val confirmedBitmap = Bitmap.createScaledBitmap(bitmap, 354, 472, true)
            binding.ivProfile.setImageBitmap(confirmedBitmap)

            val idSiswa = sharedPreferences.getString("idSiswa", null)
            idSiswa?.let {
                vm.uploadImage(confirmedBitmap, it, requireActivity())
            }

        } catch (e: Exception) {
            activity?.toast("Error processing image: ${e.message}")
            Log.e("ProfileFragment", "Image processing error", e)
        }
    }

    /**
     * Used only as request codes passed to the rationale dialog helper.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 100
    private val STORAGE_PERMISSION_REQUEST_CODE = 101

    // ActivityResultLauncher untuk kamera
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            launchCamera()
        } else {
            // Cek apakah user denied permanently
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                // User denied but can ask again
                PermissionRationaleHelper.showPermissionRationaleDialog(
                    requireActivity(),
                    android.Manifest.permission.CAMERA,
                    CAMERA_PERMISSION_REQUEST_CODE
                )
            } else {
                // User denied permanently, show settings dialog
                PermissionRationaleHelper.showPermissionSettingsDialog(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                )
            }
        }
    }

    // ActivityResultLauncher untuk storage/media
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            launchGallery()
        } else {
            val permission = getRequiredStoragePermission()
            if (shouldShowRequestPermissionRationale(permission)) {
                PermissionRationaleHelper.showPermissionRationaleDialog(
                    requireActivity(),
                    permission,
                    STORAGE_PERMISSION_REQUEST_CODE
                )
            } else {
                PermissionRationaleHelper.showPermissionSettingsDialog(
                    requireActivity(),
                    permission
                )
            }
        }
    }

    // Handler untuk permission kamera
    internal fun handleCameraPermission() {
        // The system request runs only when the permission is missing, so an already granted
        // camera opens straight away.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                launchCamera()
            }

            else -> {
                cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    // Handler untuk permission storage
    internal fun handleStoragePermission() {
        // Chosen before the check so the launcher requests the same permission that
        // hasStoragePermission tested.
        val permission = getRequiredStoragePermission()

        when {
            hasStoragePermission() -> {
                launchGallery()
            }

            else -> {
                storagePermissionLauncher.launch(permission)
            }
        }
    }

    // Launcher untuk kamera
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed activity handles image capture, so the
        // user gets a toast instead of a failed launch.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            cameraLauncher.launch(intent)
        } else {
            activity?.toast("Tidak ada aplikasi kamera yang tersedia")
        }
    }

    // Launcher untuk gallery
    private fun launchGallery() {
        // Uses the system photo picker on API 33+, or on API 30+ when the R extension level is at
        // least 2. Below that it falls back to ACTION_PICK on external images. Both picker
        // branches build the same intent.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                intent.type = "image/*"
                launcher.launch(intent)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2 -> {
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                intent.type = "image/*"
                launcher.launch(intent)
            }

            else -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                launcher.launch(intent)
            }
        }
    }

    @Deprecated("Use modern permission handling approach")
    private fun photoPicker() {
        showImagePickerDialog()
    }

    @Deprecated("Use modern permission handling approach")
    private fun setupImagePicker() {
        ImagePicker.with(this)
            .crop(3f, 4f)
            .compress(1024) // Compress to 1MB
            .maxResultSize(354, 472)
            .createIntent { intent ->
                cameraLauncher.launch(intent)
            }
    }

    /**
     * Returns early while paused or without a view, because every renderer below touches the view
     * binding or requireActivity().
     */
    private fun handleState(viewState: ProfileFragmentState?) {
        if (!isFragmentActive || !isAdded || view == null) {
            return
        }
        viewState?.let {
            // Each delivery draws every non-null part of the state in this order: loading overlay,
            // messages, profile, school config, count, menu.
            toggleLoading(it.loading)
            it.success?.let { success -> showSuccess(success) }
            it.error?.let { error -> showError(error) }
            it.profile?.let { data -> showDataProfile(data) }
            it.schoolConfig?.let { schoolConfig -> showSchoolConfig(schoolConfig) }
            it.countNotif?.let { notifCount -> showCount(notifCount) }
            it.menu?.let { menu -> showMenu(menu) }
        }
    }

    /**
     * The drawer stays locked closed in both branches. A non-empty menu only decides whether
     * navigateUp is visible and which entries are enabled. Unknown slugs are ignored, and a
     * repeated slug just sets the same listener again. For example, ["siswa_tugas",
     * "peringkat_kelas"] leaves exactly those two entries visible.
     */
    private fun showMenu(menu: MenuResponse) {
        svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        svm.menuHostBinding?.drawerLay?.closeDrawer?.setOnClickListener {
            svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }

        svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.VISIBLE
        // Every TextView in the list is hidden first, so entries from an earlier menu don't stay
        // visible when the new menu lacks them.
        svm.menuHostBinding?.drawerLay?.constrainList?.children?.filterIsInstance<TextView>()?.forEach { it.visibility = View.GONE }
        // A null or empty list both go to the else branch.
        if (menu.menu != null && menu.menu!!.size >= 1) {
            for (slug in menu.menu!!) {
                when (slug) {
                    "nilai_k13-rapor_sisipan" , "nilai_k13_sd-rapor_sisipan" -> {
                        svm.menuHostBinding?.drawerLay?.raporSisipan?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporSisipan?.apply {
                            setOnClickListener(ProfileInsertionReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "nilai_k13-rapor_akhir" , "nilai_k13_sd-rapor_akhir" -> {
                        svm.menuHostBinding?.drawerLay?.raporAkhir?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporAkhir?.apply {
                            setOnClickListener(ProfileFinalReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "rapor_alwildan-mingguan" -> {
                        svm.menuHostBinding?.drawerLay?.raporMingguan?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporMingguan?.apply {
                            setOnClickListener(ProfileWeeklyReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "rapor_klis-quranic" -> {
                        svm.menuHostBinding?.drawerLay?.raporQuranic?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporQuranic?.apply {
                            setOnClickListener(ProfileQuranicReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "rapor_klis-internal" -> {
                        svm.menuHostBinding?.drawerLay?.raporInternal?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporInternal?.apply {
                            setOnClickListener(ProfileInternalReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "rapor_kumer-rapor_proyek" -> {
                        svm.menuHostBinding?.drawerLay?.raporProyek?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporProyek?.apply {
                            setOnClickListener(ProfileProjectReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "rapor_kumer-rapor_sumatif" -> {
                        svm.menuHostBinding?.drawerLay?.raporTP?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporTP?.apply {
                            setOnClickListener(ProfileTpReportMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "peringkat_kelas" -> {
                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.apply {
                            setOnClickListener(ProfileClassRankMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "siswa_materi_ajar" -> {
                        svm.menuHostBinding?.drawerLay?.materi?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.materi?.apply {
                            setOnClickListener(ProfileTheoryMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                    "siswa_tugas" -> {
                        svm.menuHostBinding?.drawerLay?.tugas?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.tugas?.apply {
                            setOnClickListener(ProfileDutyMenuClickListener(this, this@ProfileFragment, slug))
                        }
                    }
                }
            }
        } else {
            // With no menu entries the navigateUp button is hidden; there is nothing for the
            // drawer to show.
            svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.GONE

        }
    }

    private fun showCount(data: CountNotifResponse) {
        // The unread count is drawn as a text badge on the host's notification tab.
        svm.menuHostBinding?.bottomNavigation?.setCount(MenuHostFragment.ID_NOTIFICATION, data.count_notif_unread.toString())
    }

    private fun showDataProfile(data: StudentProfile) {
        Log.d("data", data.toString())
        binding.apply {
            pUserName.text = data.siswa_nama
            // A null NIS or NISN is printed by the string template as the text "null".
            pNis.text = "NIS. ${data.siswa_nis}"
            pNisn.text = "NISN. ${data.siswa_nisn}"
        }
    }

    /**
     * The QR menu item is shown only when enable_qr_absen is exactly "y" and the lowercased text
     * of siswa_pin isn't "null". A null pin becomes "null" through toString, so it hides the item.
     * For example, pin 1234 gives "1234" and the item is visible.
     */
    private fun showSchoolConfig(data: SchoolConfig) {
        // hide|show menu qr code
        val showQrCode: String?
        svm.menuHostBinding?.hostToolbar?.menuItem.apply {
            if (data.enable_qr_absen == "y"){
                showQrCode = data.siswa_pin.toString().lowercase()
            }else{
                showQrCode = null
            }
            if (data.enable_qr_absen == "y" && showQrCode != "null"){
                this?.visibility = View.VISIBLE
            }else{
                this?.visibility = View.GONE
            }
        }

        // The photo URL is foto_path followed directly by siswa_foto. It is loaded only when
        // siswa_foto is neither null nor the literal "null"; otherwise ivProfile keeps what it
        // already shows.
        val url ="${data.foto_path}${data.siswa_foto}"
        if (data.siswa_foto != null && data.siswa_foto != "null") {
            Log.e("image", url)
            // Glide is tied to the activity, not the fragment, so the request continues until the
            // activity stops it.
            Glide.with(requireActivity())
                .load(url)
                .placeholder(R.drawable.img_default)
                .centerCrop()
                .into(binding.ivProfile)
        }
    }

    private fun showError(error: String) {
        activity?.toast(error)
        Log.e(LoginFragment.TAG, error)
    }

    private fun showSuccess(success: String) {
        activity?.toast(success)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            // Brought to front so the overlay sits above the views that were added after it.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupAction() {
        // Each row navigates through its generated direction. When navController is null, the tap
        // does nothing.
        binding.plDataDiri.setOnClickListener {
            val toPersonal = ProfileFragmentDirections.actionProfileFragmentToPersonalFragment()
            navController?.navigate(toPersonal)
        }
        binding.plAlamat.setOnClickListener {
            val toAddress = ProfileFragmentDirections.actionProfileFragmentToAddressFragment()
            navController?.navigate(toAddress)
        }
        binding.plDataOrangTua.setOnClickListener {
            val toParents = ProfileFragmentDirections.actionProfileFragmentToParentsFragment()
            navController?.navigate(toParents)
        }
        binding.plKelengkapanSiswa.setOnClickListener {
            val toStudentFile = ProfileFragmentDirections.actionProfileFragmentToStudentFileFragment()
            navController?.navigate(toStudentFile)
        }
        binding.plLainlain.setOnClickListener {
            val toOthers = ProfileFragmentDirections.actionProfileFragmentToOthersFragment()
            navController?.navigate(toOthers)
        }
    }

    private fun setupBottomNav() {
        // The empty callback consumes back presses while the view is at least started, so back
        // does nothing on this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}
        svm.menuHostBinding?.bottomNavigation?.visibility = View.VISIBLE
        // Shows the host bottom bar with the profile tab selected, then makes the bar clickable
        // again.
        svm.menuHostBinding?.bottomNavigation?.show(MenuHostFragment.ID_PROFILE, true)
        svm.menuHostBinding?.bottomNavigation?.disableBottomNav(false)
    }

    private fun disableBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.disableBottomNav(true)
        svm.menuHostBinding?.bottomNavigation?.setOnClickMenuListener { it.id }
    }

    // change accent color of selected menu item
    fun setConstraintGravity(idTopPosition: Int, view: TextView) {
        // Moves the highlight view onto the chosen entry by tying its top and bottom to that
        // entry's top and bottom, then animates the change. constrainList must exist here because
        // of the !! on it.
        val constraintSet = ConstraintSet()
        svm.menuHostBinding?.drawerLay?.rlViewSelected?.visibility = View.VISIBLE
        constraintSet.clone(svm.menuHostBinding?.drawerLay?.constrainList)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.TOP, idTopPosition, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.BOTTOM, idTopPosition, ConstraintSet.BOTTOM, 0)
        TransitionManager.beginDelayedTransition(svm.menuHostBinding?.drawerLay?.constrainList!!)
        constraintSet.applyTo(svm.menuHostBinding?.drawerLay?.constrainList)
        // Restores the previous entry's secondary colours before the new entry takes the primary
        // colours, so only one entry is highlighted.
        if (selectedItem != null){
            selectedItem?.let {
                it.setTextColor(color(requireActivity(),R.color.theme10_textColorSecondary_blue))
                changeDrawableTint(it,color(requireActivity(),R.color.theme8_light_sky_blue))
            }
        }
        selectedItem = view
        view.setTextColor(color(requireActivity(),R.color.theme10_textColorPrimary))
        changeDrawableTint(view,color(requireActivity(),R.color.theme10_textColorPrimary))
    }

    private fun setupToolbar(){
        // The title and toolbar are set on the host's shared toolbar, so whichever screen shows
        // last decides what it displays.
        svm.menuHostBinding?.hostToolbar?.toolbarTitle?.text = getString(R.string.profile_title)
        svm.menuHostBinding?.hostToolbar?.root?.visibility   = View.VISIBLE
    }

    private fun animation(){
        // Both sections start hidden and fall in one after the other, at 50 ms and then 100 ms.
        binding.pGeneral.visibility  = View.GONE
        binding.plGeneral.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed({
            // The posted callbacks can run after onDestroyView, so the nullable binding is read
            // and the reveal is skipped if it is gone.
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.pGeneral.visibility = View.VISIBLE
            binding.pGeneral.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.plGeneral.visibility = View.VISIBLE
            binding.plGeneral.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 100)
    }

    @SuppressLint("InflateParams")
    private fun showImagePickerDialog() {
        // A transparent window background lets the dialog layout's own background shape show.
        val dialog = Dialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A throwaway FrameLayout parent lets the root's layout params resolve without attaching
        // the view to anything.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ss_photo_picker_dialog, FrameLayout(requireContext()), false)
        val binding: SsPhotoPickerDialogBinding = SsPhotoPickerDialogBinding.bind(view)
        dialog.setContentView(binding.root)
        // The dialog takes 90% of the screen width, so a 1080 px wide screen gives 972 px; its
        // height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The camera and gallery listeners get the dialog and this fragment; the close listener
        // gets only the dialog.
        binding.camera.setOnClickListener(
            ProfilePhotoCameraClickListener(dialog, this)
        )

        binding.browse.setOnClickListener(
            ProfilePhotoGalleryClickListener(dialog, this)
        )

        binding.dialogClose.setOnClickListener(
            ProfilePhotoDialogCloseClickListener(dialog)
        )

        dialog.show()
    }

    private fun getRequiredStoragePermission(): String {
        // READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for images in API 33.
        // hasStoragePermission makes the same API split, so the two must stay in step.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
