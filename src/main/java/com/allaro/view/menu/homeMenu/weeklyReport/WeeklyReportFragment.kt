/*
 * Runs the weekly report screen. It loads the school years into a spinner, lets the user pick a
 * year, semester and week, and asks the view model for a PDF; the returned link opens a PDF view.
 * onViewCreated builds the view model, observes its single state stream through handleState, and
 * requests the school years, and every later screen change comes back through that state. The
 * fields idAkt, smt, ww, tahunajaran, nama_siswa, idKelas and depKode are filled from state
 * updates and spinner choices, and the search click combines them into both the request and the
 * PDF file name. showSchoolConfig can only select the configured year once schoolYear already
 * holds the list.
 */
package com.allaro.view.menu.homeMenu.weeklyReport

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
import com.allaro.databinding.FragmentWeeklyReportBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.post.rapor.PostWeeklyReport
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.finalReport.FinalReportFragmentArgs

class WeeklyReportFragment: Fragment(){
    private lateinit var vm: WeeklyReportViewModel
    private val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    private var schoolYear: List<SchoolYearFilterResponse> = listOf()
    /**
     * Holds the chosen year id as text. It is set from the school config and from the year
     * spinner, and it is parsed with toInt on search, so it must hold digits by then.
     */
    private var idAkt = ""
    private var tahunajaran = ""
    private var smt = ""
    private var ww = ""
    private var nama_siswa = ""
    private var idKelas = ""
    private var depKode = ""
    private var kodeMenu = ""
    private var filename = ""
    private var _binding: FragmentWeeklyReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentWeeklyReportBinding get() = _binding!!
    private lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =  FragmentWeeklyReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment object itself may
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The back-press callback is tied to the view lifecycle, so it is removed together with
        // the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        val args = FinalReportFragmentArgs.fromBundle(requireArguments())
        kodeMenu = args.kodeMenu
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // The student id comes from the default shared preferences; the !! below throws if it was
        // never stored.
        val idSiswa = sharedPreferences.getString("idSiswa",null)

        val generalRepository = GeneralRepository.instance
        val schoolConfigRepository = SchoolConfigRepository.instance
        val studentProfileRepository = StudentProfileRepository.instance
        val viewModelFactory = WeeklyReportVmFactory(generalRepository, schoolConfigRepository, studentProfileRepository)
        vm = ViewModelProvider(this, viewModelFactory).get(WeeklyReportViewModel::class.java)
        // Observing is set up before the first request, and all later screen updates flow back
        // through handleState.
        vm.viewState.observe(viewLifecycleOwner, ::handleState)
        vm.getSchoolYear(idSiswa!!, requireContext())

        setupToolbar()
        setupBottomNav()
        animation()

