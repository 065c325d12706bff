/*
 * Shows a student's payment report for one academic year, either the monthly list or the
 * non-monthly list, chosen by the navigation argument bulanan. On view creation it reads the
 * student id from default shared preferences and the year from the arguments, then asks
 * PaymentReportDetailViewModel to load data. Each emitted state is passed to handleState, which
 * drives the swipe-refresh spinner, fills the matching RecyclerView adapter, or shows an error
 * toast. Pull-to-refresh repeats the same request, and the shared activity view model is used to
 * hide the bottom navigation while this screen is open.
 */
package com.allaro.view.menu.homeMenu.paymentReportDetail

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentPaymentReportDetailBinding
import com.allaro.models.response.BillReportResponse
import com.allaro.repository.BillsRepository
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.paymentReportDetail.adapter.LaporanBulananAdapter
import com.allaro.view.menu.homeMenu.paymentReportDetail.adapter.LaporanNonBulananAdapter

class PaymentReportDetailFragment : Fragment() {

    private var _binding: FragmentPaymentReportDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var vm: PaymentReportDetailViewModel

    private lateinit var monthlyReportAdapter: LaporanBulananAdapter
    private lateinit var reportAdapter: LaporanNonBulananAdapter

    private lateinit var svm: SharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentPaymentReportDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance other fragments in that activity
        // see; it must be set before setupBottomNav runs.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Registered with viewLifecycleOwner, so the callback is removed automatically when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        val args = PaymentReportDetailFragmentArgs.fromBundle(requireArguments())
        val tahunAjaran = args.idTahunAjaran
        monthlyReportAdapter = LaporanBulananAdapter()
        reportAdapter = LaporanNonBulananAdapter()
        setupToolbar()
        setupBottomNav()

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Null when no id has been stored; the !! below then throws.
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val factory = PaymentReportDetailVmFactory(BillsRepository.instance)
        vm = ViewModelProvider(this,factory)[PaymentReportDetailViewModel::class.java]

        // Bound to the view lifecycle, so states stop arriving after onDestroyView.
        vm.viewState.observe(viewLifecycleOwner){
            handleState(it)
        }

        vm.getData(idSiswa!!,tahunAjaran)

        // Refresh reuses the same student id and year; idSiswa is already known non-null after the
        // !! above.
        binding.swipe.setOnRefreshListener {
            vm.getData(idSiswa,tahunAjaran)
        }
    }

    private fun setupToolbar() {
        val pageTitle = if(PaymentReportDetailFragmentArgs.fromBundle(requireArguments()).bulanan)
            "Laporan Bulanan" else "Laporan Non Bulanan"

        binding.mToolbar.toolbarTitle.text = pageTitle
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
    }

    /**
     * Loading is applied on every state, and data and error are each handled when present, so one
     * state can both fill the list and toast an error.
     */
    private fun handleState(viewState: PaymentReportDetailState?) {
        viewState?.apply {
            toggleLoading(viewState.loading)
            data?.let { showData(it) }
            viewState.error?.let { showError(it) }
        }
    }

    private fun showData(data: BillReportResponse) {
        val args = PaymentReportDetailFragmentArgs.fromBundle(requireArguments())

        // If the selected list is null, nothing changes and the RecyclerView keeps its previous
        // adapter and visibility.
        if(args.bulanan)
            data.bulanan?.let {
                // Adapter, layout manager and animation are reassigned on every data emission, not
                // just the first.
                with(binding.rvDetailLaporan){
                    adapter = monthlyReportAdapter
                    setVerticalLayout()
                    rvItemAnimation()
                }

                monthlyReportAdapter.updateData(it)
                binding.rvDetailLaporan.visibility = View.VISIBLE
            }
        else
            data.insidentil?.let {
                with(binding.rvDetailLaporan){
                    adapter = reportAdapter
                    setVerticalLayout()
                    rvItemAnimation()
                }

                reportAdapter.updateData(it)
                binding.rvDetailLaporan.visibility = View.VISIBLE
            }
    }

    private fun setupBottomNav(){
        // Nothing in this fragment makes the bottom navigation visible again.
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun showError(error: String) {
        // INVISIBLE keeps the list's layout space, unlike GONE.
        binding.rvDetailLaporan.visibility = View.INVISIBLE
        context?.toast(error)
    }

    private fun toggleLoading(loading: Boolean) {
        binding.swipe.isRefreshing = loading
    }

    /**
     * Resolved on first access; while no activity is attached it yields null and navigateUp calls
     * are skipped.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

}
