/*
 * Start screen that waits half a second, then sends the user to one of three destinations based on
 * two flags in the default SharedPreferences. The walkthrough flag takes precedence over depAuth,
 * and with neither set the login screen is shown. Navigation goes through the activity-level
 * NavController found by the nav_host_fragment id, using the generated direction factories.
 */
package com.allaro.view.splash

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R

class SplashFragment : Fragment() {

    private lateinit var sharedPreference: SharedPreferences
    lateinit var handler: Handler

    /**
     * Lazy, so the lookup first runs inside the delayed callback; it is null if the fragment has
     * no activity then, and the safe calls skip navigation.
     */
    val mainNavController: NavController? by lazy {
        activity?.findNavController(R.id.nav_host_fragment)
    }

    companion object {
        val TAG = "SplashFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreference = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // Defaults to true, so a device with no stored value starts at the walkthrough.
        val walkthrough = sharedPreference.getBoolean("walkthrough", true)
        val depAuth = sharedPreference.getBoolean("depAuth", false)

        // Posted to the main looper, so navigate runs on the UI thread 500 ms after the view is
        // created.
        Handler(Looper.getMainLooper()).postDelayed({
            if(walkthrough) {
                val action =
                    SplashFragmentDirections.actionSplashFragmentToWalkthroughFragment()
                mainNavController?.navigate(action)
            } else if(depAuth) {
                val action =
                    SplashFragmentDirections.actionSplashFragmentToMenuHostFragment()
                mainNavController?.navigate(action)
            } else {
                val action =
                    SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                mainNavController?.navigate(action)
            }
        }, 500)
    }

}
