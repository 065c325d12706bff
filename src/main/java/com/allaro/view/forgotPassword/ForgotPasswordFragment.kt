/*
 * Lets the user request a password reset by entering a dep_kode value and an email address,
 * checking both locally before sending them as a ForgotPasswordPost through
 * ForgotPasswordViewModel. The view model is built from the data and setting repositories, and its
 * viewState LiveData drives the screen. The loading flag toggles an overlay, and an error string
 * is shown as a toast and logged. A result either reports that the email is unknown or, when
 * status is true, posts a fragment result for LoginFragment and navigates up. The back argument
 * chooses which NavController performs the upward navigation, both for the back icon and after a
 * successful reset.
 */
package com.allaro.view.forgotPassword

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentForgotPasswordBinding
import com.allaro.models.post.ForgotPasswordPost
import com.allaro.models.response.ForgotPasswordResponse
import com.allaro.repository.DataDepRepository
import com.allaro.repository.SettingRepository
import com.allaro.utils.toast
import com.allaro.view.login.LoginFragment

class ForgotPasswordFragment : Fragment() {

    private var _binding : FragmentForgotPasswordBinding? = null
    /**
     * Non-null view of the binding; it is only usable between onCreateView and onDestroyView and
     * throws outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var vm : ForgotPasswordViewModel

    /**
     * Resolved from the activity on first access and then cached by lazy, so a null from a
     * detached fragment stays null.
     */
    val fragmentNavController: NavController? by lazy {
        activity?.findNavController(R.id.nav_host_fragment)
    }

    /**
     * Used instead of fragmentNavController whenever the back argument is true.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            // A missing back argument reads as false, so navigation falls back to the
            // nav_host_fragment controller.
            if (ForgotPasswordFragmentArgs.fromBundle(requireArguments()).back) {
                navController?.navigateUp()
            } else {
                fragmentNavController?.navigateUp()
            }
        }

        val factory = ForgotPasswordVmFactory(
            DataDepRepository.instance,
            SettingRepository.instance
        )
        // The provider scopes the view model to this fragment, so it survives configuration
        // changes; observing with viewLifecycleOwner stops delivery once the view is destroyed.
        val vm = ViewModelProvider(this, factory)[ForgotPasswordViewModel::class.java]
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }

        binding.btnResetPassword.setOnClickListener {
            if(validation()){
                val req = ForgotPasswordPost(
                    dep_kode = binding.depKode.text.toString(),
                    siswa_email = binding.email.text.toString()
                )
                this.vm.requestResetPassword(req)
            }
        }

        this.vm = vm
    }

    /**
     * Checks run in order and stop at the first failure, which marks that field and focuses it;
     * with an empty dep_kode and a malformed email, only the dep_kode error appears.
     */
    private fun validation(): Boolean {
        if (TextUtils.isEmpty(binding.depKode.text.toString())) {
            binding.depKode.error = "depkode harus di isi"
            binding.depKode.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.email.text.toString())) {
            binding.email.error = "email harus di isi"
            binding.email.requestFocus()
            return false
        }

        // The email must match Android's EMAIL_ADDRESS pattern.
        if (binding.email.text.toString().isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(
                binding.email.text.toString()
            ).matches()) {
            binding.email.error = "email tidak benar"
            binding.email.requestFocus()
            return false
        }

        return true
    }

    /**
     * A null state is ignored; if a state carries both a result and an error, the result is
     * handled first and the error toast follows.
     */
    private fun handleState(viewState: ForgotPasswordState?) {
        if (viewState != null) {
            toggleLoading(viewState.loading)

            viewState.result?.let {
                success(it)
            }

            viewState.error?.let {
                showError(it)
            }

        }
    }

    private fun toggleLoading(visibility: Boolean) {
        if (visibility) {
            binding.loading.root.visibility = View.VISIBLE
            // Keeps the overlay drawn above the form fields.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun showError(error: String) {
        toast(requireActivity(), error)
        Log.e(TAG, error)
    }

    private fun success(data: ForgotPasswordResponse) {


        // Checked before status, so a response with both error and status true only shows the
        // not-found toast; if neither is true, nothing happens.
        if (data.error == true) {
            toast(requireActivity(), "data pengguna dengan email ${binding.email.text} tidak di temukan")
            return
        }

        if (data.status == true) {
            // The bundle is delivered to whichever listener is registered under the
            // LoginFragment.RequestDialog key.
            setFragmentResult(
                LoginFragment.RequestDialog,
                bundleOf(
                    "success" to true
                )
            )

            if (ForgotPasswordFragmentArgs.fromBundle(requireArguments()).back) {
                navController?.navigateUp()
            } else {
                fragmentNavController?.navigateUp()
            }

        }
    }

    companion object{
        /**
         * Log tag used by showError.
         */
        val TAG ="forgotPasswordFragment"
    }

}
