/*
 * Shows the student's notifications and fills the menu host's shared views, reached through
 * SharedViewModel.menuHostBinding: toolbar, drawer items, QR menu item and the bottom bar's unread
 * badge. The student ID comes from the default SharedPreferences key "idSiswa". Each non-null part
 * of an observed NotificationState is rendered by its own show method. A navigation argument
 * naming another student triggers getDataDep instead of the usual loads. Drawer items open a
 * report destination of this graph, or SchoolDutyAndTheoryActivity, after a short delay, and
 * setConstraintGravity moves the selection marker to the tapped item.
 */
package com.allaro.view.menu.notification

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.allaro.R
import com.allaro.databinding.FragmentNotificationBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.response.CountNotifResponse
import com.allaro.models.response.MenuResponse
import com.allaro.models.response.NotificationResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.MenuRepository
import com.allaro.repository.NotificationRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.utils.changeDrawableTint
import com.allaro.utils.color
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.MenuHostFragment
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.schoolDutyAndTheory.SchoolDutyAndTheoryActivity
import com.allaro.view.menu.notification.adapter.NotificationAdapter

class NotificationFragment : Fragment() {
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var vm: NotificationViewModel
    internal lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private var selectedItem: TextView? = null
    /**
     * Resolved on first use and then cached, including a null if the fragment had no activity at
     * that moment.
     */
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * handleState checks this flag, so states that arrive while the fragment is paused or its view
     * is destroyed are dropped.
     */
    private var isFragmentActive = true

    /**
     * Created once per fragment, so it outlives views; setupRv attaches it to each new
     * RecyclerView.
     */
    private val adapter = NotificationAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Scoped to the activity, so it is the same instance the menu host and other fragments
        // use.
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val factory = NotificationVmFactory(
            NotificationRepository.instance,
            SchoolConfigRepository.instance,
            MenuRepository.instance,
            DataDepRepository.instance
        )
        // Scoped to this fragment, so the instance survives view re-creation.
        vm = ViewModelProvider(this, factory)[NotificationViewModel::class.java]

        isFragmentActive = true
        // Bound to the view's lifecycle, so delivery stops once the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }

        Glide.with(requireActivity()).load(R.drawable.empty_data).centerCrop()
            .into(binding.emptyDataImg)

        // a notification of another account on this device switches to that account first
        val args = NotificationFragmentArgs.fromBundle(requireArguments())
        // The argument is compared with the text "null". For example, an argument of "12" with "7"
        // stored calls getDataDep("12"). An argument of "null" or "7" loads for "7", and the !!
        // throws when no ID is stored.
        if (args.idSiswa != "null" && args.idSiswa != idSiswa) {
            vm.getDataDep(args.idSiswa, requireActivity())
        } else {
            vm.getNotification(idSiswa!!, requireActivity())
            vm.getNotifCount(idSiswa)
        }

        // All three read svm, which is assigned above.
        setupToolbar()
        setupRv()
        setupBottomNav()

