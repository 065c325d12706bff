/*
 * Runs the login screen. It checks that the three input fields are filled, sends them with the
 * device's Android ID to LoginViewModel, and reacts to that view model's LoginState by toggling a
 * loading overlay, showing errors as toasts, or navigating on success. The "back" navigation
 * argument picks the mode: when true, it hides the menu host's toolbar and bottom navigation and
 * navigates through the nav_menu_fragment controller; otherwise it uses the nav_host_fragment
 * controller. After success it reads idSiswa from default shared preferences and asks the
 * activity-scoped MainViewModel to load data. A RequestDialog fragment result with success true
 * opens a success dialog after a short delay.
 */
package com.allaro.view.login

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentLoginBinding
import com.allaro.databinding.SsDialogSuccessBinding
import com.allaro.repository.DataDepRepository
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.LoginSiswaRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.MainViewModel
import com.allaro.view.MainVmFactory
import com.allaro.view.WebviewActivity
import com.allaro.view.menu.SharedViewModel

class LoginFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws with a null
     * pointer exception outside that window.
     */
    private var _binding: FragmentLoginBinding? = null
    private lateinit var vm: LoginViewModel
    private lateinit var mvm: MainViewModel
    private lateinit var sharedPref: SharedPreferences
    private lateinit var svm: SharedViewModel
    /**
     * Looked up on first access and cached from then on; it is null if the fragment has no
     * activity at that moment.
     */
    val fragmentNavController by lazy {
        activity?.findNavController(R.id.nav_host_fragment)
    }
    val navController by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = LoginFragmentArgs.fromBundle(requireArguments())
        if (args.back) {
            // svm is assigned only in this branch, so it is initialised only in back mode.
            svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
            svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
            svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE

            binding.navigateUp.visibility = View.VISIBLE
            // The up button pops the menu graph's stack, because this mode lives inside
            // nav_menu_fragment.
            binding.navigateUp.setOnClickListener {
                navController?.navigateUp()
            }
        }

        binding.requestDemo.visibility = View.GONE

        val dataDepRepo = DataDepRepository.instance
        val loginSiswaRepo = LoginSiswaRepository.instance
        val tokenRepo = FcmTokenRepository.instance
        val schoolConfigRepository = SchoolConfigRepository.instance
        val studentProfileRepository = StudentProfileRepository.instance
        val settingRepository = SettingRepository.instance
        val loginFactory = LoginVmFactory(
            dataDepRepo,
            loginSiswaRepo,
            tokenRepo,
            schoolConfigRepository,
            studentProfileRepository,
            settingRepository
        )
        val mainVmFactory = MainVmFactory(
            SettingRepository.instance, FcmTokenRepository.instance,
            StudentProfileRepository.instance, SchoolConfigRepository.instance
        )


        // Scoped to the activity, so this fragment shares one MainViewModel with the activity's
        // other users, while vm below is scoped to this fragment.
        mvm = ViewModelProvider(requireActivity(), mainVmFactory).get(MainViewModel::class.java)
        vm = ViewModelProvider(this, loginFactory).get(LoginViewModel::class.java)
        // Tied to the view lifecycle, so states are not handled after onDestroyView, when binding
        // would throw.
        vm.viewState.observe(viewLifecycleOwner) { handleState(it) }

        binding.btnLogin.setOnClickListener {
            // The login call is made only when all three fields are non-empty; otherwise the user
            // gets a toast instead.
            if (validationRequired()) {
                val deviceId = Settings.Secure.getString(
                    requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                vm.login(
                    binding.depKode.text.toString(),
                    binding.nis.text.toString(),
                    binding.password.text.toString(),
                    deviceId,
                    requireActivity().applicationContext
                )
            } else {
                activity?.let { toast(it, "Lengkapi Semua Form") }
            }
        }

        // Only a bundle under the RequestDialog key whose "success" value is true leads to the
        // dialog; a missing key reads as false.
        setFragmentResultListener(RequestDialog) { resultKey, bundle ->
            val success = bundle.getBoolean("success")
            if (success) {
                // The dialog opens 250 ms later on the main thread; showDialog calls
                // requireActivity, which throws if the fragment has been detached by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    showDialog()
                }, 250)

            }
        }

        binding.forgotPassword.setOnClickListener {
            // These are the same arguments read in onViewCreated, so the two modes route to
            // different forgot-password destinations and controllers.
            val args = LoginFragmentArgs.fromBundle(requireArguments())
            if (args.back) {
                val bundle = Bundle()
                bundle.putBoolean("back", true)
                navController?.navigate(
                    R.id.action_loginFragment2_to_forgotPasswordFragment2,
                    bundle
                )
            } else {
                fragmentNavController?.navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            }
        }
    }

    private fun openRequestDemo(loginFragment: LoginFragment, view: View) {
        // Starts WebviewActivity with a title extra under WebviewActivity.TITLE and the page
        // address under the plain "url" key.
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra(WebviewActivity.TITLE, "Request Demo")
        intent.putExtra("url", "https://request-demo.example/")
        startActivity(intent)
    }

    /**
     * TextUtils.isEmpty treats whitespace as content, so a field holding " " passes this check.
     */
    private fun validationRequired(): Boolean {
        if (TextUtils.isEmpty(binding.depKode.text.toString())) return false

        if (TextUtils.isEmpty(binding.nis.text.toString())) return false

        if (TextUtils.isEmpty(binding.password.text.toString())) return false

        return true
    }


    private fun handleState(viewState: LoginState?) {
        // A null state is ignored. Loading is applied first; success and error are then handled
        // independently, so a state carrying both would navigate and also show a toast.
        viewState?.let {
            toggleLoading(it.loading)
            it.success?.let { success -> showSuccess(success) }
            it.error?.let { error -> showError(error) }
        }
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e(TAG, error)
    }

    private fun showSuccess(success: String) {
        val args = LoginFragmentArgs.fromBundle(requireArguments())
        if (args.back) {
            val bundle = Bundle()
            // In back mode the home destination receives multipleAcc set to true.
            bundle.putBoolean("multipleAcc", true)
            navController?.navigate(R.id.action_loginFragment2_to_homeFragment, bundle)
        } else {
            fragmentNavController?.navigate(R.id.action_loginFragment_to_menuHostFragment)
        }
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val idSiswa = sharedPref.getString("idSiswa", null)
        Log.d(TAG, idSiswa.toString())
        // A missing or blank idSiswa skips the data load, and navigation still happens.
        if (!idSiswa.isNullOrBlank()) {
            val ctx = requireContext()
            mvm.getData(idSiswa, ctx)
        }
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            // Raises the overlay above its sibling views so it covers the form while loading.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun showDialog() {
        val dialog = Dialog(requireActivity())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = SsDialogSuccessBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.ss_dialog_success, null, false)
        )
        dialog.setContentView(dialogBinding.root)

        val displayWidthPx = resources.displayMetrics.widthPixels
        // The dialog takes 90 percent of the screen width, so a 1080 px wide display gives a 972
        // px dialog, with height wrapping content.
        val dialogWindowWidth = (displayWidthPx * 0.9).toInt()

        dialog.window?.setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        dialogBinding.ivCloseDialog.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    companion object {
        /**
         * TAG labels this fragment's log output, and RequestDialog is the result key that other
         * fragments must use to trigger the dialog.
         */
        val TAG = "LoginFragment"
        val RequestDialog = "RequestDialog"
    }

}
