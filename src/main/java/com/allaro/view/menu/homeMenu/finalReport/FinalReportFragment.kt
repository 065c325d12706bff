/*
 * Lets a student choose an academic year and semester and request a report file for the menu code
 * passed in the navigation arguments, then offers a button that opens the result in the PDF
 * viewer. onViewCreated reads the menu code and the stored idSiswa, builds the view model and
 * observes its state, then asks for school years. handleState passes each non-null field of
 * FinalReportState to one show or set method. The search button sends a PostReport built from
 * fields filled by those state updates and by spinner selection. Until the state fills them, those
 * fields stay empty strings.
 */
package com.allaro.view.menu.homeMenu.finalReport

import android.annotation.SuppressLint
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
import com.allaro.databinding.FragmentFinalReportBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.post.rapor.PostReport
import com.allaro.models.response.PdfResponse
import com.allaro.models.response.SchoolYearFilterResponse
import com.allaro.repository.GeneralRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class FinalReportFragment : Fragment() {


    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentFinalReportBinding? = null

    private val binding get() = _binding!!

    /**
     * Replaced in showSchoolYear; spinner positions are used as indexes into this list.
     */
    private var schoolYear = mutableListOf<SchoolYearFilterResponse>()

    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var vm: FinalReportViewModel

    private lateinit var svm: SharedViewModel

    private val navController by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    /**
     * Filled from school config, student profile, spinner selection and the search click, then
     * used in the PostReport and the generated filename.
     */
    private var idAkt = ""
    private var tahunajaran = ""
    private var smt = ""
    private var nama_siswa = ""
    private var idKelas = ""
    private var depKode = ""


    /**
     * Chooses the toolbar title and filename pattern, and is sent to the server in the PostReport.
     */
    private var kodeMenu = ""

    private var filename = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFinalReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Bound to viewLifecycleOwner, so the back callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }


        val bundle = requireArguments()
        val safeArgs = FinalReportFragmentArgs.fromBundle(bundle)
        kodeMenu = safeArgs.kodeMenu


        if (kodeMenu == "peringkat_kelas") {
            binding.container1.text = "Download Peringkat Kelas"
        }

        sharedPreferences = PreferenceManager

            .getDefaultSharedPreferences(requireActivity())

        // Must be present: it is asserted non-null on the next request.
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val repository = GeneralRepository.instance

        val schoolConfigRepository = SchoolConfigRepository.instance

        val studentProfileRepository = StudentProfileRepository.instance

        val vmFactory =
            FinalReportVmFactory(repository, schoolConfigRepository, studentProfileRepository)


        vm = ViewModelProvider(this, vmFactory)[FinalReportViewModel::class.java]

        // Observed before getSchoolYear is called, so the states that request produces reach
        // handleState.
        vm.viewState.observe(viewLifecycleOwner) { handleState(it) }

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
                // The search click later looks the year up again by this id, not by spinner
                // position.
                idAkt = schoolYear[position].akt_id.toString()

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }

        }


        setupSearch()


        // Stays hidden until setPdf gets a response with status true.
        binding.container1.visibility = View.GONE
    }

    /**
     * Fields are applied in a fixed order. Loading runs first, so its hiding of container1 comes
     * before setPdf can show it again within the same state. School years are applied before
     * aktSpinnerPosition, so the adapter exists before setSelection runs.
     */
    private fun handleState(state: FinalReportState?) {

        state?.let {

            toggleLoading(it.loading)

            if (it.error != null)
                showError(it.error!!)

            if (it.schoolYear != null)
                showSchoolYear(it.schoolYear!!.toMutableList())

            if (it.aktSpinnerPosition != null)
                aktSelectedItem(it.aktSpinnerPosition!!)

            if (it.smtSpinnerPosition != null)
                smtSelectedItem(it.smtSpinnerPosition!!)

            if (it.schoolConfig != null)
                showSchoolConfig(it.schoolConfig!!)

            if (it.studentProfile != null)
                showStudentProfile(it.studentProfile!!)


            if (it.pdfResponse != null)
                setPdf(it.pdfResponse!!)
        }

    }

    /**
     * The filename is rebuilt from the current name, semester and year values each time a response
     * arrives. The server-error toast depends only on pdfResponse.error, separate from status.
     */
    private fun setPdf(pdfResponse: PdfResponse) {
        filename(kodeMenu)
        if (pdfResponse.status) {
            binding.container1.visibility = View.VISIBLE
            binding.container1.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )

            binding.container1.setOnClickListener {

                Log.d("test", filename)
                val action =
                    FinalReportFragmentDirections.actionFinalReportFragmentToPdfViewFragment(
                        pdfResponse.url.toString(),
                        filename
                    )
                navController?.navigate(action)
            }
        } else {
            binding.container1.visibility = View.GONE
        }

        if (pdfResponse.error != null) {
            requireActivity().toast("terjadi kesalahan pada server")
        }

    }

    /**
     * Maps the menu code to a name pattern. For example, "rapor_klis-quranic" with nama_siswa "A",
     * smt "2" and tahunajaran "Y" gives "Rapor-Quranic-A_semester-2_tahun-ajaran-Y.pdf". The
     * class-ranking code leaves out the name and ends in .xls. An unknown code keeps the previous
     * filename.
     */
    @SuppressLint("SetTextI18n")
    private fun filename(kodeMenu: String) {

        if (kodeMenu == "nilai_k13-rapor_akhir" || kodeMenu == "nilai_k13_sd-rapor_akhir") {
            filename = "Rapor-Akhir-${nama_siswa}_semester-${smt}_tahun-ajaran-${tahunajaran}.pdf"
        } else if (kodeMenu == "rapor_klis-quranic") {
            filename =
                "Rapor-Quranic-${nama_siswa}_semester-${smt}_tahun-ajaran-${tahunajaran}.pdf"

        } else if (kodeMenu == "rapor_klis-internal") {
            filename =
                "Rapor-Internal-${nama_siswa}_semester-${smt}_tahun-ajaran-${tahunajaran}.pdf"

        } else if (kodeMenu == "peringkat_kelas") {
            filename =
                "Daftar-Peringkat-kelas_semester-${smt}_tahun-ajaran-${tahunajaran}.xls"

        } else if (kodeMenu == "rapor_kumer-rapor_proyek") {
            filename =
                "Rapor-Proyek-${nama_siswa}_semester-${smt}_tahun-ajaran-${tahunajaran}.pdf"

        } else if (kodeMenu == "rapor_kumer-rapor_sumatif") {
            filename =
                "Rapor-Sumatif-${nama_siswa}_semester-${smt}_tahun-ajaran-${tahunajaran}.pdf"

        }

    }

    private fun showStudentProfile(studentProfile: StudentProfile) {
        // Kept only so the search click can send the class id.
        idKelas = studentProfile.id_kelas.toString()
    }


    private fun aktSelectedItem(position: Int) {

        binding.LpTahunAjaran.setSelection(position)

    }

    private fun smtSelectedItem(position: Int) {

        binding.semester.setSelection(position)

    }

    /**
     * Labels are added in list order, so spinner position N names schoolYear[N]. Each label is
     * asserted non-null.
     */
    private fun showSchoolYear(data: MutableList<SchoolYearFilterResponse>) {

        schoolYear = data
        val listYear = mutableListOf<String>()
        schoolYear.forEach {

            listYear.add(it.akt_tahun_ajaran!!)

        }


        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            listYear
        )


        binding.LpTahunAjaran.setAdapter(adapter)


    }

    /**
     * Stores the student and period fields, then reports to the view model the index of the year
     * whose akt_id matches id_akt. If school years have not arrived yet, the loop finds nothing.
     */
    private fun showSchoolConfig(schoolConfig: SchoolConfig) {
        nama_siswa = schoolConfig.siswa_nama.toString()

        smt = schoolConfig.id_sem.toString()

        idAkt = schoolConfig.id_akt.toString()

        depKode = schoolConfig.dep_kode.toString()

        schoolYear.forEachIndexed { index, schoolYearFilter ->

            if (idAkt == schoolYearFilter.akt_id.toString()) {
                vm.selectedAkt(index)
            }
        }


    }

    /**
     * Hides the download button so a stale link from an earlier request cannot be opened after a
     * failure.
     */
    private fun showError(error: String) {

        binding.container1.visibility = View.GONE

        context?.toast(error)

        Log.d(TAG, error)

    }

    /**
     * While loading, the overlay is brought in front of the content and the download button is
     * hidden. It only reappears through setPdf.
     */
    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            binding.loading.root.bringToFront()
            binding.container1.visibility = View.GONE

        } else {

            binding.loading.root.visibility = View.GONE
        }
    }


    /**
     * A menu code with no match keeps the layout's default title. The fragment's own toolbar
     * replaces the host toolbar, which is hidden through the shared view model.
     */
    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        if (kodeMenu == "nilai_k13-rapor_akhir" || kodeMenu == "nilai_k13_sd-rapor_akhir") {
            binding.mToolbar.toolbarTitle.text = "Rapor Akhir"
        } else if (kodeMenu == "rapor_klis-quranic") {
            binding.mToolbar.toolbarTitle.text = "Rapor Quranic"

        } else if (kodeMenu == "rapor_klis-internal") {
            binding.mToolbar.toolbarTitle.text = "Rapor Internal"

        } else if (kodeMenu == "peringkat_kelas") {
            binding.mToolbar.toolbarTitle.text = "Peringkat Kelas"

        } else if (kodeMenu == "rapor_kumer-rapor_proyek") {
            binding.mToolbar.toolbarTitle.text = "Rapor Proyek"

        } else if (kodeMenu == "rapor_kumer-rapor_sumatif") {
            binding.mToolbar.toolbarTitle.text = "Rapor TP"

        }
        binding.mToolbar.navigateUp.visibility =
            View.VISIBLE

        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE

    }

    private fun setupBottomNav() {
        // Hides the host's bottom navigation through the binding held in SharedViewModel.
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * idSiswa is read once here and captured by the click listener.
     */
    private fun setupSearch() {

        val idSiswa = sharedPreferences.getString("idSiswa", null)

        binding.btnCari.setOnClickListener {

            // Finds the year whose id matches idAkt and saves both spinner indexes in the view
            // model. It then records the year label and semester text for the filename and
            // requests the file. The PostReport arguments go in the order department code, menu
            // code, year id, semester, class id, student id.
            schoolYear.forEachIndexed { index, schoolYearFilter ->

                if (schoolYearFilter.akt_id == idAkt.toInt()) {
                    vm.selectedAkt(index)
                    vm.selectedSmt(binding.semester.selectedItemPosition)

                    tahunajaran = schoolYearFilter.akt_tahun_ajaran.toString()

                    // Overwrites the semester taken from school config with the spinner's text, so
                    // the request and filename use what the user picked.
                    smt = binding.semester.selectedItem.toString()

                    val postReport = PostReport(
                        depKode,
                        kodeMenu,
                        idAkt,
                        smt,
                        idKelas, idSiswa!!
                    )


                    Log.d("test", postReport.toString())


                    vm.getPdf(postReport, requireContext())


                }

            }
        }
    }


    /**
     * Hides the search box, then shows it with the fall-down animation 50 ms later on the main
     * thread.
     */
    private fun animation() {

        binding.searchBox.visibility = View.GONE

        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            // The delayed block can run after onDestroyView has cleared the binding, so it exits
            // instead of touching a dead view.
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
        /**
         * Log tag used by showError.
         */
        val TAG = "FinalReportFragment"
    }


}
