/*
 * Settings screen with three notification switches, change password, feedback, account switching
 * and logout. It also drives views of the menu host through SharedViewModel.menuHostBinding:
 * drawer items for each menu slug, the notification badge, the QR menu item, the bottom navigation
 * and the toolbar. onViewCreated reads idSiswa, builds SettingViewModel from seven repositories,
 * observes viewState, then requests the settings and the unread notification count. handleState
 * ignores states while isFragmentActive is false, which onPause and onDestroyView set and
 * onViewCreated and onResume clear. One adapter and one account list serve every account dialog
 * this fragment opens.
 */
package com.allaro.view.menu.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.allaro.R
import com.allaro.databinding.FragmentSettingBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.Setting
import com.allaro.models.StudentProfile
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.changeDrawableTint
import com.allaro.utils.color
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.MainActivity
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.MenuHostFragment
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.setting.adapter.ListAccountAdapter

class SettingFragment : Fragment() {
    private var _binding: FragmentSettingBinding? = null
    private val binding get() = _binding!!
    private lateinit var vm: SettingViewModel
    internal lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * The drawer item highlighted by setConstraintGravity; its colours are reset when another item
     * is chosen.
     */
    private var selectedItem: TextView? = null
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Gate for handleState: true from onViewCreated or onResume until the next onPause or
     * onDestroyView.
     */
    private var isFragmentActive = true

    /**
     * A single instance for the fragment's life; setupAccount gives it its listener once, and each
     * dialog reattaches it.
     */
    private val accountAdapter = ListAccountAdapter()
    private var accounts: List<StudentProfile> = arrayListOf()
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing.
     */
    private var accountDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val factory = SettingVmFactory(
            DataDepRepository.instance,
            SchoolConfigRepository.instance,
            StudentProfileRepository.instance,
            FcmTokenRepository.instance,
            SettingRepository.instance,
            NotificationRepository.instance,
            MenuRepository.instance,
        )
        vm = ViewModelProvider(this, factory)[SettingViewModel::class.java]

        // Set again here because the same fragment instance can get a new view after onDestroyView
        // cleared the flag.
        isFragmentActive = true
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // `idSiswa!!` throws when no student id is stored; after it, idSiswa is smart-cast to
        // non-null for getNotifCount.
        vm.getSetting(idSiswa!!, requireActivity())
        vm.getNotifCount(idSiswa)

