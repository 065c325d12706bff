/*
 * Shows a school report screen that downloads a file through the system DownloadManager and
 * reports its progress as toasts. On view creation it hides the host's toolbar and bottom
 * navigation through the activity-scoped SharedViewModel, asks for a storage or media permission
 * depending on the API level, and registers a notification channel. A tap on the download button
 * enqueues the file and starts a background thread that polls its status and reports into
 * SchoolReportViewModel. That view model's viewState LiveData is observed here and turned into
 * toasts. vm and svm must be assigned in onViewCreated before any download tap or toolbar setup
 * uses them.
 */
package com.allaro.view.menu.homeMenu.schoolReport

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.allaro.R
import com.allaro.databinding.FragmentSchoolReportBinding
import com.allaro.helpers.Permission
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel

class SchoolReportFragment : Fragment() {

    private var _binding: FragmentSchoolReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first use and cached, so if the fragment has no activity at that moment, null is
     * kept for good.
     */
    val navController: NavController? by lazy {
        activity?.findNavController(R.id.nav_menu_fragment)
    }
    val TAG = "SchoolReportFragment"
    private var mContext: Context? = null

    private lateinit var vm: SchoolReportViewModel
    private lateinit var svm: SharedViewModel

    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var downloadManager: DownloadManager
    /**
     * Overwritten on each download with the last path segment of the URL.
     */
    private var filename = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentSchoolReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity-scoped, so it is the same instance the host uses; setupToolbar and
        // setupBottomNav read it, so it must be set first.
        svm= ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Below API 30 it asks for WRITE_EXTERNAL_STORAGE, from API 33 it asks for
        // READ_MEDIA_IMAGES, and on API 30 to 32 it asks for nothing; both requests use code 101.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Request legacy external storage permission
            Permission.askForPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 101,
                "Storage access is required to download school reports. Please enable storage permission for full functionality.")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) and above - specific media permissions
                Permission.askForPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES, 101,
                    "Media access is required to download school reports. Please enable media permission for full functionality.")
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        notificationManager = NotificationManagerCompat.from(requireActivity())
        // Channels only exist from API 26; creating one again with the same id on each view
        // creation does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel.
            val name = getString(R.string.progress_notification_channel_name)
            val descriptionText = getString(R.string.progress_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(getString(R.string.proggress_notification_channel_id), name, importance)
            mChannel.description = descriptionText
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.shouldShowLights()
            mChannel.shouldVibrate()
            notificationManager.createNotificationChannel(mChannel)
        }
        setupBottomNav()
        setupToolbar()

        // Scoped to this fragment; the polling thread calls it, so it must be set before any
        // download starts.
        vm = ViewModelProvider(this, SchoolReportVmFactory()).get(SchoolReportViewModel::class.java)
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // Each tap enqueues a new download and starts its own polling thread.
        binding.download.setOnClickListener {
            downloadWithDownloadManager("https://dev.school-portal.example/v3/rapor_k13_sma/rapor_akhir/000014000001/SESSION_TOKEN_PLACEHOLDER/1/18/2/Rapor_Akhir_4066_JOHN-DOE?id_dep=0001000200010004")
        }

    }

    fun downloadWithDownloadManager(url:String) {
        filename = url.substring(url.lastIndexOf("/") + 1)
        val request = DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(url.substring(url.lastIndexOf("/") + 1))
            .setDescription("")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        var msg: String? = ""
        var lastMsg = ""
        // The returned id limits the query below to this one download.
        val downloadID = downloadManager.enqueue(request)
        var query = DownloadManager.Query().setFilterById(downloadID)
        // Poll the download status until it has finished
        Thread(Runnable {
            vm.setProgress("mulai mengunduh...")
            var downloading = true
            while (downloading) {

                val cursor = downloadManager.query(query)
                // An empty cursor means the download row no longer exists, so the loop stops
                // without reporting success or failure.
                if (!cursor.moveToFirst()) { // the download was removed
                    cursor.close()
                    break
                }
                // The status is read again on every pass; pending, running and paused states keep
                // the loop going, and only SUCCESSFUL or FAILED ends it.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    vm.successDownload("unduh sukses")
                    downloading = false
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    vm.errorDownload("unduh gagal")
                    downloading = false
                }
                if (msg != lastMsg) {
                    lastMsg = msg ?: ""
                    Log.d(TAG, lastMsg)
                }
                // Closed on every pass, including the last, so each query's cursor is released.
                cursor.close()
            }
        }).start()
    }

    /**
     * A null state is ignored; otherwise each non-null field is shown in the order error, success,
     * progress, so one state can produce several toasts.
     */
    private fun handleState(viewState: SchoolReportState?) {
        when(viewState) {
            else -> {
                viewState?.let { state ->
                    toggleLoading(state.loading)
                    state.error?.let { error -> showError(error) }
                    state.success?.let { success -> showSuccess(success) }
                    state.progress?.let { progress -> showProgress(progress) }
                }
            }
        }
    }

    /**
     * Shows nothing if the fragment is detached, since context is then null.
     */
    private fun showProgress(progress: String) {
        context?.toast(progress)
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Rapor Sekolah"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // Does nothing if the host has not published its binding, because of the safe calls.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun toggleLoading(loading: Boolean) {
    }

    private fun showError(error: String) {
        context?.toast(error)
    }

    private fun showSuccess(success: String) {
        context?.toast(success)
    }

}
