/*
 * Runs the app's main screen and applies server-driven state to it. On create and on every resume
 * it reads the stored student id and depUrl from the default shared preferences and points the
 * REST repositories at that URL. After a one-second delay it asks MainViewModel for data, but only
 * while the locally saved school config still has the same dep_url. The view model's LiveData
 * feeds handleState, which passes each non-null part of MainState to the loading overlay, the
 * force update or logout dialogs, the email prompts, the survey prompt, a success restart or an
 * error toast. The Firebase messaging token is cached under fcmTokenNew and sent to the server
 * when it differs from fcmTokenOld. Every popup shares the dialogPop counter, so at most one of
 * them is on screen at a time.
 */
package com.allaro.view

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.allaro.BaseApplication
import com.allaro.R
import com.allaro.base.Theme8BaseActivity
import com.allaro.databinding.ActivityMainBinding
import com.allaro.databinding.SsDialogSurveyBinding
import com.allaro.databinding.SsEmailCheckDialogBinding
import com.allaro.databinding.SsEmailVerifDialogBinding
import com.allaro.databinding.SsForceLogoutDialogBinding
import com.allaro.databinding.SsForceUpdateDialogBinding
import com.allaro.helpers.Permission
import com.allaro.models.SchoolConfig
import com.allaro.models.post.ForcePost
import com.allaro.models.response.ForceResponse
import com.allaro.models.response.SurveyResponse
import com.allaro.repository.FcmTokenRepository
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.SettingRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.services.sqliteservices.AppDatabase
import com.allaro.utils.longToast
import com.allaro.utils.PermissionCheckUtil
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.survey.SurveyActivity

class MainActivity : Theme8BaseActivity() {


    /**
     * Gate shared by all popups. Each show method displays its dialog only while this is 0 and
     * then sets it to 1. Every dialog's dismiss listener puts it back to 0, and showData also
     * checks it before offering the update dialog.
     */
    private var dialogPop = 0

    private var navController: NavController? = null

    /**
     * Local database used only for schoolConfigDao().findByIdSiswa lookups. Those lookups check
     * whether the saved config still matches the stored depUrl before any server call is
     * scheduled.
     */
    val db = AppDatabase(this)
    private lateinit var sharedPref : SharedPreferences
    /**
     * Single editor kept for the activity's lifetime. setupFCM writes the fresh token through it
     * with apply, which persists asynchronously.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Set to true after the first update dialog and not reset anywhere in this class. Later
     * force-update states in the same activity instance therefore skip the dialog. showSuccess
     * builds a new instance, where it starts false again.
     */
    private var alreadyRemind : Boolean = false

