/*
 * Shows a screen where the user picks a school year, semester and orientation and asks for a PDF
 * report. onViewCreated builds the view model, subscribes handleState to its state and requests
 * the school years. handleState passes each non-null part of the state to a show or select method;
 * these fill the spinners and the shared string fields. The search button builds a
 * PostInsertionReport from those fields and calls vm.getPdf. A successful response reveals
 * container1, which opens the PDF viewer. schoolYear must be filled before showSchoolConfig or a
 * search can match an idAkt against it.
 */
package com.allaro.view.menu.homeMenu.insertionReport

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
import com.allaro.databinding.FragmentInsertionReportBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.post.rapor.PostInsertionReport
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.finalReport.FinalReportFragmentArgs

class InsertionReportFragment : Fragment() {

    private var _binding: FragmentInsertionReportBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!

    private lateinit var vm: InsertionReportViewModel
    private lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Resolved on first use through the activity's nav host and null if there is no activity then,
     * so every call site uses ?.
     */
    private val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Index i here is also index i in the LpTahunAjaran adapter, which is built from this same
     * list.
     */
    private var schoolYear: MutableList<SchoolYearFilterResponse> = mutableListOf()
    /**
     * It starts from the school config and is overwritten by spinner selection; the search parses
     * it with toInt, so it must hold a number when the button is clicked.
     */
    private var idAkt = ""
    private var tahunajaran = ""
    private var smt = ""
    private var ort = ""
    private var nama_siswa = ""
    private var idKelas = ""
    private var depKode = ""
    private var kodeMenu = ""
    private var filename = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsertionReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed; the delayed task in animation checks
        // for this null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        // kodeMenu is read once here and sent with every PDF request.
        kodeMenu = FinalReportFragmentArgs.fromBundle(requireArguments()).kodeMenu
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        vm = ViewModelProvider(
            this,
            InsertionReportVmFactory(
                generalRepo = GeneralRepository.instance,
                schoolConfigRepo = SchoolConfigRepository.instance,
                studentProfileRepo = StudentProfileRepository.instance
            )
        )[InsertionReportViewModel::class.java]
        // The observer is attached before the request, so the school year result reaches
        // handleState.
        vm.viewState.observe(viewLifecycleOwner, ::handleState)
        // The !! throws if the "idSiswa" preference was never stored.
        vm.getSchoolYear(idSiswa!!, requireContext())

        setupToolbar()
        setupBottomNav()
        animation()

