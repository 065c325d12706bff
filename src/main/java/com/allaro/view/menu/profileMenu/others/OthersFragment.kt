/*
 * Lets the student edit three profile fields: blood type, religion and citizenship. onViewCreated
 * reads the student id from the default shared preferences, fills two spinners from string-array
 * resources, creates OthersViewModel and observes its viewState, then asks it to load data.
 * handleState passes each non-null part of a state to its own show method. The religion spinner
 * gets its adapter only when the religion list arrives, and the stored profile lets that step
 * reselect the student's religion whichever of the two came first. The save button sends the three
 * current selections, and a success message closes the screen.
 */
package com.allaro.view.menu.profileMenu.others

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentOthersBinding
import com.allaro.models.StudentProfile
import com.allaro.models.post.OthersPost
import com.allaro.models.post.profile.OthersData
import com.allaro.models.response.AgamaResponse
import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class OthersFragment : Fragment() {

    private var _binding: FragmentOthersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var vm: OthersViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var svm: SharedViewModel
    /**
     * Resolved on first use from the activity's menu host; it stays null if the fragment has no
     * activity at that moment.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }

    private var agama: List<AgamaResponse> = arrayListOf()
    /**
     * Kept so showAgama can apply the student's religion when the profile arrived before the
     * religion list.
     */
    private var studentProfile: StudentProfile? = null

    companion object {
        val TAG: String = "OthersFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOthersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        // If no id is stored this is null, and `id!!` below throws.
        val id = sharedPreferences.getString("idSiswa", null)

        // pAgama gets no adapter here, so until showAgama runs, setSelection returns early for it.
        binding.pGolonganDarah.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.ss_golonganDarah_array, android.R.layout.simple_spinner_dropdown_item
        )
        binding.pKewarganegaraan.adapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.ss_kewarganegaraan_array, android.R.layout.simple_spinner_dropdown_item
        )

        val factory = OthersVmFactory(StudentProfileRepository.instance, GeneralRepository.instance)
        vm = ViewModelProvider(this, factory)[OthersViewModel::class.java]
        // Observed with the view's lifecycle, so states are no longer delivered after
        // onDestroyView.
        vm.viewState.observe(viewLifecycleOwner, this::handleState)
        vm.getData(id!!, requireActivity())

        setupToolbar()
        setupBottomNav()
        animation()
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Ubah Data Lain-lain"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.menuItem.visibility = View.VISIBLE
        binding.mToolbar.menuItem.setImageResource(R.drawable.ss_ic_check)
        binding.mToolbar.menuItem.contentDescription = "Simpan"
        binding.mToolbar.navigateUp.setImageResource(R.drawable.ss_ic_close)
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        binding.mToolbar.menuItem.setOnClickListener {
            saveOthersData()
        }

        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun handleState(viewState: OthersState?) {
        viewState?.let {
            toggleLoading(it.loading)
            it.success?.let { success -> showSuccess(success) }
            it.error?.let { error -> showError(error) }
            it.profile?.let { data -> showData(data) }
            it.agama?.let { data -> showAgama(data) }
        }
    }

    /**
     * The id is read again at save time and may be null; it is passed on unchanged as siswa_id.
     */
    private fun saveOthersData() {
        val id = sharedPreferences.getString("idSiswa", null)

        // selectedItem is null when a spinner has no adapter or no items, which gives a null
        // field.
        val othersData = OthersData(
            siswa_gol_darah = binding.pGolonganDarah.selectedItem?.toString(),
            siswa_agama = binding.pAgama.selectedItem?.toString(),
            siswa_warganegara = binding.pKewarganegaraan.selectedItem?.toString()
        )

        val othersPost = OthersPost(
            siswa_id = id,
            data_siswa = othersData
        )

        vm.saveOthersData(othersPost, requireActivity())
    }

    private fun showData(data: StudentProfile) {
        // Stored before the selections are applied so that a later showAgama can reuse it.
        studentProfile = data
        setSelection(binding.pGolonganDarah, data.siswa_gol_darah)
        setSelection(binding.pKewarganegaraan, data.siswa_warganegara)
        setSelection(binding.pAgama, data.siswa_agama)
    }

    /**
     * Adapter items keep the order of the list and show each agm_nama. Setting a new adapter
     * resets the selection, so the saved religion is applied again afterwards.
     */
    private fun showAgama(data: List<AgamaResponse>) {
        agama = data

        val adapterData = mutableListOf<String>()
        agama.forEach {
            adapterData.add(it.agm_nama)
        }

        binding.pAgama.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, adapterData
        )
        setSelection(binding.pAgama, studentProfile?.siswa_agama)
    }

    /**
     * Scans every item and compares its toString with value. With duplicates the last match wins
     * because the loop does not stop. For items ["A","B","AB","O"] and value "AB", index 2 is
     * selected. A null value or no match leaves the selection as it was.
     */
    private fun setSelection(spinner: Spinner, value: String?) {
        val adapter = spinner.adapter ?: return
        for (index in 0 until adapter.count) {
            if (value != null && adapter.getItem(index).toString() == value) {
                spinner.setSelection(index)
            }
        }
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e(TAG, error)
    }

    private fun showSuccess(success: String) {
        toast(requireActivity(), success)
        // A success ends the edit and returns to the previous screen.
        navController?.navigateUp()
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // Raised above its siblings so the overlay covers the form.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun animation() {
        // The form stays hidden for 50 ms on the main looper, then appears with the fall-down
        // animation.
        binding.container.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.visibility = View.VISIBLE
            binding.container.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down)
            )
        }, 50)
    }
}
