/*
 * Shows one notification received as a navigation argument and marks it read through a view model.
 * While it is open, it hides the host activity's toolbar and bottom navigation. An error in the
 * view model's state hides the content and shows a toast. The content starts hidden and falls into
 * view after a 100 ms delay. svm must be assigned before setupToolbar and setupBottomNav, because
 * both read it.
 */
package com.allaro.view.menu.notificationDetail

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
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentNotificationDetailBinding
import com.allaro.models.response.NotificationResponse
import com.allaro.repository.NotificationRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class NotificationDetailFragment : Fragment() {

    /**
     * This holds a value only between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentNotificationDetailBinding? = null
    private lateinit var svm: SharedViewModel
    private lateinit var vm: NotificationDetailViewModel

    /**
     * Resolved at first use from the activity's menu host; it is null when the fragment has no
     * activity.
     */
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        _binding = FragmentNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the back callback is removed along with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        // Activity-scoped, so this is the same instance the host uses, and it exposes the host's
        // binding.
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        // The notification arrives complete in the arguments, so the screen is filled before any
        // response from the repository.
        val data = NotificationDetailFragmentArgs.fromBundle(requireArguments()).notification
        setup(data)

        val factory = NotificationVmFactory(NotificationRepository.instance)
        val viewModel = ViewModelProvider(this, factory)[NotificationDetailViewModel::class.java]

        viewModel.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // The arguments are read a second time for the id; !! throws if the notification has no
        // notif_id.
        viewModel.readNotification(NotificationDetailFragmentArgs.fromBundle(requireArguments()).notification.notif_id!!)

        vm = viewModel

        setupToolbar()
        setupBottomNav()
        animation()
    }

    private fun setup(notification: NotificationResponse) {
        binding.tvTitle.text = notification.notif_title
        binding.tvDate.text = notification.notif_created
        binding.tvContent.text = notification.notif_content
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Detail Pemberitahuan"

        binding.mToolbar.navigateUp.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                navController?.navigateUp()
            }
        }

        // The host toolbar is hidden because this layout shows its own toolbar with an up button.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun handleState(viewState: NotificationDetailState?) {
        // Only the error field is acted on; a null state, or a state without an error, changes
        // nothing.
        viewState?.error?.let {
            showError(it)
        }
    }

    private fun showError(error: String) {
        binding.container.visibility = View.GONE
        context?.toast(error)
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun animation() {
        // Hiding the content first lets the fall-down animation start from an empty screen when
        // the delayed block makes it visible.
        binding.container.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.apply {
                visibility = View.VISIBLE
                startAnimation(AnimationUtils.loadAnimation(this@NotificationDetailFragment.context, R.anim.theme8_item_anim_fall_down))
            }
        }, 100)
    }
}
