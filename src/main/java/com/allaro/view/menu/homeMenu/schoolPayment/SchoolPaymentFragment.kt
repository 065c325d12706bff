/*
 * Shows how many monthly and incidental bills a student has and their totals, loaded through a
 * ViewModel backed by BillsRepository. It lets the user open the detail screen for either kind, or
 * go to the saving payment screen. onViewCreated hides the host toolbar and bottom navigation,
 * starts staggered entrance animations, then observes the ViewModel and fetches only when no data
 * is held yet. Each state update passes through handleState to the loading overlay, the bill cards
 * or an error toast. Both showData and the delayed animation callbacks set the card click
 * listeners, so their relative timing decides which listener a card keeps.
 */
package com.allaro.view.menu.homeMenu.schoolPayment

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
import com.allaro.databinding.FragmentSchoolPaymentBinding
import com.allaro.models.response.CountBillResponse
import com.allaro.repository.BillsRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class SchoolPaymentFragment : Fragment() {

    companion object { val TAG = "SchoolPaymentFragment" }

    private var _binding: FragmentSchoolPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private var vm: SchoolPaymentViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views; the delayed callbacks in
        // animation check _binding for null for the same reason.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so this is the same instance the menu host uses, which gives access to
        // the host's binding.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        setupToolbar()
        setupBottomNav()
        animation()

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Null when the key was never stored; the fetch below then fails on idSiswa!! if no data
        // has been loaded yet.
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val repo = BillsRepository.instance
        val vmFactory = SchoolPaymentVmFactory(repo)
        vm = ViewModelProvider(this, vmFactory).get(SchoolPaymentViewModel::class.java).also {
             it.viewState.observe(viewLifecycleOwner, {
                 handleState(it)
             })
            if (it.viewState.value?.data == null)
                it.getData(idSiswa!!)
        }
    }

    /**
     * Loading, data and error are applied independently, so one state carrying both data and an
     * error updates the cards and shows the toast.
     */
    private fun handleState(viewState: SchoolPaymentState?) {
        viewState?.let {
            toggleLoading(it.loading)
            it.data?.let { data ->
                showData(data)
            }
            it.error?.let { error ->
                showError(error)
            }
        }
    }

    private fun showData(data: CountBillResponse) {
        // Exact text comparison: only the string "0" counts as no bills; any other text opens the
        // monthly detail screen.
        if (data.count_tagihan_bulanan == "0") {
            binding.container1.setOnClickListener {
                activity?.toast("Belum Ada Kewajiban Bayar")
            }
            binding.tvBayarBulanan.visibility = View.GONE
        } else {
            binding.container1.setOnClickListener {
                navController?.navigate(
                    SchoolPaymentFragmentDirections.actionSchoolPaymentFragmentToSchoolPaymentDetailFragment(
                        bulanan = true
                    )
                )
            }
        }
        if (data.count_tagihan_insidentil == "0") {
            binding.container2.setOnClickListener {
                activity?.toast("Belum Ada Kewajiban Bayar")
            }
            binding.tvBayarNonBulanan.visibility = View.GONE
        } else {
            binding.container2.setOnClickListener {
                navController?.navigate(
                    SchoolPaymentFragmentDirections.actionSchoolPaymentFragmentToSchoolPaymentDetailFragment(
                        bulanan = false
                    )
                )
            }
        }
        // Counts and sums are shown as received, with no formatting; the sum is still set even
        // when its view was hidden above.
        binding.tvTagihanBulananCount.text = data.count_tagihan_bulanan
        binding.tvTagihanNonBulananCount.text = data.count_tagihan_insidentil
        binding.tvBayarBulanan.text = data.sum_tagihan_bulanan
        binding.tvBayarNonBulanan.text = data.sum_tagihan_insidentil
    }

    private fun showError(error: String) {
        requireActivity().toast(error)
        Log.e(TAG, error)
    }

    private fun toggleLoading(visible: Boolean) {
        if (visible) {
            binding.loading.root.setVisibility(View.VISIBLE)
            // Raises the overlay above the cards so it covers them while loading.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Bayar Sekolah"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }

        // Hides the host toolbar so that only this screen's toolbar is visible.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * Hides both cards, then reveals container1, container2 and btnUnggah at 50, 100 and 150 ms
     * with the same fall-down animation.
     */
    private fun animation() {
        binding.container1.visibility = View.GONE
        binding.container2.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed( {
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container1.visibility = View.VISIBLE
            // Adds a listener only when none exists, so one set earlier by showData is kept; if
            // data arrives later, showData replaces this one.
            if (!binding.container1.hasOnClickListeners()) binding.container1.setOnClickListener {
                navController?.navigate(
                    SchoolPaymentFragmentDirections.actionSchoolPaymentFragmentToSchoolPaymentDetailFragment(
                        bulanan = true
                    )
                )
            }
            binding.container1.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 50)
        Handler(Looper.getMainLooper()).postDelayed( {
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container2.visibility = View.VISIBLE
            // Same rule as for container1, here for the incidental bill card.
            if (!binding.container2.hasOnClickListeners()) binding.container2.setOnClickListener {
                navController?.navigate(
                    SchoolPaymentFragmentDirections.actionSchoolPaymentFragmentToSchoolPaymentDetailFragment(
                        bulanan = false
                    )
                )
            }
            binding.container2.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 100)
        Handler(Looper.getMainLooper()).postDelayed( {
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            // Taps on btnUnggah do nothing until this runs, about 150 ms after the view is
            // created.
            binding.btnUnggah.setOnClickListener {
                navController?.navigate(
                    SchoolPaymentFragmentDirections.actionSchoolPaymentFragmentToSavingPaymentFragment()
                )
            }
            binding.btnUnggah.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 150)
    }

    /**
     * Looks up the activity's nav host once and caches the result; it is null if the fragment has
     * no activity at first access.
     */
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
}