        setupToolbar()
        setupAction()
        setupAccount()
        setupBottomNav()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFragmentActive = false
        accountDialog?.dismiss()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        // Each resume shows the bottom navigation again and registers one more empty back
        // callback.
        setupBottomNav()
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
    }

    private fun handleState(viewState: SettingState?) {
        // States that arrive while paused or without a view are dropped, not queued.
        if (!isFragmentActive || !isAdded || view == null) {
            return
        }
        viewState?.let {
            toggleLoading(it.loading)
            it.success?.let { success -> showSuccess(success) }
            it.error?.let { error -> showError(error) }
            it.data?.let { data -> showSetting(data) }
            it.accounts?.let { accounts -> showAccounts(accounts) }
            it.schoolConfig?.let { schoolConfig -> showSchoolConfig(schoolConfig) }
            it.switch?.let { switch -> showSwitch(switch) }
            it.countNotif?.let { notifCount -> showCount(notifCount) }
            it.menu?.let { menu -> showMenu(menu) }
        }
    }

    /**
     * Locks the host drawer closed, hides every TextView in the drawer list, then shows only the
     * items whose slug appears in menu.menu. Unknown slugs are ignored. With a null or empty list,
     * the toolbar's navigateUp is hidden instead.
     */
    private fun showMenu(menu: MenuResponse) {
        svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        svm.menuHostBinding?.drawerLay?.closeDrawer?.setOnClickListener {
            svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }

        svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.VISIBLE
        // Hiding everything first keeps items from an earlier menu from staying visible.
        svm.menuHostBinding?.drawerLay?.constrainList?.children?.filterIsInstance<TextView>()?.forEach { it.visibility = View.GONE }
        // For example, ["siswa_tugas", "peringkat_kelas"] shows only tugas and peringkatKelas.
        if (menu.menu != null && menu.menu!!.size >= 1) {
            for (slug in menu.menu!!) {
                when (slug) {
                    "nilai_k13-rapor_sisipan" , "nilai_k13_sd-rapor_sisipan" -> {
                        svm.menuHostBinding?.drawerLay?.raporSisipan?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporSisipan?.apply {
                            // Each listener gets the drawer item, this fragment and the matched
                            // slug. When both slugs of one item are present, the listener for the
                            // later slug replaces the earlier one.
                            setOnClickListener(SettingInsertionReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "nilai_k13-rapor_akhir" , "nilai_k13_sd-rapor_akhir" -> {
                        svm.menuHostBinding?.drawerLay?.raporAkhir?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporAkhir?.apply {
                            setOnClickListener(SettingFinalReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "rapor_kumer-rapor_proyek" -> {
                        svm.menuHostBinding?.drawerLay?.raporProyek?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporProyek?.apply {
                            setOnClickListener(SettingProjectReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "rapor_kumer-rapor_sumatif" -> {
                        svm.menuHostBinding?.drawerLay?.raporTP?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporTP?.apply {
                            setOnClickListener(SettingTpReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "rapor_alwildan-mingguan" -> {
                        svm.menuHostBinding?.drawerLay?.raporMingguan?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporMingguan?.apply {
                            setOnClickListener(SettingWeeklyReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "rapor_klis-quranic" -> {
                        svm.menuHostBinding?.drawerLay?.raporQuranic?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporQuranic?.apply {
                            setOnClickListener(SettingQuranicReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "rapor_klis-internal" -> {
                        svm.menuHostBinding?.drawerLay?.raporInternal?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.raporInternal?.apply {
                            setOnClickListener(SettingInternalReportMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "peringkat_kelas" -> {
                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.peringkatKelas?.apply {
                            setOnClickListener(SettingClassRankMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "siswa_materi_ajar" -> {
                        svm.menuHostBinding?.drawerLay?.materi?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.materi?.apply {
                            setOnClickListener(SettingTheoryMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                    "siswa_tugas" -> {
                        svm.menuHostBinding?.drawerLay?.tugas?.visibility = View.VISIBLE
                        svm.menuHostBinding?.drawerLay?.tugas?.apply {
                            setOnClickListener(SettingDutyMenuClickListener(this, this@SettingFragment, slug))
                        }
                    }
                }
            }
        } else {
            svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.GONE
        }
    }

    private fun showCount(data: CountNotifResponse) {
        // The unread count goes to the notification tab's badge as text.
        svm.menuHostBinding?.bottomNavigation?.setCount(MenuHostFragment.ID_NOTIFICATION, data.count_notif_unread.toString())
    }

    private fun showSetting(data: Setting) {
        // A switch is checked only for exactly "y"; a null data_siswa or any other value leaves it
        // unchecked.
        binding.sKewajibanBayar.isChecked = data.data_siswa?.siswa_notif_bayar == "y"
        binding.sTerlambat.isChecked = data.data_siswa?.siswa_notif_telat == "y"
        binding.sAlpha.isChecked = data.data_siswa?.siswa_notif_alpa == "y"
    }

    private fun showAccounts(data: List<StudentProfile>) {
        accounts = data
        accountAdapter.updateData(data)
    }

    private fun showSchoolConfig(data: SchoolConfig) {
        // hide|show menu qr code
        val showQrCode: String?
        svm.menuHostBinding?.hostToolbar?.menuItem.apply {
            // siswa_pin goes through toString, so a null pin becomes "null" and hides the item.
            // The item shows only for enable_qr_absen "y" with a pin other than "null" in any
            // case.
            if (data.enable_qr_absen == "y"){
                showQrCode = data.siswa_pin.toString().lowercase()
            }else{
                showQrCode = null
            }
            if (data.enable_qr_absen == "y" && showQrCode != "null"){
                // menuItem is nullable, so apply's receiver is nullable and each access needs
                // `this?`.
                this?.visibility = View.VISIBLE
            }else{
                this?.visibility = View.GONE
            }
        }
    }

    private fun showSwitch(message: String) {
        activity?.toast(message)
        // After a switch, the screen goes home with multipleAcc set to true.
        val toHome = SettingFragmentDirections.actionSettingFragmentToHomeFragment(multipleAcc = true)
        navController?.navigate(toHome)
    }

    private fun showError(error: String) {
        activity?.toast(error)
        Log.e(LoginFragment.TAG, error)
    }

    private fun showSuccess(success: String) {
        // Every success message in a state takes this path, so a success always leaves this
        // screen.
        activity?.toast(success)
        // another account is still logged in on this device: continue with it, otherwise start again from login
        if (sharedPreferences.getString("idSiswa", null) != null) {
            val toHome = SettingFragmentDirections.actionSettingFragmentToHomeFragment(multipleAcc = true)
            navController?.navigate(toHome)
        } else {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            // The activity is finished and a new MainActivity is started, so the app begins again
            // at its start screen.
            requireActivity().finish()
            startActivity(intent)
        }
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    /**
     * Runs after the click has toggled the switch and always sends all three flags as "y" or "n".
     * A missing id throws at `idSiswa!!`.
     */
    private fun saveSetting() {
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val data = Setting(
            idSiswa!!,
            Setting.DataSiswa(
                if (binding.sKewajibanBayar.isChecked) "y" else "n",
                if (binding.sTerlambat.isChecked) "y" else "n",
                if (binding.sAlpha.isChecked) "y" else "n"
            )
        )
        vm.saveSetting(data, requireActivity())
    }

    private fun setupAction() {
        // These are click listeners, not checked-change listeners, so setting isChecked in
        // showSetting triggers no save.
        binding.sKewajibanBayar.setOnClickListener { saveSetting() }
        binding.sTerlambat.setOnClickListener { saveSetting() }
        binding.sAlpha.setOnClickListener { saveSetting() }

        binding.changePass.setOnClickListener {
            val toChangePassword = SettingFragmentDirections.actionSettingFragmentToChangePasswordFragment()
            navController?.navigate(toChangePassword)
        }
        binding.sFeedback.setOnClickListener {
            val toFeedback = SettingFragmentDirections.actionSettingFragmentToFeedbackListFragment()
            navController?.navigate(toFeedback)
        }
        binding.switchAccount.setOnClickListener {
            showAccountDialog()
        }
        binding.sLogout.setOnClickListener {
            val idSiswa = sharedPreferences.getString("idSiswa", null)
            // The device's ANDROID_ID is sent along with the student id when logging out.
            val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
            vm.logout(idSiswa!!, androidId, requireActivity())
        }
    }

    private fun setupAccount() {
        // The picked account is saved only when it differs from the stored id. If its SchoolConfig
        // or dep_kode is null, the stored id changes but getDataDep is not called. Picking the
        // current account only closes the dialog.
        accountAdapter.setListener(object : ListAccountAdapter.ListAccountAdapterListener {
            override fun itemOnClickListener(item: StudentProfile, data: SchoolConfig?) {
                accountDialog?.dismiss()
                val idSiswa = sharedPreferences.getString("idSiswa", null)
                if (idSiswa != item.siswa_id) {
                    sharedPreferences.edit().putString("idSiswa", item.siswa_id).apply()
                    data?.dep_kode?.let {
                        vm.getDataDep(it, requireActivity(), getApp = true, nama = item.siswa_nama.toString())
                    }
                }
            }
        })
    }

    /**
     * Each call builds a new dialog with a transparent background at 90% of the screen width, for
     * example 972 px on a 1080 px screen.
     */
    @SuppressLint("InflateParams")
    private fun showAccountDialog() {
        val dialog = Dialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated against a throwaway FrameLayout so the root's layout params are resolved
        // without attaching it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_account_layout, FrameLayout(requireContext()), false)
        dialog.setContentView(view)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val rvAccount = view.findViewById<RecyclerView>(R.id.rvAccount)
        rvAccount.adapter = accountAdapter
        rvAccount.setVerticalLayout()
        // Reloads the last accounts received, so every dialog shows the current list.
        accountAdapter.updateData(accounts)

        view.findViewById<View>(R.id.addAccount).setOnClickListener {
            dialog.dismiss()
            // back = true is passed to the login screen when adding an account.
            val toLogin = SettingFragmentDirections.actionSettingFragmentToLoginFragment2(back = true)
            navController?.navigate(toLogin)
        }

        accountDialog = dialog
        dialog.show()
    }

    private fun setupBottomNav() {
        // An empty callback tied to the view's lifecycle consumes the back press, so back does
        // nothing on this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}
        svm.menuHostBinding?.bottomNavigation?.visibility = View.VISIBLE
        svm.menuHostBinding?.bottomNavigation?.show(MenuHostFragment.ID_SETTING, true)
        svm.menuHostBinding?.bottomNavigation?.disableBottomNav(false)
    }

    // change accent color of selected menu item
    fun setConstraintGravity(idTopPosition: Int, view: TextView) {
        // Moves rlViewSelected so its top and bottom line up with the view idTopPosition inside
        // constrainList. clone copies the current constraints before the two connects change them.
        // beginDelayedTransition must run before applyTo so the move is animated.
        // `constrainList!!` throws when the host binding or drawer is absent.
        val constraintSet = ConstraintSet()
        svm.menuHostBinding?.drawerLay?.rlViewSelected?.visibility = View.VISIBLE
        constraintSet.clone(svm.menuHostBinding?.drawerLay?.constrainList)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.TOP, idTopPosition, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.BOTTOM, idTopPosition, ConstraintSet.BOTTOM, 0)
        TransitionManager.beginDelayedTransition(svm.menuHostBinding?.drawerLay?.constrainList!!)
        constraintSet.applyTo(svm.menuHostBinding?.drawerLay?.constrainList)
        // The previously selected item is restored to the unselected colours before the new one is
        // stored and coloured.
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
        svm.menuHostBinding?.hostToolbar?.toolbarTitle?.text = getString(R.string.pengaturan)
        // This screen shows the host toolbar, which OthersFragment hides.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.VISIBLE
    }
}