    private lateinit var binding: ActivityMainBinding
    private lateinit var vm: MainViewModel

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the popup gate for a newly created activity.
        dialogPop = 0
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize preferences and Firebase
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        editor = sharedPref.edit()
        // Either value may be null on a fresh install. Each branch below checks them with
        // isNullOrBlank before use.
        val baseUrl = sharedPref.getString("depUrl", null)
        val idsiswa = sharedPref.getString("idSiswa", null)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)


        // Wires the view model to the singleton repositories. ViewModelProvider reuses the
        // existing MainViewModel across configuration changes instead of calling the factory
        // again.
        val factory = MainVmFactory(
            SettingRepository.instance,
            FcmTokenRepository.instance,
            StudentProfileRepository.instance,
            SchoolConfigRepository.instance
        )

        // Safely initialize NavController
        try {
            // findNavController throws when no NavController is attached to that id. The error is
            // logged and navController stays null, so later code must not assume it is set.
            navController = findNavController(R.id.nav_host_fragment)
        } catch (e: Exception) {
            Log.e("MainActivity", "Failed to initialize NavController: ${e.message}")
        }

        vm = ViewModelProvider(this, factory)[MainViewModel::class.java]
        // Observation is tied to this activity's lifecycle. handleState receives each emitted
        // MainState only while the activity is at least started.
        vm.viewState.observe(this, ::handleState)

        // The fetch goes out only if dep_url in the saved school config equals the stored depUrl.
        // Both values are captured now, before the delay. If both are null, as with no config row
        // and no depUrl, the equality still holds and getData is called.
        if (!idsiswa.isNullOrBlank()) {
            val sc = db.schoolConfigDao().findByIdSiswa(idsiswa)
            val newDependURL = sc?.dep_url
            Handler(Looper.getMainLooper()).postDelayed({
                if (baseUrl == newDependURL) {
                    vm.getData(idsiswa,this)
                }
            }, 1000)
        }

        // The token task's listener runs later on the main thread, so it cannot update fcmTokenNew
        // before the reads just below. A newly fetched token is therefore compared and sent only
        // on a later onCreate or onResume.
        this.setupFCM()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            doRequestPermission()
        }

        // ANDROID_ID is sent to the server together with the token in saveToken.
        val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val currToken = sharedPref.getString("fcmTokenNew", null)
        val oldToken = sharedPref.getString("fcmTokenOld", null)


        Log.d("FCM TOKEN","Current token: $currToken")
        Log.d("FCM TOKEN","Old token: $oldToken")


        // Sends the token only if it is non-blank, differs from fcmTokenOld, a student id exists
        // and the config's dep_url still matches. Example: new "abc", old null and matching URLs
        // schedules saveToken one second later.
        if (currToken != oldToken && !currToken.isNullOrBlank() && !idsiswa.isNullOrBlank()) {
            val scFcm = db.schoolConfigDao().findByIdSiswa(idsiswa)
            val newFcmDependURL = scFcm?.dep_url
            Handler(Looper.getMainLooper()).postDelayed({
                if (baseUrl == newFcmDependURL) {
                    Log.d("FCM TOKEN","Sending updated token to server..." + currToken)
                    vm.saveToken(idsiswa, currToken, androidId, this)
                }
            }, 1000)
        }

        // Initialize the repositories with the stored department URL
        if (!baseUrl.isNullOrBlank()) {
            val newBaseUrl = "$baseUrl/v3/rest/"
            BaseApplication.initRepo(newBaseUrl)
            BaseApplication.initElearningRepo("$baseUrl/v3/rest/ssapi_elearning/")
        }
    }

    /**
     * Asks for notification permission only while it is not granted. Request code 100 and the
     * rationale text are handed to Permission.askForPermission.
     */
    private fun doRequestPermission() {
        // Ask for notification permission only if it is not granted yet
        val permStatus = PermissionChecker.checkSelfPermission(this,
            Manifest.permission.POST_NOTIFICATIONS)
        if (permStatus != PermissionChecker.PERMISSION_GRANTED) {
            Permission.askForPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
                100,
                "Notification access is required to receive important updates from the app. Please enable notification permission for full functionality."
            )
        }
    }
    /**
     * Returns true whenever any value is stored under fcmTokenNew, including an empty string. Only
     * a missing key gives false.
     */
    private fun checkToken():Boolean{
        val newToken = sharedPref.getString("fcmTokenNew",null)
        if (newToken != null) {
            return true        }
        return false
    }

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Fetches the current Firebase token and always overwrites fcmTokenNew with it, even when
     * unchanged. A failed task leaves the stored value as it was and only logs the exception.
     */
    fun setupFCM() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    val currentToken = sharedPref.getString("fcmTokenNew", null)
                    Log.d("FCM TOKEN NEW", "Firebase token: $token")
                    Log.d("FCM TOKEN NEW", "Currently stored token: $currentToken")

                    editor.putString("fcmTokenNew", token)
                    editor.apply()

                    // Log even if tokens are same to debug any persistence issues
                    Log.d("FCM TOKEN NEW", "Token stored in SharedPreferences: $token")

                    if (currentToken != token) {
                        Log.d("FCM TOKEN NEW", "Token changed from stored version")
                    }
                } else {
                    Log.e("FCM TOKEN NEW", "Failed to get token: ${task.exception}")
                }
            }
    }

    /**
     * Public form of the delayed fetch, with the same dep_url check as onCreate. It re-reads
     * preferences if sharedPref is not yet set, and returns without scheduling anything when no
     * student id is stored.
     */
    fun getData(){
        if(!this::sharedPref.isInitialized) {
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        }
        val baseUrl = sharedPref.getString("depUrl", null)
        val idsiswa = sharedPref.getString("idSiswa", null)

        if (idsiswa.isNullOrBlank()) return
        val sc = db.schoolConfigDao().findByIdSiswa(idsiswa)
        val newDependURL = sc?.dep_url
        Handler(Looper.getMainLooper()).postDelayed({
            if (baseUrl == newDependURL) {
                vm.getData(idsiswa, this)
            }
        }, 1000)
    }

    /**
     * Dispatches one state in a fixed order: loading, data, email, survey, success, error. One
     * state can trigger several handlers, but the dialogPop gate lets only the first dialog show.
     * For example, if data opens the logout dialog, an email prompt in the same state is skipped.
     */
    private fun handleState(
        viewState: MainState?
    ) {
        viewState?.let {
            viewState.loading.let {
                toggleLoading(it)
            }
            viewState.data?.let {
                showData(it)
            }

            viewState.email?.let {
                showEmail(it)
            }


            viewState.survey?.let {
                showSurvey(it)
            }
            viewState.success?.let {
                showSuccess(it)
            }
            viewState.error?.let {
                showError(it)
            }


        }
    }

    /**
     * Restarts the screen by finishing this instance and starting a fresh MainActivity. All
     * per-instance flags such as alreadyRemind and dialogPop begin again with their initial
     * values.
     */
    private fun showSuccess(successMsg: String) {
        toast(this, successMsg)
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.visibility = View.VISIBLE
            // Raises the overlay above its sibling views so it covers content added after it.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }



    /**
     * Reads the destination from the NavController found through nav_menu_fragment; it is null if
     * that view is missing. Prompts are suppressed while on personalFragment, where both dialog
     * buttons navigate. With "n" nothing is shown; an unlinked email gets the link dialog; a
     * linked but unverified one gets the verify dialog; a verified one gets nothing.
     */
    private fun showEmail(data :SchoolConfig){
        val currentDestination = findViewById<View>(R.id.nav_menu_fragment)?.findNavController()?.currentDestination?.id

        if (data.dep_force_siswa_email_verified == "n") return

        // First check email availability
        if (!data.is_available_siswa_email) {
            // Email not linked
            if (currentDestination != R.id.personalFragment) {
                showDialogEmail(data)
            }
            return
        }

        // Email is available, now check verification status
        if (!data.is_verified_siswa_email) {
            // Email linked but not verified
            if (currentDestination != R.id.personalFragment) {
                showDialogVerifEmail(data)
            }
            return
        }
    }

    private fun showData(
        data : ForceResponse
    ) {


        // With neither flag set there is nothing to enforce. A false flag is treated the same as
        // null here, since the later checks test for == true.
        if(data.android_force_logout==null &&
            data.android_force_update==null){
            return
        }
        if (data.android_force_update==true){ //force update is checked before force logout
            // A missing latest version code ends handling here. Even an active force logout in the
            // same response is ignored.
            if(data.android_latest_version_code==null){
                return
            }
            // Only codes above 20707 lead to the update dialog. Example: 20800 with a non-blank
            // store URL opens it, while 20707 falls to the else branch and only a force logout can
            // apply. The !! cannot fail because null returned above.
            if(data.android_latest_version_code!! > 20707){ //if the current version is lower than the latest version code, update.
                // Without a store URL the update cannot be offered, so a force logout with a
                // non-blank reason is shown instead.
                if(data.android_url_gplay.isNullOrBlank()){
                    if(data.android_force_logout==true){
                        if(data.android_force_logout_reason.isNullOrBlank()){
                            return
                        }
                        showDialogLogout(data)
                    }
                    return
                }
                //alreadyRemind is if the dialog already appear in the time, dont call it for the 2nd time
                if(!alreadyRemind && dialogPop == 0) {
                    showDialogUpdate(data)
                    alreadyRemind = true
                }
                return
            }
            else{
                if(data.android_force_logout==true){
                    if(data.android_force_logout_reason.isNullOrBlank()){
                        return
                    }
                    showDialogLogout(data)
                }
                return
            }

        }

        // Reached when force update is null or false. A logout dialog needs a non-blank reason,
        // because that text is the dialog's message.
        if(data.android_force_logout==true){
            if(data.android_force_logout_reason.isNullOrBlank()){
                return
            }
            showDialogLogout(data)
        }




    }

    /**
     * Only the first item is used, and an empty list shows nothing. The dialog is built even if
     * another popup is open, but it is not shown then.
     */
    private fun showSurvey(
        data: List<SurveyResponse.DataSurvey.ItemSurvey>
    ) {
        val idSiswa = sharedPref.getString("idSiswa", null)



        Log.d("data", data.toString())
        Log.d("data", data.size.toString())

        var dialog: Dialog
        if (data.size >0){
            dialog = Dialog(this)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = SsDialogSurveyBinding.bind(
                LayoutInflater.from(this)
                    .inflate(R.layout.ss_dialog_survey, null, false)
            )
            dialog.setContentView(binding.root)
            // 90% of the screen width, e.g. 1080 px gives 972 px. The height wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            binding.btnSuccess.setOnClickListener{
                dialog.dismiss()
                val surveyIntent = Intent(applicationContext, SurveyActivity::class.java)
                // Opens the survey with the first item's id and form URL. The dialog is dismissed
                // first, which resets dialogPop.
                surveyIntent.putExtra("id_survey", data[0].survey_id)
                surveyIntent.putExtra("url", data[0].survey_form_url)
                startActivity(surveyIntent)
            }
            binding.ivCloseDialog.setOnClickListener {
                // The dismissal is reported to the server only when both the student id and the
                // survey id are present. The dialog closes either way.
                if (!idSiswa.isNullOrBlank() &&
                    (!data[0].survey_id.isNullOrBlank())
                )  {
                    vm.dissmissSurvey(idSiswa, data[0].survey_id, this)
                }
                dialog.dismiss()
            }


            dialog.setOnDismissListener {
                dialogPop = 0
            }

            if (dialogPop == 0) {
                dialogPop += 1
                Log.d("surveypop", dialogPop.toString())
                dialog.show()
            }
        }
    }

    /**
     * Cannot be closed with back or an outside tap. The confirm button opens android_url_gplay
     * with ACTION_VIEW, and the cancel button just closes the dialog.
     */
    private fun showDialogUpdate(data : ForceResponse){
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = SsForceUpdateDialogBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.ss_force_update_dialog, null, false)
        )
        dialog.setContentView(binding.root)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.btnSuccess.setOnClickListener{
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.android_url_gplay))
            startActivity(intent)
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            dialogPop = 0
        }

        if (dialogPop == 0) {
            dialogPop += 1
            dialog.show()
        }


    }

    private fun showDialogLogout(data : ForceResponse){
        // Re-reads preferences so the student id is current when the dialog is built. It is
        // captured once here, not when the button is pressed.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val idSiswa = sharedPref.getString("idSiswa", null)
        val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)

        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val binding = SsForceLogoutDialogBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.ss_force_logout_dialog, null, false)
        )


        dialog.setContentView(binding.root)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.textDialog.text = data.android_force_logout_reason
        binding.btnSuccess.setOnClickListener{
            // With no stored student id the tap does nothing, and the non-cancelable dialog stays
            // open. Otherwise the logout request's outcome comes back through viewState.
            if(idSiswa.isNullOrBlank()) return@setOnClickListener
            dialog.dismiss()
            val post = ForcePost(idSiswa)
            vm.postLogout(post, androidId, this)
        }

        dialog.setOnDismissListener {
            dialogPop = 0
        }

        if (dialogPop == 0) {
            dialogPop += 1
            dialog.show()
        }
    }

    /**
     * Close behaviour depends on dep_force_siswa_email_verified. With "o" the close icon is shown
     * and dismisses the dialog. With "y" the icon is hidden and back or outside taps are ignored.
     * Any other value keeps the layout's icon visibility and the default cancelable dialog.
     */
    private fun showDialogEmail(data :SchoolConfig){
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = SsEmailCheckDialogBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.ss_email_check_dialog, null, false)
        )

        dialog.setContentView(binding.root)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)



        if(data.dep_force_siswa_email_verified == "o"){

            binding.ivCloseDialog.visibility = View.VISIBLE
            binding.ivCloseDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
        else if(data.dep_force_siswa_email_verified == "y" ){
                binding.ivCloseDialog.visibility = View.GONE
              dialog.setCancelable(false)
              dialog.setCanceledOnTouchOutside(false)
        }

        binding.btnSuccess.setOnClickListener {
            // The activity-scoped SharedViewModel is the same instance that fragments get when
            // they use this activity as owner. The request to open the personal screen reaches
            // them through it.
            val sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
            sharedViewModel.triggerNavigateToPersonal()
            dialog.dismiss()
        }




        dialog.setOnDismissListener {
            dialogPop = 0
        }

        if (dialogPop == 0) {
            dialogPop += 1
            dialog.show()
        }
    }

    /**
     * Same close rules and button action as showDialogEmail, with the layout that asks the user to
     * verify a linked email.
     */
    private fun showDialogVerifEmail(data : SchoolConfig){
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = SsEmailVerifDialogBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.ss_email_verif_dialog, null, false)
        )
        dialog.setContentView(binding.root)
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        if(data.dep_force_siswa_email_verified == "o"){
            binding.ivCloseDialog.visibility = View.VISIBLE
            binding.ivCloseDialog.setOnClickListener {
                dialog.dismiss()
            }
        }
            else if(data.dep_force_siswa_email_verified == "y" ){
              binding.ivCloseDialog.visibility = View.GONE
              dialog.setCancelable(false)
              dialog.setCanceledOnTouchOutside(false)
        }

        binding.btnSuccess.setOnClickListener {
            val sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
            sharedViewModel.triggerNavigateToPersonal()
            dialog.dismiss()
        }



        dialog.setOnDismissListener {
            dialogPop = 0
        }

        if (dialogPop == 0) {
            dialogPop += 1
            dialog.show()
        }
    }

    /**
     * Repeats onCreate's repository setup, delayed fetch and token check on every resume. On a
     * fresh launch, onCreate and onResume each schedule the fetch, and the token send when its
     * conditions hold.
     */
    override fun onResume() {
        super.onResume()

        // Safe SharedPreferences access
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this)

        // getString throws ClassCastException if the key holds a non-String value. Such a value is
        // logged and treated as absent.
        val idsiswa: String? = try {
            sharedPref.getString("idSiswa", null)
        } catch (e: Exception) {
            Log.e("MainActivity", "Error reading idSiswa from SharedPreferences", e)
            null
        }

        val baseUrl: String? = try {
            sharedPref.getString("depUrl", null)
        } catch (e: Exception) {
            Log.e("MainActivity", "Error reading depUrl from SharedPreferences", e)
            null
        }

        // Update base URL safely
        if (!baseUrl.isNullOrBlank()) {
            val newBaseUrl = "$baseUrl/v3/rest/"
            BaseApplication.initRepo(newBaseUrl)
            BaseApplication.initElearningRepo("$baseUrl/v3/rest/ssapi_elearning/")
        }

        // Handle data fetching
        if (!idsiswa.isNullOrBlank()) {
            val sc = db.schoolConfigDao().findByIdSiswa(idsiswa)
            val newDependURL = sc?.dep_url

            Handler(Looper.getMainLooper()).postDelayed({
                if (baseUrl == newDependURL) {
                    vm.getData(idsiswa, this)
                }
            }, 1000)
        }

        // Setup FCM
        setupFCM()

        // Handle FCM token
        val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val currToken: String? = sharedPref.getString("fcmTokenNew", null)
        val oldToken: String? = sharedPref.getString("fcmTokenOld", null)

        // toString turns null into "null", so two missing tokens count as equal. Example: current
        // "abc" and old null differ, while current null and old "abc" also differ but stop at the
        // blank check below.
        if (currToken.toString() != oldToken.toString() && !idsiswa.isNullOrBlank()) {
            if (!currToken.isNullOrBlank()) {
                val scFcm = db.schoolConfigDao().findByIdSiswa(idsiswa)
                val newFcmDependURL = scFcm?.dep_url

                Handler(Looper.getMainLooper()).postDelayed({
                    if (baseUrl == newFcmDependURL) {
                        vm.saveToken(idsiswa, currToken, androidId, this)
                    }
                }, 1000)
            }
        }

        // Check permissions safely
        try {
            // Missing permissions are only logged here; no request is made on resume.
            val missingPermissions = PermissionCheckUtil.checkAppPermissions(this)
            if (missingPermissions.isNotEmpty()) {
                Log.d("MainActivity", "Missing permissions on resume: $missingPermissions")
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "Error checking permissions on resume: ${e.message}")
        }
    }

    private fun showError(errMsg: String) {
        // Errors use a long toast and leave the screen as it is, unlike the restart after success.
        longToast(this, errMsg)
    }
}