        binding.swipe.setOnRefreshListener {
            // The spinner stops at once; the list changes when the new state arrives. The ID is
            // re-read because it may have changed since onViewCreated.
            binding.swipe.isRefreshing = false
            val id = sharedPreferences.getString("idSiswa", null)
            vm.getNotification(id!!, requireActivity())
            vm.getNotifCount(id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the binding is released, so handleState ignores any later states.
        isFragmentActive = false
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        isFragmentActive = true
        // Re-applies the bottom bar's state and the back callback on every resume, for example
        // when returning from SchoolDutyAndTheoryActivity.
        setupBottomNav()
    }

    override fun onPause() {
        super.onPause()
        isFragmentActive = false
    }

    private fun handleState(viewState: NotificationState?) {
        if (!isFragmentActive || !isAdded || view == null) {
            // States dropped here are not replayed by this method.
            return
        }
        // Fields are handled in the order error, switch, data, school config, count, menu; each
        // null field is skipped.
        viewState?.let {
            it.error?.let { error -> showError(error) }
            it.switch?.let { switch -> showSwitch(switch) }
            it.data?.let { data -> showData(data) }
            it.schoolConfig?.let { schoolConfig -> showSchoolConfig(schoolConfig) }
            it.countNotif?.let { notifCount -> showCount(notifCount) }
            it.menu?.let { menu -> showMenu(menu) }
        }
    }

    private fun setupRv() {
        binding.rvNotif.adapter = adapter
        binding.rvNotif.setVerticalLayout()
        binding.rvNotif.rvItemAnimation()

        // Deleting asks for confirmation first; only "Ya" sends the request.
        adapter.setListener(object : NotificationAdapter.NotificationAdapterInterface {
            override fun deleteNotification(id: String) {
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setTitle("Hapus")
                dialogBuilder.setMessage("Apakah kamu ingin menghapus pemberitahuan ini ?")

                // The !! throws if no student ID is stored. invokeOnCompletion runs once the
                // delete job ends, whether it succeeded, failed or was cancelled.
                dialogBuilder.setPositiveButton("Ya") { dialog: DialogInterface, _: Int ->
                    val idSiswa = sharedPreferences.getString("idSiswa", null)
                    // the unread badge follows once the list is reloaded
                    vm.deleteNotification(idSiswa!!, id).invokeOnCompletion { vm.getNotifCount(idSiswa) }
                    // Dismissed right away; it does not wait for the delete request.
                    dialog.dismiss()
                }

                dialogBuilder.setNegativeButton("Tidak") { dialog, _ ->
                    dialog.dismiss()
                }

                val dialog = dialogBuilder.create()
                dialog.show()
            }
        })
    }

    private fun showData(data: List<NotificationResponse>) {
        adapter.updateData(data)
        // Reads itemCount after updateData, so an empty list shows the empty-state image in place
        // of the list.
        if (adapter.itemCount < 1) {
            binding.rvNotif.visibility = View.GONE
            binding.emptyDataImg.visibility = View.VISIBLE
        } else {
            binding.emptyDataImg.visibility = View.GONE
            binding.rvNotif.visibility = View.VISIBLE
        }
    }

    private fun showMenu(menu: MenuResponse) {
        // The drawer is locked closed before the items are set up; neither branch below unlocks
        // it.
        svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        svm.menuHostBinding?.drawerLay?.closeDrawer?.setOnClickListener {
            svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
        }

        svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.VISIBLE
        // Every TextView item is hidden first, so only items named by a slug in this response
        // reappear.
        svm.menuHostBinding?.drawerLay?.constrainList?.children?.filterIsInstance<TextView>()?.forEach { it.visibility = View.GONE }
        // Unknown slugs are ignored. Several slugs share a destination and pass themselves as its
        // argument; for example, "nilai_k13_sd-rapor_akhir" shows raporAkhir and opens the final
        // report with that slug. When two slugs map to the same item, the later one's listener
        // replaces the earlier one.
        if (menu.menu != null && menu.menu!!.size >= 1) {
            for (slug in menu.menu!!) {
                when (slug) {
                    "nilai_k13-rapor_sisipan" , "nilai_k13_sd-rapor_sisipan" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporSisipan,
                            NotificationFragmentDirections.actionNotificationFragmentToInsertionReportFragment(slug))
                    "nilai_k13-rapor_akhir" , "nilai_k13_sd-rapor_akhir" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporAkhir,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "rapor_kumer-rapor_proyek" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporProyek,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "rapor_kumer-rapor_sumatif" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporTP,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "rapor_alwildan-mingguan" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporMingguan,
                            NotificationFragmentDirections.actionNotificationFragmentToWeeklyReportFragment(slug))
                    "rapor_klis-quranic" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporQuranic,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "rapor_klis-internal" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.raporInternal,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "peringkat_kelas" ->
                        setMenuAction(svm.menuHostBinding?.drawerLay?.peringkatKelas,
                            NotificationFragmentDirections.actionNotificationFragmentToFinalReportFragment(slug))
                    "siswa_materi_ajar" ->
                        setMenuActivity(svm.menuHostBinding?.drawerLay?.materi, slug)
                    "siswa_tugas" ->
                        setMenuActivity(svm.menuHostBinding?.drawerLay?.tugas, slug)
                }
            }
        } else {
            // With a null or empty menu, the up button is hidden and the drawer stays locked.
            svm.menuHostBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            svm.menuHostBinding?.hostToolbar?.navigateUp?.visibility = View.GONE
        }
    }

    // menu item that opens a report page of this nav graph
    private fun setMenuAction(view: View?, action: NavDirections) {
        // The view, when present, must be a TextView, because the click handler casts it.
        view?.visibility = View.VISIBLE
        view?.setOnClickListener {
            val textView = view as TextView
            setConstraintGravity(textView.id, textView)
            // After 250 ms the drawer closes. The destination check lets a second quick tap, or a
            // navigation already made, skip navigating again.
            Handler(Looper.getMainLooper()).postDelayed({
                svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
                if (navController?.currentDestination?.id == R.id.notificationFragment) navController?.navigate(action)
            }, 250)
        }
    }

    // menu item that opens the learning materials / assignments activity
    private fun setMenuActivity(view: View?, kodeMenu: String) {
        view?.visibility = View.VISIBLE
        view?.setOnClickListener {
            val textView = view as TextView
            setConstraintGravity(textView.id, textView)
            // After 150 ms the drawer closes and the activity opens.
            Handler(Looper.getMainLooper()).postDelayed({
                svm.menuHostBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
                // If the fragment has left its activity during the delay, nothing is opened,
                // though the drawer still closes.
                val host = activity ?: return@postDelayed
                val intent = Intent(host, SchoolDutyAndTheoryActivity::class.java)
                // SchoolDutyAndTheoryActivity reads this extra to choose its title and its data.
                intent.putExtra("kodeMenu", kodeMenu)
                host.startActivity(intent)
            }, 150)
        }
    }

    private fun showCount(data: CountNotifResponse) {
        // setCount hides the badge for "0", so zero unread notifications shows no badge.
        svm.menuHostBinding?.bottomNavigation?.setCount(MenuHostFragment.ID_NOTIFICATION, data.count_notif_unread.toString())
    }

    private fun showSchoolConfig(data: SchoolConfig) {
        // hide|show menu qr code
        val showQrCode: String?
        svm.menuHostBinding?.hostToolbar?.menuItem.apply {
            if (data.enable_qr_absen == "y"){
                // For example, enable_qr_absen "y" with pin "1234" gives "1234", and the item is
                // shown. A pin whose string form is "null" hides it, as does any value other than
                // "y".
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
    }

    private fun showSwitch(message: String) {
        activity?.toast(message)
    }

    private fun showError(error: String) {
        activity?.toast(error)
        Log.e(LoginFragment.TAG, error)
    }

    private fun setupBottomNav() {
        // The empty callback, tied to the view's lifecycle, consumes system back while this view
        // exists. Each call adds one more callback.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}
        svm.menuHostBinding?.bottomNavigation?.visibility = View.VISIBLE
        // show also fires the bottom bar's show listener.
        svm.menuHostBinding?.bottomNavigation?.show(MenuHostFragment.ID_NOTIFICATION, true)
        // Re-enables taps on the bottom bar.
        svm.menuHostBinding?.bottomNavigation?.disableBottomNav(false)
    }

    // change accent color of selected menu item
    fun setConstraintGravity(idTopPosition: Int, view: TextView) {
        // Copies constrainList's current constraints and pins rlViewSelected's top and bottom to
        // the tapped item. beginDelayedTransition has to come before applyTo for the move to
        // animate. The !! throws when the host binding or drawer is absent.
        val constraintSet = ConstraintSet()
        svm.menuHostBinding?.drawerLay?.rlViewSelected?.visibility = View.VISIBLE
        constraintSet.clone(svm.menuHostBinding?.drawerLay?.constrainList)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.TOP, idTopPosition, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.rlViewSelected, ConstraintSet.BOTTOM, idTopPosition, ConstraintSet.BOTTOM, 0)
        TransitionManager.beginDelayedTransition(svm.menuHostBinding?.drawerLay?.constrainList!!)
        constraintSet.applyTo(svm.menuHostBinding?.drawerLay?.constrainList)
        // The previous item goes back to its secondary colours before the tapped item takes the
        // primary colour. Keeping selectedItem between taps leaves exactly one item highlighted.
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
        // The shared host toolbar is reused; only its title is set and it is made visible.
        svm.menuHostBinding?.hostToolbar?.toolbarTitle?.text = getString(R.string.pemberitahuan)
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.VISIBLE
    }
}
