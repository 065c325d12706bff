/*
 * Shows a student's school bills, either monthly or non-monthly depending on a navigation
 * argument, and lets the user open a payment web page. When the view is created, it reads the
 * student id from default shared preferences, builds a view model from the bill and school-config
 * repositories, and observes its state. Each state updates the swipe spinner, toasts errors, fills
 * the list and total, and shows or hides the pay button. The payment URL is built from preferences
 * and the first bill of the chosen list, then bound to the pay button's click.
 */
package com.allaro.view.menu.homeMenu.schoolPaymentDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.SharedPreferences
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentSchoolPaymentDetailBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.response.BillResponse
import com.allaro.repository.BillsRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.adapter.BayarBulananAdapter
import com.allaro.view.menu.homeMenu.schoolPaymentDetail.adapter.BayarNonBulananAdapter

@Suppress("OPT_IN_IS_NOT_ENABLED")
class SchoolPaymentDetailFragment : Fragment() {

    private var _binding : FragmentSchoolPaymentDetailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var monthlyBillAdapter: BayarBulananAdapter
    private lateinit var billAdapter: BayarNonBulananAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var svm: SharedViewModel
    /**
     * Assigned at the end of onViewCreated; inside that method a local val of the same name
     * shadows it.
     */
    private var vm: SchoolPaymentDetailViewModel? = null
    /**
     * Kept on the fragment instance, so it outlives a destroyed view; onViewCreated rebinds the
     * pay button from it when the view is recreated.
     */
    private var paymentPageUrl : String ? =null

    /**
     * Resolved once on first use; if the fragment has no activity at that moment, null is cached
     * for good.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    companion object{
        val TAG = "SchoolPaymentDetail"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolPaymentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so it exposes the host's bottom navigation, which setupBottomNav hides;
        // it must be set before that call.
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        monthlyBillAdapter = BayarBulananAdapter()
        billAdapter = BayarNonBulananAdapter()

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // If this key is absent, the `!!` on the getData calls below throws.
        val idSiswa = sharedPreferences.getString("idSiswa",null)

        setupBottomNav()
        setupToolbar()

        val vm = ViewModelProvider(this, SchoolPaymentDetailVmFactory(
            BillsRepository.instance,
            SchoolConfigRepository.instance,
        ))[SchoolPaymentDetailViewModel::class.java]
        vm.viewState.observe(viewLifecycleOwner){
            handleState(it)
        }
        vm.getData(idSiswa!!,requireActivity())
        // Pull-to-refresh repeats the same request; the spinner stops only when a state arrives
        // with loading false.
        binding.swipe.setOnRefreshListener {
            vm.getData(idSiswa!!,requireActivity())
        }
        this.vm = vm

        paymentPageUrl?.let { setupPayBtn(it) }
    }

    private fun setupToolbar() {
        val args = SchoolPaymentDetailFragmentArgs.fromBundle(requireArguments())
        if (args.bulanan){
            binding.mToolbar.toolbarTitle.text ="Bayar Bulanan"

        }else{
            binding.mToolbar.toolbarTitle.text = "Bayar Non Bulanan"
        }
        binding.mToolbar.navigateUp.visibility =View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener{
            navController?.navigateUp()
        }
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * One state can carry loading, error, data and config together; each present part is applied
     * in this order.
     */
    private fun handleState(viewState: SchoolPaymentDetailState?) {
        viewState?.let {
            toggleLoading(it.loading)
            it.error?.let { errMsg -> showError(errMsg) }
            it.data?.let { data -> showData(data) }
            it.schoolConfig?.let { schoolConfig -> showBtnBayar(schoolConfig) }
        }
    }

    private fun showData(data: BillResponse) {
        // Read again on every data arrival, so preference changes apply on the next refresh.
        val depKode = sharedPreferences.getString("depkode",null)
        val paymentUrl = sharedPreferences.getString("paymentUrl",null)
        val args = SchoolPaymentDetailFragmentArgs.fromBundle(requireArguments())
        if (args.bulanan){
            binding.rvDetailBayar.adapter = monthlyBillAdapter
            binding.rvDetailBayar.setVerticalLayout()
            binding.rvDetailBayar.rvItemAnimation()
            data.bulanan?.let {
                monthlyBillAdapter.updateData(it)
                binding.rvDetailBayar.visibility = View.VISIBLE
                binding.tvTotal.text = "Total. ${data.sum_tagihan_bulanan}"

                // For example, if the first bill has id_billing 7 and id_billing_indomaret 9, the
                // URL becomes paymentUrl + "?id_billing=7&dep_kode=" + depkode +
                // "&id_billing_indomaret=9". An empty list sets it to null, while a null list
                // leaves the previous value unchanged.
                paymentPageUrl = if (it.isEmpty()) null else paymentUrl +
                "?id_billing="+it[0].id_billing+
                "&dep_kode="+depKode+
                "&id_billing_indomaret="+it[0].id_billing_indomaret
            }
        }else{
            binding.rvDetailBayar.adapter = billAdapter
            binding.rvDetailBayar.setVerticalLayout()
            binding.rvDetailBayar.rvItemAnimation()
            data.insidentil?.let {
                billAdapter.updateData(it)
                binding.rvDetailBayar.visibility = View.VISIBLE
                binding.tvTotal.text = "Total. ${data.sum_tagihan_insidentil}"

                paymentPageUrl = if (it.isEmpty()) null else paymentUrl +
                        "?id_billing="+it[0].id_billing+
                        "&dep_kode="+depKode+
                        "&id_billing_indomaret="+it[0].id_billing_indomaret
            }
        }

        // When the URL is null, no listener is set here, so any listener bound earlier stays in
        // place.
        paymentPageUrl?.let { setupPayBtn(it) }
    }

    private fun setupPayBtn(url : String) {
        // Replaces any earlier click listener; button visibility is controlled separately by
        // showBtnBayar.
        binding.btnBayar.setOnClickListener {
            navController?.navigate(SchoolPaymentDetailFragmentDirections.actionSchoolPaymentDetailFragmentToSchoolPaymentWebview(url))
        }
    }

    private fun showBtnBayar(data: SchoolConfig) {
        // Only the exact lowercase "y" shows the button.
        if (data.dep_enable_paymentgateway.equals("y")) {
            binding.btnBayar.visibility = View.VISIBLE
        } else {
            binding.btnBayar.visibility = View.GONE
        }
    }

    private fun showError(errMsg: String) {
        // INVISIBLE rather than GONE, so the list keeps its layout space.
        binding.rvDetailBayar.visibility = View.INVISIBLE

        context?.toast(errMsg)

    }

    private fun toggleLoading(loading: Boolean) {
        binding.swipe.isRefreshing = loading
    }

}
