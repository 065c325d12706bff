/*
 * Runs a password-change screen that builds a ChangePasswordPost from the old, new and confirm
 * fields plus an "idSiswa" read from default shared preferences. It sends the post to
 * ChangePasswordViewModel only when the new and confirm values match. The view model's viewState
 * LiveData then drives a loading overlay, a styled Snackbar on error, or a toast and navigate-up
 * on success. On entry it hides the host toolbar and bottom navigation held by the activity-scoped
 * SharedViewModel, then reveals the content with a delayed animation. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.allaro.view.menu.changePassword

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager

import com.google.android.material.snackbar.Snackbar
import com.allaro.R
import com.allaro.databinding.FragmentChangePasswordBinding
import com.allaro.models.post.ChangePasswordPost
import com.allaro.repository.SettingRepository
import com.allaro.utils.hideSoftKeyboard
import com.allaro.utils.longToast
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.SharedViewModel

class ChangePasswordFragment : Fragment() {
    private var _binding: FragmentChangePasswordBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var svm: SharedViewModel
    /**
     * Resolved from the activity's nav host on first use; it is null if the fragment has no
     * activity at that moment.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var vm: ChangePasswordViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Activity scope gives this fragment the same instance as the host, whose menuHostBinding
        // is used to hide host chrome.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        val settingRepository = SettingRepository.instance
        val factory = ChangePasswordVmFactory(settingRepository)
        vm = ViewModelProvider(this, factory)[ChangePasswordViewModel::class.java]

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleState never sees a null binding. Null states are ignored.
        vm.viewState.observe(viewLifecycleOwner, Observer {
            if(it != null){
                handleState(it)
            }
        })

        binding.ubahPassword.setOnClickListener {
            val dataPost = getDataPost()
            // Only equality is checked here. Empty new and confirm fields, for example, are equal
            // and go straight to changePassword.
            if(dataPost.new_password != dataPost.confirm_new_password){

                binding.confPass.requestFocus()
                binding.tilConfPass.error = "Password baru dan confirm password harus sama!"
                binding.confPass.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable) {
                        // Clears the error only when the new password is non-empty and equals the
                        // confirm text. Both empty keeps the error.
                        if(binding.newPass.text.toString().isNotEmpty() && s.toString() == binding.newPass.text.toString()){
                            binding.tilConfPass.error = null
                        }
                        else{
                            binding.tilConfPass.error = "Password baru dan confirm password harus sama!"
                        }
                    }

                })
            }
            else{
                vm.changePassword(dataPost)
            }
        }

        // Tied to the view lifecycle, so back presses navigate up only while this screen's view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        setupBottomNav()
        setupToolbar()
        animation()
    }

    private fun getDataPost(): ChangePasswordPost {
        // If no id is stored, the !! at the return throws a NullPointerException.
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val oldPass = binding.oldPass.text.toString()
        val newPass = binding.newPass.text.toString()
        val confPass = binding.confPass.text.toString()

        return ChangePasswordPost(confPass, newPass, oldPass, idSiswa!!)
    }

    /**
     * Loading is applied on every state. A state carrying both success and error runs both, and
     * success also navigates up.
     */
    private fun handleState(viewState: ChangePasswordState) {
        with(viewState){
            toggleLoading(viewState.loading)
            if (viewState.success != null)
                showSuccess(viewState.success)

            if (viewState.error != null)
                showError(viewState.error)
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Ubah Password" // Initial title
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }

        // Hidden because this screen shows its own toolbar inside its layout.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav(){
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    /**
     * Hides the keyboard first so the Snackbar is not covered, then styles it with a custom
     * background and red 18sp text.
     */
    fun onError(view: View, text: String) {
        activity?.hideSoftKeyboard()
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).setAction("Action", null)
        snackbar.setActionTextColor(Color.BLUE)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundResource(R.drawable.theme8_shadoe)
        val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setTextColor(Color.RED)
        textView.textSize = 18f
        snackbar.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // Raises the overlay above its siblings so it covers the form.
            binding.loading.root.bringToFront()
        } else binding.loading.root.visibility = View.GONE

    }

    private fun showError(error: String?) {
        // Only reached from handleState after a null check, so the !! holds there.
        onError(binding.root, error!!)
        Log.e(LoginFragment.TAG, error)
    }

    private fun showSuccess(data: String?) {
        requireActivity().longToast(data)
        navController?.navigateUp()
    }

    private fun animation(){
        binding.container.visibility = View.GONE

        // The 50 ms delay lets the container be hidden first, then fall into view.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.visibility = View.VISIBLE
            binding.container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
    }
}
