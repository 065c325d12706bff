/*
 * Shows a student's feedback list. It reads the student id and department code from the default
 * SharedPreferences, asks a FeedbackViewModel (built through a repository-backed factory) for the
 * feedback, and renders each state it emits. An activity-scoped SharedViewModel exposes the menu
 * host's binding, and this screen hides that host's toolbar and bottom navigation. States flow
 * from viewState into handleState, which toggles the loading overlay and either fills the list or
 * shows the empty view, or hides the list and toasts an error.
 */
package com.allaro.view.menu.feedback

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentFeedbackListBinding
import com.allaro.models.response.FeedbackResponse
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.feedback.adapter.FeedbackAdapter

class FeedbackListFragment : Fragment() {

    private var _binding: FragmentFeedbackListBinding? = null
    /**
     * Non-null accessor, valid only once onCreateView has assigned _binding; reading it earlier
     * throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Resolved on first navigation from the activity's nav_menu_fragment host; it is null if no
     * activity is attached at that moment, and navigation calls then do nothing.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    private lateinit var svm: SharedViewModel
    private lateinit var adapter: FeedbackAdapter
    private lateinit var vm: FeedbackViewModel
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Must be set before setupBottomNav and setupToolbar, which read the host binding from it.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val depkode = sharedPreferences.getString("depkode", null)

        // Initialize ViewModel
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        binding.btnFeedback.setOnClickListener {
            val action = FeedbackListFragmentDirections.actionFeedbackListFragmentToFeedbackFormFragment2()
            navController?.navigate(action)
        }

        val studentRepository = StudentProfileRepository.instance
        val factory = FeedbackVmFactory(studentRepository)

        adapter = FeedbackAdapter()

        // These run before the observer is registered, so the adapter is already attached when the
        // first state arrives.
        setupBottomNav()
        setupToolbar()
        setupRv()

        vm = ViewModelProvider(this, factory)[FeedbackViewModel::class.java]
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner){ handleState(it) }

        // The request is sent only when both preference keys exist; otherwise the user gets a
        // toast and the layout stays in its initial state.
        if (idSiswa != null && depkode != null) {
            vm.getFeedback(idSiswa, depkode)
        }else{
            context?.toast("idSiswa / depkode tidak ditemukan")
        }
    }

    /**
     * Every non-null state updates the loading overlay. Data and error are handled independently,
     * so a state carrying both fills the adapter and then hides the list.
     */
    private fun handleState(viewState: FeedbackState?) {
        viewState?.let {
            toggleLoading(it.loading)
            it.data?.let { feedbackResponse ->
                showData(feedbackResponse)
            }
            it.error?.let { error ->
                showError(error)
            }
        }
    }

    /**
     * Only the list is hidden; the empty view is left as it was.
     */
    private fun showError(error: String) {
        binding.rvFeedback.visibility = View.GONE
        context?.toast(error)
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // Raised above sibling views so the overlay is not drawn beneath the list.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun showData(feedbackResponse: FeedbackResponse) {
        val feedbackList = feedbackResponse.data.data_feedback

        adapter.updateData(feedbackList)

        // Decided after updateData. For example, three items show the toolbar add icon and the
        // scroll view, while zero items hide the scroll view and show the empty view.
        if (adapter.itemCount > 0) {
            binding.mToolbar.menuItem.visibility = View.VISIBLE
            binding.mToolbar.menuItem.setImageResource(R.drawable.theme8_ic_add)
            binding.mToolbar.menuItem.contentDescription = "Tambah"
            binding.mToolbar.menuItem.setOnClickListener {
                val action = FeedbackListFragmentDirections.actionFeedbackListFragmentToFeedbackFormFragment2()
                navController?.navigate(action)
            }
            binding.scrollView.visibility = View.VISIBLE
        } else {
            binding.scrollView.visibility = View.GONE
            binding.emptyRv.visibility = View.VISIBLE
            // Replaces the listener set in onViewCreated with one that does the same thing.
            binding.btnFeedback.setOnClickListener {
                val action =
                    FeedbackListFragmentDirections.actionFeedbackListFragmentToFeedbackFormFragment2()
                navController?.navigate(action)
            }
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Masukan"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }

        // Hidden because this screen supplies its own toolbar title and back button.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupRv() {
        binding.rvFeedback.adapter = adapter
        binding.rvFeedback.setVerticalLayout()
        binding.rvFeedback.rvItemAnimation()
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

}