        binding.LpTahunAjaran.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions match schoolYear indices because showSchoolYear builds the adapter
                // from that same list in the same order; picking the second entry sets idAkt to
                // that entry's akt_id as text.
                idAkt = "${schoolYear[position].akt_id}"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        setupSearch()
    }

    private fun handleState(viewState: WeeklyReportState?) {
        // Each part of the state is applied only when present, and in this order, so the year list
        // is stored before showSchoolConfig looks up indices in it.
        viewState?.let {
            toggleLoading(it.loading)
            it.error?.let(::showError)
            it.schoolYear?.let(::showSchoolYear)
            it.aktSpinnerPosition?.let(::aktSelectedItem)
            it.smtSpinnerPosition?.let(::smtSelectedItem)
            it.schoolConfig?.let(::showSchoolConfig)
            it.wwSpinnerPosition?.let(::weekSelectedItem)
            it.studentProfile?.let(::showStudentProfile)
            it.pdfResponse?.let(::setPdf)
        }
    }

    private fun showStudentProfile(studentProfile: StudentProfile) {
        idKelas = "${studentProfile.id_kelas}"
    }

    private fun setPdf(pdfResponse: PdfResponse) {
        // The name uses the values captured by the last search click; for example, week 3 and
        // semester 1 give "...minggu-ke-3_semester-1_..." in the file name.
        filename = "Rapor-Mingguan-"+nama_siswa+"_minggu-ke-"+ww+"_semester-"+smt+"_tahun-ajaran-"+tahunajaran+".pdf"
        // On success the result card drops into view, and tapping it opens the PDF view with the
        // returned url and file name. A response that both succeeds and carries an error runs both
        // branches.
        if (pdfResponse.status){
            binding.container1.visibility = View.VISIBLE
            binding.container1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
            binding.container1.setOnClickListener {
                val direction = WeeklyReportFragmentDirections.actionWeeklyReportFragmentToPdfViewFragment("${pdfResponse.url}", filename)
                navController?.navigate(direction)
            }
        }
        if(pdfResponse.error != null){
            toast(requireActivity(), "terjadi kesalahan pada server")
        }
    }

    private fun aktSelectedItem(aktSpinnerPosition: Int) = binding.LpTahunAjaran.setSelection(aktSpinnerPosition)
    private fun weekSelectedItem(wwSpinnerPosition: Int) = binding.week.setSelection(wwSpinnerPosition)
    private fun smtSelectedItem(smtSpinnerPosition: Int) = binding.semester.setSelection(smtSpinnerPosition)

    private fun showSchoolYear(data: List<SchoolYearFilterResponse>) {
        schoolYear = data
        val listSpinner: MutableList<String> = mutableListOf()
        // The !! throws if any year lacks its label text.
        for(schoolYearFilter in schoolYear) listSpinner.add(schoolYearFilter.akt_tahun_ajaran!!)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listSpinner)
        binding.LpTahunAjaran.setAdapter(adapter)
    }

    private fun showSchoolConfig(schoolConfig: SchoolConfig) {
        nama_siswa = "${schoolConfig.siswa_nama}"
        smt = "${schoolConfig.id_sem}"
        idAkt = "${schoolConfig.id_akt}"
        depKode = "${schoolConfig.dep_kode}"
        // Finds the index of the configured year in schoolYear and hands it to vm.selectedAkt;
        // with an empty list, nothing is selected.
        for((index,schoolYearFilter) in schoolYear.withIndex()){
            if(idAkt == "${schoolYearFilter.akt_id}") vm.selectedAkt(index)
        }
    }

    private fun showError(error: String) {
        binding.container1.visibility = View.GONE
        context?.let { toast(it,error) }
        Log.d(TAG, error)
    }

    private fun toggleLoading(visibility: Boolean) {
        // Loading hides the result card, and only a successful setPdf shows it again; ending the
        // load does not restore it.
        when(visibility){
            true -> {
                binding.loading.root.visibility = View.VISIBLE
                binding.loading.root.bringToFront()
                binding.container1.visibility = View.GONE
            }
            false -> {
                binding.loading.root.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar(){
        binding.mToolbar.toolbarTitle.text = "Rapor Mingguan"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // The host toolbar is hidden so the fragment's own toolbar takes its place; the call is
        // skipped when the shared view model holds no host binding.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav(){
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun setupSearch(){
        val idSiswa = sharedPreferences.getString("idSiswa",null)

        // Each click walks schoolYear for the entry whose akt_id equals idAkt. For example, idAkt
        // "12" matching index 3 calls selectedAkt(3) and sends one request; no match sends none,
        // and a duplicated id sends one request per match. idAkt.toInt() throws if idAkt is not
        // numeric.
        binding.btnCari.setOnClickListener {
            for((index,schoolYearFilter) in schoolYear.withIndex()) {
                if (schoolYearFilter.akt_id == idAkt.toInt()){
                    vm.selectedAkt(index)
                    vm.selectedSmt(binding.semester.selectedItemPosition)
                    vm.selectedWeek(binding.week.selectedItemPosition)
                    tahunajaran = "${schoolYearFilter.akt_tahun_ajaran}"
                    // Week and semester are taken from the text the spinners display, which
                    // replaces the semester set from the school config.
                    ww = binding.week.selectedItem.toString()
                    smt = binding.semester.selectedItem.toString()

                    val postWeeklyReport = PostWeeklyReport(
                        depKode,kodeMenu,idAkt, smt,idKelas,idSiswa!!,ww
                    )
                    vm.getPdf(postWeeklyReport, requireContext())
                }
            }
        }
    }

    private fun animation() {
        // The search box starts hidden and is shown with the fall-down animation 50 ms later.
        binding.searchBox.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.searchBox.visibility = View.VISIBLE
            binding.searchBox.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
    }

    companion object{
        val TAG = "WeeklyReportFragment"
    }

}
