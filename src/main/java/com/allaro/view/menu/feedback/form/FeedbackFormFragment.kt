/*
 * Lets a student write new feedback or edit or delete an existing entry, sending each action
 * through FeedbackFormViewModel and reacting to the state it publishes. onViewCreated reads the
 * navigation arguments and the stored student and department codes, wires the send button and, in
 * edit mode, a delete toolbar item, then observes the view state. handleState routes each emitted
 * state to the loading overlay, showData or a toast, and showData picks the next screen from
 * whether an ID was passed. The delete flag is set by the confirmation dialog before the request,
 * so the success toast can tell deletion from update.
 */
package com.allaro.view.menu.feedback.form

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.allaro.databinding.FragmentFeedbackFormBinding
import com.allaro.models.response.GeneralResponse
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class FeedbackFormFragment : Fragment() {

    private var _binding: FragmentFeedbackFormBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView and throwing
     * afterwards, which is why the delayed animation tasks read _binding directly.
     */
    private val binding get() = _binding!!

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Resolved once, on first use, from the activity's nav host; if the fragment is detached at
     * that moment the cached value stays null and every navigate call becomes a no-op.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    private lateinit var svm: SharedViewModel
    private lateinit var vm: FeedbackFormViewModel
    /**
     * The ID and message arguments are checked against the literal text "null" as well as null and
     * empty.
     */
    private var feedbackId: String? = null
    private var feedbackMessage: String? = null
    private var feedbackDate: String? = null
    /**
     * Becomes "yes" only after the user confirms deletion; showData reads it to choose the success
     * message, and nothing here sets it back to "no".
     */
    private var delete: String = "no"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        feedbackId = FeedbackFormFragmentArgs.fromBundle(requireArguments()).feedbackID
        feedbackMessage = FeedbackFormFragmentArgs.fromBundle(requireArguments()).feedbackMessage
        feedbackDate = FeedbackFormFragmentArgs.fromBundle(requireArguments()).feedbackDate

        // If either stored value is missing or empty, no create, update or delete request is sent.
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val depKode = sharedPreferences.getString("depkode", null)

        val repository = StudentProfileRepository.instance
        val factory = FeedbackFormVmFactory(repository)

        binding.sendBtn.setOnClickListener {
            val action =
                FeedbackFormFragmentDirections.actionFeedbackFormFragment2ToFeedbackFinishPageFragment()
            navController?.navigate(action)
        }

        vm = ViewModelProvider(this, factory).get(FeedbackFormViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so this
        // observer never reaches a cleared binding.
        vm.getViewState().observe(viewLifecycleOwner, {
            handleState(it)
        })


        // A message argument means an existing entry is open: its text is prefilled and a delete
        // icon appears in the toolbar.
        if (!feedbackMessage.isNullOrEmpty() && feedbackMessage != "null") {
            binding.pFeedBack.setText(feedbackMessage)
            binding.mToolbar.menuItem.visibility = View.VISIBLE
            binding.mToolbar.menuItem.setImageResource(R.drawable.ic_baseline_delete_24)
            binding.mToolbar.menuItem.contentDescription = "Hapus"
            binding.mToolbar.menuItem.setOnClickListener {
                if (!idSiswa.isNullOrEmpty() && !depKode.isNullOrEmpty()) {
                    // Deletion needs both codes and a real ID; without them a tap on the icon does
                    // nothing and no dialog opens.
                    if (!feedbackId.isNullOrEmpty() && feedbackId != "null") {

                        val dialogBuilder = AlertDialog.Builder(context)
                        dialogBuilder.setTitle("Hapus")
                        dialogBuilder.setMessage("Apakah kamu ingin menghapus masukan ini ?")

                        // The flag is set before the request goes out so that, when the success
                        // state arrives, showData shows the deletion message rather than the
                        // update one.
                        dialogBuilder.setPositiveButton("Ya") { dialog: DialogInterface, _: Int ->
                            delete = "yes"

                            vm.deleteFeedback(
                                idSiswa,
                                depKode,
                                feedbackId.toString(),
                            )
                            dialog.dismiss()
                        }

                        dialogBuilder.setNegativeButton("Tidak") { dialog, _ ->
                            dialog.dismiss()
                        }

                        val dialog = dialogBuilder.create()
                        dialog.show()
                    }
                }
            }
        }

        setupBottomNav()
        setupToolbar()
        animation()

        // Sends the current text as an update when an ID was passed and as a new entry otherwise;
        // with a missing code the tap sends nothing.
        binding.sendBtn.setOnClickListener {

            val message = binding.pFeedBack.text.toString()

            if (!feedbackId.isNullOrEmpty() && feedbackId != "null") {
                if (!idSiswa.isNullOrEmpty() && !depKode.isNullOrEmpty()) {
                    vm.updateFeedback(
                        idSiswa,
                        depKode,
                        feedbackId.toString(),
                        message,
                    )
                }
            } else {
                if (!idSiswa.isNullOrEmpty() && !depKode.isNullOrEmpty()) {
                    vm.createFeedback(
                        idSiswa,
                        depKode,
                        message
                    )
                }
            }
        }
    }

    /**
     * One state can carry loading, data and error at once; each present part is handled in that
     * order, and a null state is ignored.
     */
    private fun handleState(viewState: FeedbackFormState?) {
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

    private fun showData(data: GeneralResponse) {
        // A null error field counts as success; with the flag set to true nothing happens here.
        if (data.error != true) {
            // With an ID (edit or delete) the form closes back to the previous screen and a toast
            // confirms; without one, a newly created entry leads to the finish page.
            if (!feedbackId.isNullOrEmpty() && feedbackId != "null") {
                navController?.navigateUp()
                if (delete == "yes") {
                    context?.toast("data telah berhasil di hapus")
                } else {
                    context?.toast("data telah berhasil di ubah")
                }
            } else {
                val action =
                    FeedbackFormFragmentDirections.actionFeedbackFormFragment2ToFeedbackFinishPageFragment()
                navController?.navigate(action)
            }
        }
    }

    private fun showError(error: String) {
        context?.toast(error)
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // bringToFront raises the overlay above its sibling views so it covers the form while
            // a request runs.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Beri Masukan"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // This screen draws its own toolbar, so the host's is hidden; the call chain skips it when
        // the host binding is null.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE

    }

    private fun animation() {
        // Registered with viewLifecycleOwner so the callback goes away with the view; back then
        // navigates up in the menu graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        // Both containers start hidden and appear only when their animation starts, 50 ms and 100
        // ms later, giving a staggered entrance.
        binding.container1.visibility = View.GONE
        binding.container2.visibility = View.GONE

        // The posted task runs on the main thread and is not cancelled in onDestroyView.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container1.visibility = View.VISIBLE
            binding.container1.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 50)

        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container2.visibility = View.VISIBLE
            binding.container2.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.theme8_item_anim_fall_down
                )
            )
        }, 100)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, and the pending animation tasks find _binding null
        // and skip their work.
        _binding = null
    }
}
