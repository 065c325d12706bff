/*
 * Renders a student's home screen. It asks a fragment-scoped HomeViewModel to load data for the
 * student id saved in default SharedPreferences, and each HomeState it emits is turned into UI.
 * The school configuration decides which shortcut containers appear, and they are revealed one
 * after another with a fall-down animation. The menu list decides which entries show in the host
 * screen's drawer, which is reached through the activity-scoped SharedViewModel; the same path is
 * used for the host's toolbar, bottom navigation badge and selection. Views are reached through
 * nullable bindings, so callbacks that arrive after the view is destroyed do nothing.
 */
package com.allaro.view.menu.home

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.transition.TransitionManager
import com.allaro.R
import com.allaro.databinding.FragmentHomeBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.changeDrawableTint
import com.allaro.utils.color
import com.allaro.utils.toast
import com.allaro.utils.PermissionCheckUtil
import com.allaro.view.MainActivity
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.MenuHostFragment
import com.allaro.view.menu.SharedViewModel

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Nullable on purpose: once onDestroyView clears _binding, every binding?. call below,
     * including delayed animation posts, quietly becomes a no-op instead of touching a dead view.
     */
    private val binding: FragmentHomeBinding? get() = _binding

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var vm: HomeViewModel
    /**
     * Left internal and activity-scoped so the drawer and bottom navigation held in its
     * menuHostBinding can be reached from here; every access is null-safe because that binding may
     * not exist yet.
     */
    internal lateinit var svm: SharedViewModel
    /**
     * The drawer entry currently highlighted by setConstraintGravity; null until the first
     * selection, and used to restore the previous entry's colors.
     */
    private var selectedItem: TextView? = null
    private var isBottomNavSetup = false
    /**
     * Read by handleState to drop state delivered while the view is gone; set true in
     * onViewCreated and onResume, and false in onDestroyView.
     */
    private var isFragmentActive = true
    private var isNavigating = false

    /**
     * Resolved once on first access and then cached; if the fragment has no activity at that
     * moment it stays null, and every navigate call becomes a no-op.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFragmentActive = true

        // Must run before any read of stored values; "idSiswa" holds the student id, and without
        // it no data is requested and the shortcuts stay hidden.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        val studentId = sharedPreferences.getString("idSiswa", null)

        // All shortcut containers start hidden so that showSchoolConfig can reveal only the
        // enabled ones, each with its staggered animation.
        binding?.container1?.visibility = View.GONE
        binding?.container2?.visibility = View.GONE
        binding?.container3?.visibility = View.GONE
        binding?.container4?.visibility = View.GONE
        binding?.container11?.visibility = View.GONE
        binding?.container12?.visibility = View.GONE

        val studentRepository = StudentProfileRepository.instance
        val notificationRepository = NotificationRepository.instance
        val schoolConfigRepository = SchoolConfigRepository.instance
        val menuRepository = MenuRepository.instance
        val dataDepRepository = DataDepRepository.instance

        val homeVmFactory =
            HomeVmFactory(studentRepository, notificationRepository, schoolConfigRepository, menuRepository, dataDepRepository)
        // The factory hands the five repository singletons to the view model; scoping it to this
        // fragment keeps loaded state across configuration changes.
        vm = ViewModelProvider(this,homeVmFactory)[HomeViewModel::class.java]
        // Observing before getData is requested ensures the first loading state reaches
        // handleState; the viewLifecycleOwner stops delivery when the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner, this::handleState)
        studentId?.let { vm.getData(it, requireContext().applicationContext) }

        setupAction()

        // When the navigation argument flags multiple accounts, the Home item of the bottom
        // navigation is selected again right away, before the regular setup below.
        val args = HomeFragmentArgs.fromBundle(requireArguments())
        if (args.multipleAcc) {
            Log.d(TAG, "Multiple account detected, re-initializing bottom navigation")
            svm.menuHostBinding?.bottomNavigation?.show(MenuHostFragment.ID_HOME, true)
        }

        (activity as MainActivity).getData()

        setupToolbar()
        setupBottomNav()
    }

    private fun handleState(viewState: HomeState?) {
        // Guards against state emitted between view destruction and observer removal, or while
        // detached, since the show methods call requireActivity and touch bindings.
        if (!isFragmentActive || !isAdded || view == null) return

        if (viewState != null) {
            // Loading is applied first so the overlay hides or shows before content is filled;
            // every other part of the state is rendered only when it is non-null, so a state
            // carrying just an error leaves earlier content in place.
            toggleLoading(viewState.loading)

            viewState.schoolConfig?.let {
                showSchoolConfig(it)
            }
            viewState.studentProfile?.let {
                showStudentProfile(it)
            }
            viewState.error?.let {
                showError(it)
            }
            viewState.countNotif?.let {
                showCount(it)
            }
            viewState.menu?.let {
                showMenu(it)
            }
        }
    }

    private fun showMenu(menu: MenuResponse) {
        // The drawer stays locked closed in both branches, so it can only be opened from code such
        // as the navigateUp button, which is shown only when menu entries exist.
        svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        svm.menuHostBinding?.drawerLay?.closeDrawer?.setOnClickListener {
            svm.menuHostBinding?.drawerLayout?.closeDrawer(Gravity.START)
        }
        svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.VISIBLE

        // Every TextView entry in the drawer list is hidden first, so only keys present in this
        // response end up visible; keys not matched below are ignored.
        svm.menuHostBinding?.drawerLay?.constrainList?.children?.filterIsInstance<TextView>()?.forEach { it.visibility = View.GONE }
        val menuLists = menu.menu
        if (menuLists != null && menuLists.size >= 1) {
            // Each recognised key shows its drawer entry and attaches a listener built from that
            // view, this fragment and the key itself, so two keys that share an entry (for example
            // both rapor_akhir variants) pass their own key on.
            menuLists.forEach {
                when (it) {
                    "nilai_k13-rapor_akhir", "nilai_k13_sd-rapor_akhir" -> {
                        svm.menuHostBinding?.drawerLay?.raporAkhir?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporAkhir?.let { view ->
                            view.setOnClickListener(HomeFinalReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "nilai_k13_sd-rapor_sisipan", "nilai_k13-rapor_sisipan" -> {
                        svm.menuHostBinding?.drawerLay?.raporSisipan?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporSisipan?.let { view ->
                            view.setOnClickListener(HomeInsertionReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "rapor_kumer-rapor_proyek" -> {
                        svm.menuHostBinding?.drawerLay?.raporProyek?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporProyek?.let { view ->
                            view.setOnClickListener(HomeProjectReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "rapor_kumer-rapor_sumatif" -> {
                        svm.menuHostBinding?.drawerLay?.raporTP?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporTP?.let { view ->
                            view.setOnClickListener(HomeTpReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "rapor_alwildan-mingguan" -> {
                        svm.menuHostBinding?.drawerLay?.raporMingguan?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporMingguan?.let { view ->
                            view.setOnClickListener(HomeWeeklyReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "rapor_klis-quranic" -> {
                        svm.menuHostBinding?.drawerLay?.raporQuranic?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporQuranic?.let { view ->
                            view.setOnClickListener(HomeQuranicReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "rapor_klis-internal" -> {
                        svm.menuHostBinding?.drawerLay?.raporInternal?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.raporInternal?.let { view ->
                            view.setOnClickListener(HomeInternalReportMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "peringkat_kelas" -> {
                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.let { view ->
                            view.setOnClickListener(HomeClassRankMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "siswa_materi_ajar" -> {
                        svm.menuHostBinding?.drawerLay?.materi?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.materi?.let { view ->
                            view.setOnClickListener(HomeTheoryMenuClickListener(view, this@HomeFragment, it))
                        }
                    }

                    "siswa_tugas" -> {
                        svm.menuHostBinding?.drawerLay?.tugas?.visibility = View.VISIBLE

                        svm.menuHostBinding?.drawerLay?.tugas?.let { view ->
                            view.setOnClickListener(HomeDutyMenuClickListener(view, this@HomeFragment, it))
                        }
                    }
                }
            }
        } else {
            // An empty or null menu list hides the navigateUp button, leaving no visible way into
            // the drawer.
            svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.GONE
        }
    }

    /**
     * Moves the rlViewSelected highlight so that its top and bottom line up with the view whose id
     * is idTopPosition. The list's current constraints are cloned so that only the highlight's two
     * connections change. Applying the set after beginDelayedTransition animates the move. The
     * previously selected entry then gets its secondary text color and light blue icon tint back,
     * and textView takes the primary color.
     */
    fun setConstraintGravity(idTopPosition: Int, textView: TextView) {
        val constraintSet = ConstraintSet()
        svm.menuHostBinding?.drawerLay?.rlViewSelected?.visibility = View.VISIBLE
        constraintSet.clone(svm.menuHostBinding?.drawerLay?.constrainList)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.TOP, idTopPosition, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.BOTTOM, idTopPosition, ConstraintSet.BOTTOM,0)
        TransitionManager.beginDelayedTransition(svm.menuHostBinding?.drawerLay?.constrainList!!)
        constraintSet.applyTo(svm.menuHostBinding?.drawerLay?.constrainList)

        selectedItem?.let {
            it.setTextColor(color(requireActivity(), R.color.theme10_textColorSecondary_blue))
            it.changeDrawableTint(
                color(requireActivity(), R.color.theme8_light_sky_blue),
            )
        }

        selectedItem = textView
        textView.setTextColor(color(requireActivity(), R.color.theme10_textColorPrimary))
        textView.changeDrawableTint(
            color(requireActivity(), R.color.theme10_textColorPrimary),
        )
    }

    private fun showCount(data: CountNotifResponse) {
        // The unread count is passed as text for the badge on the bottom navigation's notification
        // item.
        svm.menuHostBinding?.bottomNavigation?.setCount(MenuHostFragment.ID_NOTIFICATION, data.count_notif_unread.toString())
    }

    private fun showSchoolConfig(schoolConfig: SchoolConfig) {
        binding?.tvAppName?.text = "Selamat Datang di aplikasi ${schoolConfig.dep_nama}"

        // The QR menu item appears only when enable_qr_absen is exactly "y" and the pin does not
        // read as "null" after lowercasing. Kotlin's toString on a null value yields "null", so a
        // missing pin hides the item.
        val isEnableQR = schoolConfig.enable_qr_absen == "y"
        val siswaPin = if (isEnableQR) schoolConfig.siswa_pin.toString().lowercase() else null
        val shouldShowQR = isEnableQR && siswaPin != "null"

        svm.menuHostBinding?.hostToolbar?.menuItem?.visibility =
            if (shouldShowQR) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Each container is posted 50 ms after the previous one; only enabled ones take a slot.
        // With payment gateway, e-wallet and e-commerce all "y", they appear at 50, 100, 150, 200,
        // 250 and 300 ms; with none enabled, container1, container3 and container4 appear at 50,
        // 100 and 150 ms.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding?.container1?.visibility = View.VISIBLE
            binding?.container1?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 50)

        var delay = 50L
        // Each of these flags must equal "y" exactly; any other value leaves its container hidden
        // and adds no delay.
        if (schoolConfig.dep_enable_paymentgateway == "y") {
            delay += 50
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.container2?.visibility = View.VISIBLE
                binding?.container2?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.theme8_item_anim_fall_down
                    )
                )
            }, delay)
        }

        if (schoolConfig.dep_enable_ewallet == "y") {
            delay += 50
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.container11?.visibility = View.VISIBLE
                binding?.container11?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.theme8_item_anim_fall_down
                    )
                )
            }, delay)
        }

        if (schoolConfig.dep_enable_ecommerce == "y") {
            delay += 50
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.container12?.visibility = View.VISIBLE
                binding?.container12?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.theme8_item_anim_fall_down
                    )
                )
            }, delay)
        }

        // container3 and container4 are always revealed, after whichever optional containers came
        // before them.
        delay += 50
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.container3?.visibility = View.VISIBLE
            binding?.container3?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, delay)

        delay += 50
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.container4?.visibility = View.VISIBLE
            binding?.container4?.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, delay)
    }

    private fun showStudentProfile(studentProfile: StudentProfile) {
        // Greets the student by siswa_nama_panggilan from the loaded profile.
        binding?.tvName?.text = "Hai, ${studentProfile.siswa_nama_panggilan}"
    }

    private fun showError(error: String) {
        // The message is shown to the user and also written to the error log.
        toast(requireActivity(), error)
        Log.e(LoginFragment.TAG, error)
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loading?.root?.visibility = View.VISIBLE
            // bringToFront keeps the overlay drawn above the shortcut containers that share its
            // parent.
            binding?.loading?.root?.bringToFront()
        } else binding?.loading?.root?.visibility = View.GONE
    }

    private fun setupToolbar() {
        svm.menuHostBinding?.hostToolbar?.toolbarTitle?.text = getString(R.string.app_name)
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.VISIBLE
    }

    private fun setupAction() {
        // Each container opens one destination through the generated directions; navigation is
        // skipped when navController is null.
        binding?.container1?.setOnClickListener {
        }

        binding?.container2?.setOnClickListener {
            val toSchoolPayment =
                HomeFragmentDirections.actionHomeFragmentToSchoolPaymentV2Fragment()
            navController?.navigate(toSchoolPayment)
        }

        binding?.container3?.setOnClickListener {
            val toReport = HomeFragmentDirections.actionHomeFragmentToPaymentReportFragment()
            navController?.navigate(toReport)
        }

        binding?.container4?.setOnClickListener {
            val toAbsentHistory = HomeFragmentDirections.actionHomeFragmentToAbsentDataFragment()
            navController?.navigate(toAbsentHistory)
        }

        binding?.container11?.setOnClickListener {
            val toEWallet = HomeFragmentDirections.actionHomeFragmentToWalletFragment()
            navController?.navigate(toEWallet)
        }

        binding?.container12?.setOnClickListener {
            val toEcommerce = HomeFragmentDirections.actionHomeFragmentToEcommerceFragment()
            navController?.navigate(toEcommerce)
        }
    }

    private fun disableBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.disableBottomNav(true)
        svm.menuHostBinding?.bottomNavigation?.let { view ->
            view.setOnClickListener(HomeDisabledBottomNavClickListener(view))
        }
    }

    private fun setupBottomNav() {
        // Called from both onViewCreated and onResume, so every resume registers another back
        // callback tied to the view lifecycle and selects Home again.
        Log.e(TAG, "setupBottomNav called")
        
        // Registers an enabled callback that consumes back presses
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        }

        val bottomNavigation = svm.menuHostBinding?.bottomNavigation
        // The host binding may not be ready when this fragment's view is created, so the setup
        // re-posts itself every 100 ms on the main thread until the bottom navigation exists.
        if (bottomNavigation == null) {
            Log.e(TAG, "BottomNavigation is null, retrying in 100ms")
            Handler(Looper.getMainLooper()).postDelayed({
                setupBottomNav()
            }, 100)
            return
        }

        bottomNavigation.visibility = View.VISIBLE
        // Makes the bottom navigation visible and selects the Home item; no item listener is
        // attached here.
        bottomNavigation.show(MenuHostFragment.ID_HOME, true)
        
        Log.d(TAG, "Bottom navigation setup completed - no listener set")
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        setupBottomNav()
        
        // Check permissions when fragment becomes visible again
        try {
            // The list of missing permissions is only logged, and any exception is caught so that
            // the resume path still completes.
            val missingPermissions = PermissionCheckUtil.checkAppPermissions(requireContext())
            if (missingPermissions.isNotEmpty()) {
                Log.d(TAG, "Missing permissions on resume: $missingPermissions")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error checking permissions on resume: ${e.message}")
        }
    }

    companion object{
        /**
         * Log tag for the messages of this fragment, and readable from outside through the
         * companion.
         */
        val TAG = "HomeFragment"
    }

}
