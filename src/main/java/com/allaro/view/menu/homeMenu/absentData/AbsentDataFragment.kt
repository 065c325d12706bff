/*
 * Shows a student's attendance records filtered by a month and a year chosen in two spinners.
 * onViewCreated hides the host toolbar and bottom navigation through the shared view model, reads
 * the student id from default shared preferences, builds the view model, observes its viewState
 * and requests school-year data. Every emitted state goes through handleState, which fills the
 * spinners, preselects the current month and year, and shows either the records list or an error
 * toast. The search button and swipe refresh both call getAbsent with the id and the last resolved
 * month and year.
 */
package com.allaro.view.menu.homeMenu.absentData

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentAbsentDataBinding
import com.allaro.models.response.AbsentResponse
import com.allaro.models.response.MonthFilterResponse
import com.allaro.repository.AbsentRepository
import com.allaro.repository.GeneralRepository
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setGridLayoutVertical
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.absentData.adapter.AbsentAdapter
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class AbsentDataFragment : Fragment() {

    private var _binding: FragmentAbsentDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var vm: AbsentDataViewModel
    private lateinit var svm: SharedViewModel
    private lateinit var adapter: AbsentAdapter
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Resolved once, on first use, from the activity's nav_menu_fragment host.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }

    /**
     * month and year hold the filter passed to getAbsent; they stay empty until the spinners are
     * filled, so an earlier refresh sends empty strings.
     */
    private var month: String = ""
    private var year: String = ""
    /**
     * Kept so the spinner's displayed text can be mapped back to a numeric month_id.
     */
    private var monthList: List<MonthFilterResponse> = mutableListOf()
    private var yearList: List<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbsentDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //shared viewModel
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        //adapter
        adapter = AbsentAdapter()
        // backPressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        //setup toolbar & bottomNav
        setupToolbar()
        setupBottomNav()

        //getDataUser dari SharedPref
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Null when the key was never stored.
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        //init Repo
        val generalRepository = GeneralRepository.instance
        val repository = AbsentRepository.instance
        val factory = AbsentDataVmFactory(generalRepository, repository)
        // Scoped to the fragment; the factory supplies both repositories to the view model.
        val viewModel = ViewModelProvider(this, factory)[AbsentDataViewModel::class.java]
        viewModel.viewState.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.getSchoolYear()

        binding.btnCari.setOnClickListener {
            // Recovers the month id by matching the displayed name; if nothing matches, month
            // keeps its previous value.
            monthList.forEach {
                if (binding.DaBulan.selectedItem.toString() == it.month_name) {
                    month = it.month_id.toString()
                }
            }
            // Years are plain strings, so the selected text itself becomes the filter value.
            yearList.forEach { item ->
                if (binding.DaTahun.selectedItem.toString() == item) {
                    year = item
                }
            }
            viewModel.getAbsent(idSiswa.toString(), month, year)
        }

        binding.swipe.setOnRefreshListener {
            viewModel.getAbsent(idSiswa!!, month, year)
        }

        vm = viewModel
    }


    private fun setFilter() {
        // Both branches yield the same month number: "MM" gives "03" and "M" gives "3", and toInt
        // turns either into 3. API 26 and above uses java.time; older versions use
        // SimpleDateFormat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentDate =
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/yyyy")).split("/")
            val currentMonth = currentDate[0]
            val currentYear = currentDate[1]
            // With no matching entry the spinner keeps its current selection.
            monthList.forEachIndexed { index, monthResponse ->
                if (monthResponse.month_id == currentMonth.toInt()) {
                    binding.DaBulan.setSelection(index)
                }
            }
            yearList.forEachIndexed { index, yearItem ->
                if (yearItem == currentYear) {
                    binding.DaTahun.setSelection(index)
                }
            }
        } else {
            val currentDate =
                SimpleDateFormat("M/yyyy").format(Date()).split("/")
            val currentMonth = currentDate[0]
            val currentYear = currentDate[1]

            monthList.forEachIndexed { index, monthResponse ->
                if (monthResponse.month_id == currentMonth.toInt()) {
                    binding.DaBulan.setSelection(index)
                }
            }
            yearList.forEachIndexed { index, yearItem ->
                if (yearItem == currentYear) {
                    binding.DaTahun.setSelection(index)
                }
            }
        }
    }

    /**
     * A null state is ignored; loading flags are applied on every emission, and each other field
     * only when present.
     */
    private fun handleState(viewState: AbsentDataState?) {
        viewState?.apply {
            toggleLoadingSwipe(loadingSwipe)
            toggleLoading(loading)
            viewState.year?.let { showYear(it) }
            viewState.month?.let { showMonth(it) }
            viewState.data?.let { showAbsent(it) }
            viewState.error?.let { showError(it) }
        }
    }

    private fun showMonth(data: List<MonthFilterResponse>) {
        monthList = data
        val monthListString: MutableList<String> = mutableListOf()
        monthList.forEach {
            // Throws if any entry has no month_name.
            monthListString.add(it.month_name!!)
        }
        val arrayAdapter =
            ArrayAdapter(
                this.requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                monthListString
            )
        binding.DaBulan.adapter = arrayAdapter
        // Called from both showMonth and showYear because either list may arrive first; the list
        // not yet loaded is empty, so its loop selects nothing.
        setFilter()
        // Reads the preselected month back so a search or refresh works without the user touching
        // the spinner.
        monthList.forEach {
            if (binding.DaBulan.selectedItem.toString() == it.month_name) {
                month = it.month_id.toString()
            }
        }
    }

    private fun showYear(data: List<String>) {
        yearList = data
        val arrayAdapter =
            ArrayAdapter(
                this.requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                yearList
            )
        binding.DaTahun.adapter = arrayAdapter
        setFilter()
        yearList.forEach {
            if (binding.DaTahun.selectedItem.toString() == it) {
                year = it
            }
        }
    }

    private fun showAbsent(absent: List<AbsentResponse>) {
        binding.swipe.visibility = View.VISIBLE
        binding.rvDataAbsensi.apply {
            // The same adapter instance is reattached and the layout and animation reapplied on
            // each result; updateData then replaces its rows.
            adapter = this@AbsentDataFragment.adapter
            setGridLayoutVertical()
            rvItemAnimation()
        }
        adapter.updateData(absent)
        binding.rvDataAbsensi.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Data Absensi"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // The fragment draws its own toolbar, so the host's is hidden.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun showError(error: String) {
        // Hides the list and swipe container; the next showAbsent makes them visible again.
        binding.swipe.visibility = View.GONE
        binding.rvDataAbsensi.visibility = View.INVISIBLE
        context?.toast(error)
    }

    private fun toggleLoadingSwipe(loading: Boolean) {
        binding.swipe.isRefreshing = loading
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.apply {
                this.visibility = View.VISIBLE
                // Raises the overlay above sibling views so it covers the list.
                bringToFront()
            }
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }
}
