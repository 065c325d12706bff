/*
 * Hosts the main menu screen: a bottom navigation bar with four items, a side drawer and a toolbar
 * around a navigation host whose controller is looked up on the activity. A tap on a bottom item
 * becomes a navigation action chosen by the current destination. Any destination outside the four
 * main screens hides the bar and toolbar after a delay. The view binding is shared through an
 * activity-scoped SharedViewModel, set in onViewCreated and cleared in onDestroyView. onResume and
 * reinitializeBottomNavigation look up the controller again and reattach the tap listener.
 */
package com.allaro.view.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentMenuHostBinding
import com.allaro.utils.theme3bottomnavigation.BottomNavigation

class MenuHostFragment : Fragment() {

    /**
     * Backing field for the view binding: non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMenuHostBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime, so every binding access
     * must happen while the view exists.
     */
    private val binding get() = _binding!!
    private var selectedItem: TextView? = null
    /**
     * Stays null if the lookup on the activity fails; every navController call uses safe calls, so
     * taps then do nothing instead of crashing.
     */
    private var navController: NavController? = null

    /**
     * Assigned in onViewCreated after the bottom navigation is set up. onDestroyView relies on it
     * having been assigned by then.
     */
    private lateinit var svm: SharedViewModel

    /**
     * Item ids for the bottom navigation models. They are separate from the navigation graph's
     * destination ids, and the click listeners map between the two.
     */
    companion object {
        const val ID_HOME = 1
        const val ID_NOTIFICATION = 2
        const val ID_SETTING = 3
        const val ID_PROFILE = 4
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMenuHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding held by the activity-scoped view model so it does not keep views that
        // are being destroyed. This must run while svm is assigned.
        svm.binding.value = null
        _binding = null
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize NavController with error handling
        try {
            // Activity.findNavController throws if the view is missing or has no NavController
            // attached. The catch logs it and leaves navController null.
            navController = activity?.findNavController(R.id.nav_menu_fragment)
        } catch (e: Exception) {
            Log.e("MenuHostFragment", "Failed to initialize NavController: ${e.message}")
        }

        // Setup bottom navigation and system UI handling
        setupBottomNavigation()
        // Both setup calls read binding only, so they can run before svm is obtained.
        setupSystemUIHandling()

        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Hands this fragment's binding to the activity-scoped view model, which the delayed hide
        // callback below reads back as menuHostBinding.
        svm.setBinding(binding)

        // The two string resources are passed as the open and close accessibility descriptions.
        val drawerToggle = object : ActionBarDrawerToggle(
            requireActivity(), binding.drawerLayout, R.string.orientasi, R.string.ss_laporan
        ) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // Raises the drawer above its siblings on every slide step and requests a new
                // layout, so the drawer draws over the content while it moves.
                binding.drawerLayout.bringChildToFront(drawerView)
                binding.drawerLayout.requestLayout()
            }
        }

        drawerToggle.apply {
            // The animated indicator is turned off and replaced with a fixed menu icon; syncState
            // then applies the drawer's current open or closed state to the toggle.
            isDrawerIndicatorEnabled = false
            setHomeAsUpIndicator(
                ResourcesCompat.getDrawable(resources, R.drawable.them10_ic_menu, requireActivity().theme)
            )
            binding.drawerLayout.addDrawerListener(this)
            syncState()
        }

        // Drawer elevation and scrim
        binding.drawerLayout.apply {
            // With a transparent scrim and zero elevation, an open drawer neither darkens nor
            // shadows the content beside it.
            setScrimColor(android.graphics.Color.TRANSPARENT)
            drawerElevation = 0f
        }

        // Setup toolbar with drawer toggle
        setupToolbar()

        // Listen for navigation destination changes
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            // Hide the bottom navigation and toolbar if we're not on a main fragment
            if (destination.id !in listOf(
                    R.id.homeFragment,
                    R.id.notificationFragment,
                    R.id.settingFragment,
                    R.id.profileFragment,
                )) {
                // Add delay to ensure the fragment is fully loaded before hiding UI elements
                Handler(Looper.getMainLooper()).postDelayed({
                    // The callback fires 500 ms after the change. If the user has moved to another
                    // destination in the meantime, it returns without hiding. For example, going
                    // to personalFragment at 0 ms and back to homeFragment at 300 ms leaves both
                    // views visible at 500 ms.
                    if (navController?.currentDestination != destination) return@postDelayed
                    // Reads the binding through the view model with safe calls, so nothing happens
                    // if the binding was cleared before the delay ran.
                    svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
                    svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
                }, 500)
            }
        }

        // Handle navigation to personal fragment
        svm.navigateToPersonal.observe(viewLifecycleOwner) { shouldNavigate ->
            if (shouldNavigate == true) {
                // The completion call runs only after navigate returns. If navigate throws, the
                // flag is not reset and the failure is only logged.
                try {
                    navController?.navigate(R.id.personalFragment)
                    svm.onNavigateToPersonalComplete()
                } catch (e: Exception) {
                    Log.e("MenuHostFragment", "Failed to navigate to personal fragment: ${e.message}")
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupBottomNavigation() {
        // Adds the four items in display order, each pairing a companion id with an icon and a
        // label.
        binding.bottomNavigation.add(BottomNavigation.Model(ID_HOME, R.drawable.theme3_ic_home, "Beranda"))
        binding.bottomNavigation.add(BottomNavigation.Model(ID_NOTIFICATION, R.drawable.theme3_ic_notification, "Pemberitahuan"))
        binding.bottomNavigation.add(BottomNavigation.Model(ID_SETTING, R.drawable.ic_settings, "Pengaturan"))
        binding.bottomNavigation.add(BottomNavigation.Model(ID_PROFILE, R.drawable.theme3_ic_account, "Profil"))

        binding.bottomNavigation.setOnClickMenuListener { item ->
            Log.d("MenuHostFragment", "Bottom nav clicked: ${item.id}")
            // Read at tap time, so the action reflects where the user is now. It is null if
            // navController is null, which makes every branch a no-op.
            val currentDestId = navController?.currentDestination?.id
            // For each target item, the current destination picks the matching graph action.
            // Tapping Setting while on profileFragment runs
            // action_profileFragment_to_settingFragment. Tapping the item for the current screen,
            // or tapping from any destination outside the four, does nothing.
            when (item.id) {
                ID_HOME -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {   // do nothing
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_homeFragment)

                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_homeFragment)

                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_homeFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        // Navigation exceptions, such as an action id missing from the current
                        // graph, are caught per item and only logged.
                        Log.e("MenuHostFragment", "Navigation to Home error: ${e.message}")
                    }
                }
                ID_NOTIFICATION -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_notificationFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment -> { // do nothing
                            }
                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_notificationFragment)

                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_notificationFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Notification error: ${e.message}")
                    }
                }
                ID_SETTING -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_settingFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_settingFragment)

                            currentDestId == R.id.settingFragment -> { }
                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_settingFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Setting error: ${e.message}")
                    }
                }
                ID_PROFILE -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_profileFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_profileFragment)

                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_profileFragment)

                            currentDestId == R.id.profileFragment -> { }
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Profile error: ${e.message}")
                    }
                }
            }
        }

        // Every branch of this listener is empty, so showing an item triggers no work here.
        binding.bottomNavigation.setOnShowListener {
            when (it.id) {
                ID_HOME -> {}
                ID_NOTIFICATION -> {}
                ID_SETTING -> {}
                ID_PROFILE -> {}
            }
        }
    }

    private fun setupToolbar() {
        // Set up the navigation drawer toggle
        binding.hostToolbar.navigateUp.setImageResource(R.drawable.them10_ic_menu)
        binding.hostToolbar.navigateUp.contentDescription = "Menu"
        // Opens the drawer from the start edge, which is left or right depending on layout
        // direction.
        binding.hostToolbar.navigateUp.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }



    private fun setupSystemUIHandling() {
        // Replacing the view's default inset handling with a listener that returns the insets
        // unchanged means the root does not apply them itself. The insets pass on unconsumed.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
    }

    /**
     * Replaces the listener set in setupBottomNavigation with one that has the same routing. It is
     * public so callers outside the fragment can reattach it. It must run while the view exists,
     * because binding throws otherwise.
     */
    fun setupBottomNavigationClickListener() {
        binding.bottomNavigation.setOnClickMenuListener { item ->
            Log.d("MenuHostFragment", "Bottom nav clicked: ${item.id}")
            
            // Uses whatever navController holds at tap time, including a controller looked up
            // again by onResume or reinitializeBottomNavigation.
            val currentDestId = navController?.currentDestination?.id
            when (item.id) {
                ID_HOME -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {   // do nothing
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_homeFragment)

                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_homeFragment)

                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_homeFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Home error: ${e.message}")
                    }
                }
                ID_NOTIFICATION -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_notificationFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment -> { // do nothing
                            }
                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_notificationFragment)

                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_notificationFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Notification error: ${e.message}")
                    }
                }
                ID_SETTING -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_settingFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_settingFragment)

                            currentDestId == R.id.settingFragment -> { }
                            currentDestId == R.id.profileFragment ->
                                navController?.navigate(R.id.action_profileFragment_to_settingFragment)

                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Setting error: ${e.message}")
                    }
                }
                ID_PROFILE -> {
                    try {
                        if (currentDestId == R.id.homeFragment) {
                            navController?.navigate(R.id.action_homeFragment_to_profileFragment)
                        } else when {
                            currentDestId == R.id.notificationFragment ->
                                navController?.navigate(R.id.action_notificationFragment_to_profileFragment)

                            currentDestId == R.id.settingFragment ->
                                navController?.navigate(R.id.action_settingFragment_to_profileFragment)

                            currentDestId == R.id.profileFragment -> { }
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e("MenuHostFragment", "Navigation to Profile error: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Looks up the controller again and reattaches the tap listener in one step. If the lookup
     * throws, the listener is not reattached. A binding that is already cleared also throws, and
     * the catch only logs both cases.
     */
    fun reinitializeBottomNavigation() {
        try {
            // Reinitialize NavController
            navController = activity?.findNavController(R.id.nav_menu_fragment)

            // Reinitialize click listener directly (same as onResume)
            setupBottomNavigationClickListener()
            // Reached only when both the lookup and the listener setup succeeded.
            Log.d("MenuHostFragment", "Bottom navigation reinitialized after account switch")
        } catch (e: Exception) {
            Log.e("MenuHostFragment", "Failed to reinitialize navigation after account switch: ${e.message}")
        }
    }
    /**
     * Runs on every resume, including the first, which comes after onViewCreated. So the listener
     * from setupBottomNavigation is replaced each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // Reinitialize NavController and click listener like in onViewCreated
        try {
            // Reinitialize NavController
            navController = activity?.findNavController(R.id.nav_menu_fragment)

            // Reinitialize click listener directly (same as onViewCreated)
            setupBottomNavigationClickListener()
            // Logged only after the lookup and the listener reattachment both succeed.
            Log.d("MenuHostFragment", "Bottom navigation re-initialized on resume")
        } catch (e: Exception) {
            Log.e("MenuHostFragment", "Failed to re-initialize navigation on resume: ${e.message}")
        }
    }

    /**
     * Only logs. Listeners and the controller are kept while paused and refreshed again in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        Log.d("MenuHostFragment", "MenuHostFragment paused")
    }
}