        binding.LpTahunAjaran.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes schoolYear directly, because the adapter was built from that
                // list in the same order.
                idAkt = schoolYear[position].akt_id.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        setupSearch()
    }

    /**
     * Order matters: loading runs first, so a new error can hide container1. The year list is
     * applied before schoolConfig, so the matching in showSchoolConfig sees the new list when both
     * arrive in one state.
     */
    private fun handleState(viewState: InsertionReportState?) {
        viewState?.let { state ->
            toggleLoading(state.loading)
            state.error?.let(::showError)
            state.schoolYear?.let(::showSchoolYear)
            state.aktSpinnerPosition?.let(::aktSelectedItem)
            state.smtSpinnerPosition?.let(::smtSelectedItem)
            state.schoolConfig?.let(::showSchoolConfig)
            state.ortSpinnerPosition?.let(::ortSelectedItem)
            state.studentProfile?.let(::showStudentProfile)
            state.pdfResponse?.let { setPdf(it) }
        }
    }

    private fun setPdf(pdfResponse: PdfResponse){
        // The name uses the field values current when the response arrives; e.g. nama_siswa "S",
        // smt "2", tahunajaran "T", ort "o" gives
        // "Rapor-Sisipan-S_semester-2_tahun-ajaran-T(o).pdf".
        filename = "Rapor-Sisipan-$nama_siswa" + "_semester-$smt" + "_tahun-ajaran-$tahunajaran" + "($ort).pdf"
        if (pdfResponse.status){
            binding.container1.visibility = View.VISIBLE
            binding.container1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
            binding.container1.setOnClickListener {
                val action =
                InsertionReportFragmentDirections.actionInsertionReportFragmentToPdfViewFragment(pdfResponse.url.toString(), filename)
                navController?.navigate(action)
            }
        }
        // Checked apart from status, so a response can both show the link and raise the toast.
        if (pdfResponse.error != null) toast(requireActivity(), "terjadi kesalahan pada server")
    }

    private fun aktSelectedItem(position: Int) {
        binding.LpTahunAjaran.setSelection(position)
    }

    private fun ortSelectedItem(position: Int) {
        binding.orientation.setSelection(position)
    }

    private fun smtSelectedItem(position: Int) {
        binding.semester.setSelection(position)
    }

    private fun showSchoolYear(data: List<SchoolYearFilterResponse>) {
        // The !! throws if any year has a null akt_tahun_ajaran.
        schoolYear = data.toMutableList()
        val schoolYearFormat = mutableListOf<String>()
        for (schoolYearFilter in schoolYear){
            schoolYearFormat.add(schoolYearFilter.akt_tahun_ajaran!!)
        }
        val aktAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, schoolYearFormat
        )
        binding.LpTahunAjaran.adapter = aktAdapter
    }

    private fun showSchoolConfig(schoolConfig: SchoolConfig) {
        nama_siswa = schoolConfig.siswa_nama.toString()
        smt = schoolConfig.id_sem.toString()
        idAkt = schoolConfig.id_akt.toString()
        depKode = schoolConfig.dep_kode.toString()

        // The config's year id selects the matching spinner index through the view model. If the
        // list is still empty, nothing is selected. With duplicate ids, the last match wins.
        for ((index, schoolYearFilter) in schoolYear.withIndex()) {
            if (idAkt == schoolYearFilter.akt_id.toString()) {
                vm.selectedAkt(index)
            }
        }
    }

    private fun showError(error: String) {
        // Hides any earlier result link so it is not shown beside an error.
        binding.container1.visibility = View.GONE
        context?.let { toast(it, error) }
        Log.d(TAG, error)
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.apply {
                this.visibility = View.VISIBLE
                bringToFront()
            }
            // A new request hides the old PDF link; only a successful response shows it again.
            binding.container1.visibility = View.GONE
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.apply {
            toolbarTitle.text = "Rapor Sisipan"
            navigateUp.visibility = View.VISIBLE
            navigateUp.setOnClickListener {
                navController?.navigateUp()
            }
        }
        // The host toolbar and bottom nav are hidden through the shared view model's host binding;
        // this code does not restore them.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun showStudentProfile(studentProfile: StudentProfile) {
        idKelas = studentProfile.id_kelas.toString()
    }

    private fun setupSearch() {
        // Read once when the listener is set; the !! inside the click throws if it is missing.
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        binding.btnCari.setOnClickListener {
            // The request is sent only for the year whose akt_id equals idAkt. For example, idAkt
            // "5" with schoolYear[2].akt_id 5 calls selectedAkt(2) and sends akt 5. With no match,
            // nothing is sent.
            for ((index, aktYear) in schoolYear.withIndex()) {
                if (aktYear.akt_id == idAkt.toInt()) {
                    vm.selectedAkt(index)
                    // The spinner positions are stored in the view model, so later states can
                    // restore them through the select methods.
                    vm.selectedSmt(binding.semester.selectedItemPosition)
                    vm.selectedOrt(binding.orientation.selectedItemPosition)

                    tahunajaran = aktYear.akt_tahun_ajaran.toString()
                    // ort is the lowercased orientation label; smt becomes the semester label,
                    // replacing the id taken from the config.
                    ort = binding.orientation.selectedItem.toString().lowercase()
                    smt = binding.semester.selectedItem.toString()

                    val postInsertionReport = PostInsertionReport(
                        depKode, kodeMenu, idAkt, smt, idKelas, idSiswa!!, ort
                    )
                    Log.d(TAG, postInsertionReport.toString())
                    vm.getPdf(postInsertionReport, requireContext())
                }
            }
        }
    }

    private fun animation() {
        binding.searchBox.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            // The 50 ms delay can outlive the view; the guard skips the animation in that case.
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.searchBox.visibility = View.VISIBLE
            binding.searchBox.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 50)
    }

    companion object {
        val TAG = "InsertionReportFragment"
    }
}
