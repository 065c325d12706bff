/*
 * Shows the screen that follows a finished feedback flow. It inflates a view binding, blocks the
 * system back press while the view exists, and sends the user to the home destination with
 * multipleAcc set to true when the button is tapped.
 */
package com.allaro.view.menu.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentFeedbackFinishPageBinding
import com.allaro.view.menu.SharedViewModel

class FeedbackFinishPageFragment : Fragment() {
    private var _binding: FragmentFeedbackFinishPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var svm: SharedViewModel? = null
    /**
     * Looked up once, on first use. If the fragment has no activity then, null is cached and later
     * taps do nothing.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedbackFinishPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handle system back button
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}

        binding.btnBackToHome.setOnClickListener {
            val action =
                FeedbackFinishPageFragmentDirections.actionFeedbackFinishPageFragmentToHomeFragment(
                    multipleAcc = true
                )
            navController?.navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        _binding = null
    }
}
