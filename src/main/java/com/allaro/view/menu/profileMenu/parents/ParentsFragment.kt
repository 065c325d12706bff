/*
 * Shows and saves a student's parent names and phone numbers. The student id is read from default
 * shared preferences under "idSiswa". A fragment-scoped ParentsViewModel loads the profile and
 * exposes viewState, and handleState routes each state to the loading overlay, toasts, navigation
 * or the form fields. Saving wraps the four text fields in ParentData inside a ParentPost and
 * hands it to the view model, and a success state closes the screen. While this screen is shown,
 * the host's toolbar and bottom navigation from the activity-scoped SharedViewModel are hidden.
 */
package com.allaro.view.menu.profileMenu.parents

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentParentsBinding
import com.allaro.models.StudentProfile
import com.allaro.models.post.ParentPost
import com.allaro.models.post.profile.ParentData
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class ParentsFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws,
     * because of the !! in the getter.
     */
    private var _binding: FragmentParentsBinding? = null
    private val binding get() = _binding!!
    private lateinit var vm: ParentsViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var svm: SharedViewModel
    /**
     * Resolved from the activity's nav host on first use and cached afterwards; it is null if no
     * activity is attached at that moment.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }

    companion object {
        val TAG: String = "ParentFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentParentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released; the delayed callback in animation()
        // checks _binding for this reason.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and a back press navigates up in nav_menu_fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        // Scoped to the activity, so it is the same instance the host uses to expose
        // menuHostBinding.
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

        // This is null when the key has never been stored.
        val id = sharedPreferences.getString("idSiswa", null)

        // Fragment scope keeps the view model across configuration changes, which is why the data
        // check below can skip a reload after rotation.
        vm = ViewModelProvider(this, ParentsVmFactory(StudentProfileRepository.instance))[ParentsViewModel::class.java]
        // LiveData delivers its latest value to a new active observer, so a retained state is
        // rendered again on the recreated view.
        vm.viewState.observe(viewLifecycleOwner, this::handleState)
        // Only load the profile when the view model has no data yet
        if (vm.viewState.value?.data == null){
            vm.getData(id!!, requireActivity())
        }

        setupToolbar()
        setupBottomNav()
        animation()
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Ubah Data Orang Tua"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.menuItem.visibility = View.VISIBLE
        binding.mToolbar.menuItem.setImageResource(R.drawable.ss_ic_check)
        binding.mToolbar.menuItem.contentDescription = "Simpan"
        binding.mToolbar.navigateUp.setImageResource(R.drawable.ss_ic_close)
        binding.mToolbar.navigateUp.setOnClickListener{
            navController?.navigateUp()
        }
        binding.mToolbar.menuItem.setOnClickListener {
            saveParentsData()
        }

        // The host toolbar is hidden because this layout draws its own toolbar, with close and
        // check buttons.
        svm.menuHostBinding?.hostToolbar?.let { it.root.visibility = View.GONE }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

    }

    /**
     * Each field is handled on its own. For example, a state carrying both success and data shows
     * the toast, navigates up and still fills the fields.
     */
    private fun handleState(viewState: ParentState?) {
        viewState?.let {
            toggleLoading(it.loading)
            it.success?.let { success -> showSuccess(success) }
            it.error?.let { error -> showError(error) }
            it.data?.let { data -> showData(data) }
        }
    }

    private fun saveParentsData() {
        // The id is read again at save time and sent as-is, null included.
        val id = sharedPreferences.getString("idSiswa", null)
        val fatherName = binding.pNamaAyah.text.toString()
        val fatherNumber = binding.pNoAyah.text.toString()
        val motherName = binding.pNamaIbu.text.toString()
        val motherNumber = binding.pNoIbu.text.toString()

        val parentData = ParentData(
            ortu_ayah_nama = fatherName,
            ortu_ayah_hp = fatherNumber,
            ortu_ibu_nama = motherName,
            ortu_ibu_hp = motherNumber
        )

        val parentPost = ParentPost(
            siswa_id = id,
            data_ortu = parentData
        )

        vm.saveParentsData(parentPost, requireActivity())
    }

    /**
     * The fields are prefilled from the loaded profile so that the user edits the existing values.
     */
    private fun showData(data: StudentProfile) {
        binding.pNamaAyah.setText(data.ortu_ayah_nama)
        binding.pNoAyah.setText(data.ortu_ayah_hp)
        binding.pNamaIbu.setText(data.ortu_ibu_nama)
        binding.pNoIbu.setText(data.ortu_ibu_hp)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e(TAG, error)
    }

    private fun showSuccess(success: String) {
        toast(requireActivity(), success)
        // A successful save closes the form.
        navController?.navigateUp()
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // bringToFront keeps the loading overlay above the form container.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }


    private fun setupBottomNav() {
        // Only the bottom navigation's visibility is changed; nothing in this file sets it back.
        svm.menuHostBinding?.let {
            it.bottomNavigation.visibility = View.GONE
        }
    }

    private fun animation() {
        // The form starts hidden, and after 50 ms it is shown and animated with the fall-down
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
