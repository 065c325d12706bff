/*
 * Shows a payment-report search screen where the user picks a school year in a spinner and fetches
 * bill counts for it. The view model supplies the school-year list and the counts through one
 * observed state, which handleState spreads over the views. The spinner keeps idAkt current. The
 * search button copies idAkt into searchedIdAkt and asks the view model for data. showData then
 * wires the two containers to open the detail screen with a boolean flag and that year id.
 */
package com.allaro.view.menu.homeMenu.paymentReport

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentPaymentReportBinding
import com.allaro.models.response.CountBillReportResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.repository.BillsRepository
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class PaymentReportFragment : Fragment() {

    private var _binding: FragmentPaymentReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Resolved on first use from the activity's nav host, so it is null when the fragment is
     * detached at that moment.
     */
    private val navController by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }
    private lateinit var svm: SharedViewModel
    private lateinit var vm: PaymentReportViewModel
    private lateinit var sharedPreferences: SharedPreferences

    companion object {
        val TAG = "payment report fragment"
    }

    private var schoolYear: List<SchoolYearFilterResponse> = arrayListOf()
    /**
     * Tracks the spinner's current year, while searchedIdAkt keeps the year of the last search so
     * later spinner changes don't alter where the result containers lead.
     */
    private var idAkt: String? = null
    private var searchedIdAkt: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentReportBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; the delayed task in animation checks
        // for this null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val generalRepo = GeneralRepository.instance
        val billsRepo = BillsRepository.instance
        val schoolConfigRepo = SchoolConfigRepository.instance
        val vmFactory = PaymentReportVmFactory(generalRepo, billsRepo, schoolConfigRepo)
        // Scoped to this fragment, so the state and its loaded years outlive view recreation.
        vm = ViewModelProvider(this, vmFactory)[PaymentReportViewModel::class.java]

        vm.viewState.observe(viewLifecycleOwner, ::handleState)
        // Loads years only when the state has none, so a recreated view reuses them; a missing
        // idSiswa is passed as the text "null".
        if (vm.viewState.value?.schoolYear == null) vm.getSchoolYear(requireContext(), idSiswa.toString())

        setupToolbar()
        setupBottomNav()
        animation()

        binding.LpTahunAjaran.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // Position indexes schoolYear, which showSchoolYear fills in the same order as the
                // adapter items.
                idAkt = schoolYear[position].akt_id.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        setupSearch()
    }

    private fun handleState(viewState: PaymentReportState?) {
        viewState?.let {
            // Loading runs first because it hides searchResult in every case, and showData below
            // may show it again in the same pass.
            toggleLoading(viewState.loading)

            it.error?.let { error ->
                showError(error)
            }
            it.data?.let { data ->
                showData(data)
            }
            it.schoolYear?.let { data ->
                showSchoolYear(data)
            }
            it.position?.let { position ->
                setSelectedItem(position)
            }
        }
    }

    private fun setSelectedItem(position: Int) {
        binding.LpTahunAjaran.setSelection(position)
    }

    private fun showSchoolYear(data: List<SchoolYearFilterResponse>) {
        // A stored id of 5 with years whose ids are [3, 5, 7] selects index 1; with no stored
        // value the key reads 0.
        val idAkt = sharedPreferences.getInt("idAkt", 0)
        schoolYear = data
        val items = arrayListOf<String>()
        // Every entry needs a non-null label, or the !! throws here.
        schoolYear.forEach { items.add(it.akt_tahun_ajaran!!) }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            items
        )
        binding.LpTahunAjaran.adapter = adapter
        // First takes idAkt from the entry whose label equals the spinner's selected text, then
        // moves the selection to the stored id's entry.
        schoolYear.forEachIndexed { index, schoolYearFilterResponse ->
            if (binding.LpTahunAjaran.selectedItem.toString() == schoolYearFilterResponse.akt_tahun_ajaran) {
                this.idAkt = schoolYearFilterResponse.akt_id.toString()
            }
            if (schoolYearFilterResponse.akt_id == idAkt) {
                binding.LpTahunAjaran.setSelection(index)
            }
        }

    }

    private fun showError(error: String) {
        binding.searchResult.visibility = View.GONE
        context?.toast(error)

        Log.d(TAG, error)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            binding.loading.root.bringToFront()
            binding.searchResult.visibility = View.GONE
        } else binding.loading.root.visibility = View.GONE
        // Runs after both branches, so the result panel is hidden even when loading ends.
        binding.searchResult.visibility = View.GONE
    }

    /**
     * Reads the id when called, not at click time; showData later replaces these listeners once
     * counts arrive.
     */
    private fun setupBtn(idAkt: String) {
        binding.container1.setOnClickListener {

            val action =
                PaymentReportFragmentDirections.actionPaymentReportFragmentToPaymentReportDetailFragment(
                    true,
                    idAkt
                )
            navController?.navigate(action)
        }
        binding.container2.setOnClickListener {
            val action =
                PaymentReportFragmentDirections.actionPaymentReportFragmentToPaymentReportDetailFragment(
                    false,
                    idAkt
                )
            navController?.navigate(action)
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Laporan Pembayaran"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun setupSearch() {
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        // idAkt is usually still null this early, so listeners are often set only by the search
        // click.
        idAkt?.let { setupBtn(it) }
        binding.btnCari.setOnClickListener {
            setupBtn(idAkt.toString())
            binding.searchResult.visibility = View.GONE
            // Each entry whose id equals the chosen one triggers a request; with years [3, 5, 7]
            // and idAkt "5", index 1 is passed on and data is requested for "5".
            schoolYear.forEachIndexed { index, response ->
                if (response.akt_id == idAkt?.toInt()) {
                    searchedIdAkt = idAkt
                    // Any position the view model puts in its state comes back through handleState
                    // to setSelectedItem.
                    vm.selectedItem(index)
                    vm.getData(idSiswa.toString(), response.akt_id.toString())
                }
            }
        }
    }

    /**
     * Sets both container listeners and counts, then reveals the panel with a fall-down animation.
     */
    private fun showData(data: CountBillReportResponse) {
        // Counts are compared as text, so only the exact string "0" shows the message toast
        // instead of opening the detail.
        if (data.count_bulanan == "0") {
            binding.container1.setOnClickListener {
                activity?.toast("Belum ada Laporan Pembayaran")
            }
        } else {
            binding.container1.setOnClickListener {

                val action =
                    PaymentReportFragmentDirections.actionPaymentReportFragmentToPaymentReportDetailFragment(
                        true,
                        searchedIdAkt!!
                    )
                navController?.navigate(action)
            }
        }

        if (data.count_insidentil == "0") {
            binding.container2.setOnClickListener {
                activity?.toast("Belum ada Laporan Pembayaran")
            }
        } else {
            binding.container2.setOnClickListener {
                val action =
                    PaymentReportFragmentDirections.actionPaymentReportFragmentToPaymentReportDetailFragment(
                        false,
                        searchedIdAkt!!
                    )
                navController?.navigate(action)
            }
        }

        binding.tvLaporanBulananCount.text = "${data.count_bulanan} Laporan"
        binding.tvLaporanNonBulananCount.text = "${data.count_insidentil} Laporan"

        binding.searchResult.visibility = View.VISIBLE
        binding.searchResult.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
    }

    /**
     * Keeps the search box hidden for 50 ms, then shows it with the fall-down animation.
     */
    private fun animation() {
        binding.searchBox.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.searchBox.visibility = View.VISIBLE
            binding.searchBox.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
    }
}
