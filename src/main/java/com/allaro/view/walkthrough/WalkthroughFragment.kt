/*
 * Shows a three-page image walkthrough with a subheading that follows the selected page, plus a
 * get-started button that leads to the login screen. onViewCreated loads the default shared
 * preferences and the activity-scoped SharedViewModel, wires the pager adapter and its page
 * listener, then fills the headings and shows the button. Pressing the button runs setupFCM, which
 * requests the messaging token and, one second later, sets the "walkthrough" preference to false
 * and navigates to login. The view binding exists only between onCreateView and onDestroyView.
 */
package com.allaro.view.walkthrough

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import com.allaro.R
import com.allaro.databinding.FragmentWtBinding
import com.allaro.databinding.Theme8ItemWalkBinding
import com.allaro.utils.loadImageFromResources
import com.allaro.view.menu.SharedViewModel

class WalkthroughFragment : Fragment() {
    private var _binding: FragmentWtBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var svm : SharedViewModel
    private lateinit var sharedPref : SharedPreferences
    /**
     * One editor, created in onViewCreated, is shared by the token callbacks and the delayed
     * navigation block; each apply writes whatever has been put on it so far.
     */
    private lateinit var editor : SharedPreferences.Editor

    /**
     * One subheading per pager page; it must hold as many entries as the adapter has images,
     * because both are indexed by the same page number.
     */
    var mHeading = arrayOf("Rasakan mudahnya pembayaran sekolah melalui beberapa pilihan channel pembayaran yang dapat di lakukan dimanapun dan kapanpun",
        "Lihat kembali bukti pembayaran anda dengan mudah melalui laporan pembayaran",
        "Pantau kehadiran putra-putri anda di sekolah melalui pemberitahuan aplikasi dan halaman data absensi")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        editor = sharedPref.edit()
        setupWt()
        binding.tvHeading.text = "Selamat Datang di \n"+getString(R.string.app_name)
        // Set here for the first page, because onPageSelected fires only on later page changes.
        binding.tvSubHeading.text = mHeading[binding.vpWalkthough.realItem]
        btnVisible()
    }

    /**
     * Resolved on first use from the activity's nav host; it is null if the fragment has no
     * activity at that moment.
     */
    val fragmentNavController: NavController? by lazy {
        activity?.findNavController(R.id.nav_host_fragment)
    }

    fun setupFCM(){
        // Request the FCM token several times and store each result
        for (i in 0..4){
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    editor.putString("fcmTokenNew", token)
                    editor.apply()
                    Log.d("token", token.toString())
                }
            }
        }
        // The delay does not wait for the token requests, so login can open before any token has
        // been stored.
        Handler(Looper.getMainLooper()).postDelayed({
            editor.putBoolean("walkthrough", false)
            editor.apply()
            val action = WalkthroughFragmentDirections.actionWalkthroughFragmentToLoginFragment()
            // Navigating with an action the current destination does not define throws, so this
            // check lets a repeated tap's delayed block do nothing once login is already showing.
            if (fragmentNavController?.currentDestination?.id == R.id.walkthroughFragment) fragmentNavController?.navigate(action)
        },1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later use of binding will
        // throw.
        _binding = null
    }

    private fun btnVisible(){
        binding.btnGetStarted.visibility = View.VISIBLE
        binding.btnGetStarted.setOnClickListener { setupFCM() }
    }

    private fun setupWt(){
        val adapter = WalkAdapter()
        binding.vpWalkthough.adapter = adapter
        binding.vpWalkthough.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var page2 = false
            var page3 = false
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Uses the pager's realItem, not the position argument, to pick the text.
                binding.tvSubHeading.text = mHeading[binding.vpWalkthough.realItem]
            }
        })
    }

    inner class WalkAdapter : PagerAdapter(){
        /**
         * getCount returns this size, so every position the pager passes is a valid index here.
         */
        private val mImg = arrayOf(R.drawable.walk_1,R.drawable.walk_2,R.drawable.walk_3)
        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.theme8_item_walk,parent,false)
            val binding = Theme8ItemWalkBinding.bind(view)
            // This local binding belongs to the inflated page and shadows the fragment's binding.
            binding.imgWalk2.loadImageFromResources(requireContext(),mImg[position])
            // The adapter must attach the page itself; the returned view is the page key that
            // isViewFromObject compares and destroyItem removes.
            parent.addView(view)

            return view
        }

        override fun destroyItem(parent: ViewGroup, position: Int, item: Any) {
            parent.removeView(item as View)
        }

        override fun getCount(): Int {
            return mImg.size
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }
    }
}
