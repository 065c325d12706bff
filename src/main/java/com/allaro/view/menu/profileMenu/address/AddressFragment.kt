/*
 * Shows a student's stored address for editing and sends the edited version back through
 * AddressViewModel. onViewCreated builds the view model, observes its AddressState and asks it for
 * the profile and the province list. handleState passes each non-null part of a state to a show
 * method, which stores it in the province, city and studentProfile fields and fills the views.
 * Picking a province asks the view model for that province's cities. saveAddressData reads the
 * fields and spinners, maps the chosen names back to ids through the stored lists and posts an
 * AddressPost.
 */
package com.allaro.view.menu.profileMenu.address

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.content.SharedPreferences
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentAddressBinding
import com.allaro.models.StudentProfile
import com.allaro.models.post.AddressPost
import com.allaro.models.post.profile.AddressData
import com.allaro.models.response.CityResponse
import com.allaro.models.response.ProvinceResponse
import com.allaro.repository.GeneralRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class AddressFragment : Fragment() {
    companion object {
        val TAG = "AddressFragment"
    }

    private lateinit var vm: AddressViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private var _binding: FragmentAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a callback touches the
     * views outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Resolved once, on first use; if the fragment has no activity at that moment, the null result
     * is cached as well.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }
    private lateinit var svm: SharedViewModel

    /**
     * These lists hold the last province and city responses, so spinner positions and names can be
     * mapped back to ids.
     */
    private var province: List<ProvinceResponse> = arrayListOf()
    private var city: List<CityResponse> = arrayListOf()
    private var studentProfile: StudentProfile? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // The student id is read from the default shared preferences under the key "idSiswa"; it
        // is used both to load and to save.
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val vmFactory = AddressVmFactory(
            StudentProfileRepository.instance,
            GeneralRepository.instance
        )
        vm = ViewModelProvider(this, vmFactory)[AddressViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates after onDestroyView, when the binding is
        // already null.
        vm.getViewState().observe(viewLifecycleOwner, ::handleState)
        vm.getData(idSiswa!!, requireActivity())

        setupToolbar()
        setupBottomNav()
        animation()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Ubah Alamat"

        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.menuItem.visibility = View.VISIBLE
        binding.mToolbar.menuItem.setImageResource(R.drawable.ss_ic_check)
        binding.mToolbar.menuItem.contentDescription = "Simpan"
        binding.mToolbar.navigateUp.setImageResource(R.drawable.ss_ic_close)

        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        binding.mToolbar.menuItem.setOnClickListener {
            saveAddressData()
        }

        // The host toolbar from SharedViewModel is hidden because this screen draws its own.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    private fun saveAddressData() {
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val alamat = binding.pAlamat.text.toString()

        var idkota = ""
        var idprop = ""

        val kodepos = binding.pKodePos.text.toString()
        val notelp = binding.pNoTelpRumah.text.toString()


        // The spinner holds only names, so the id is found by comparing names; if nothing matches,
        // idprop keeps its initial value, and if several match, the last one wins because forEach
        // does not stop.
        province.forEach {
            if (it.name == binding.pProvinsi.getSelectedItem().toString()) {
                idprop = it.id.toString()
            }

        }

        city.forEach {
            if (it.name == binding.pKota.getSelectedItem().toString()) {
                idkota = it.id.toString()
            }
        }


        val data = AddressData(
            siswa_alamat_sini = alamat,
            siswa_propinsi_luar = idprop,
            siswa_kota_luar = idkota,
            siswa_kodepos_luar = kodepos,
            siswa_telp = notelp,
        )
        val postData = AddressPost(siswa_id = idSiswa, data_siswa = data)
        vm.saveAddressData(postData, requireActivity())
    }

    /**
     * The order matters: profile is handled before province and city, so studentProfile is already
     * set when setProvince and setCity look for the stored ids in the same state.
     */
    private fun handleState(state: AddressState?) {
        state?.run {
            toggleLoading(loading)
            success?.let { showSuccess(it) }
            error?.let { showError(it) }
            profile?.let { showProfile(it) }
            province?.let { showProvince(it) }
            city?.let { showCity(it) }
        }
    }

    private fun showProfile(data: StudentProfile) {
        studentProfile = data
        binding.pAlamat.setText(data.siswa_alamat_sini)
        binding.pKodePos.setText(data.siswa_kodepos_luar)
        binding.pNoTelpRumah.setText(data.siswa_telp)
    }

    /**
     * Selects the position whose id, as a string, equals the stored province id; with no match the
     * spinner keeps its current item. The selection fires the listener from showProvince, which
     * loads the cities for that province.
     */
    private fun setProvince() {
        province.forEachIndexed { index, province ->
            if (studentProfile?.siswa_propinsi_luar != null) {
                if (studentProfile?.siswa_propinsi_luar == province.id.toString()) {
                    binding.pProvinsi.setSelection(index)
                }
            }
        }
    }

    private fun setCity() {
        city.forEachIndexed { index, city ->
            if (studentProfile?.siswa_kota_luar != null) {
                if (studentProfile?.siswa_kota_luar == city.id.toString()) {
                    binding.pKota.setSelection(index)
                }
            }
        }
    }

    /**
     * Names are read with !!, so a province with a null name throws. The listener is attached
     * before setProvince runs, so the preselection also triggers a city request.
     */
    private fun showProvince(data: List<ProvinceResponse>) {
        province = data
        Log.d(TAG, data.toString())

        val adapterData = mutableListOf<String>()
        province.forEach {
            adapterData.add(it.name!!)
        }

        val langAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, adapterData
        )
        binding.pProvinsi.adapter = langAdapter
        binding.pProvinsi.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Here province is the fragment field. For example, position 2 requests the cities
                // for the id of the third ProvinceResponse.
                vm.getCity(province[position].id!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        setProvince()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    /**
     * Unlike the province spinner, this one has no listener; a city is read only when saving.
     * setCity reapplies the stored city each time a new list arrives.
     */
    private fun showCity(data: List<CityResponse>) {
        city = data
        Log.d(TAG, data.toString())

        val adapterData = mutableListOf<String>()
        city.forEach {
            adapterData.add(it.name!!)
        }

        val langAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, adapterData
        )
        binding.pKota.adapter = langAdapter
        setCity()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e(TAG, error)
    }

    /**
     * After a successful save the screen closes by navigating up.
     */
    private fun showSuccess(success: String) {
        toast(requireActivity(), success)
        navController?.navigateUp()
    }

    /**
     * bringToFront puts the loading overlay above the form while it is visible.
     */
    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * The form stays hidden for 50 ms and then drops in with the fall-down animation; the guard
     * inside skips this if the view was destroyed during the delay.
     */
    private fun animation() {
        binding.container.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.visibility = View.VISIBLE
            val fallDown: Animation =
                AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down)
            binding.container.startAnimation(fallDown)
        }, 50)
    }
}
