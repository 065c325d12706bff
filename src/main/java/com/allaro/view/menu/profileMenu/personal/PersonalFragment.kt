/*
 * Shows a student's personal profile as an editable form, checks the edits and sends them through
 * PersonalViewModel, and also runs the email-verification prompts. onViewCreated reads the student
 * id from default shared preferences, creates the view model and observes its viewState.
 * handleState then passes each non-null part of a state to its own renderer: showData fills the
 * form and the toolbar, showConfig sets the email-verification widgets and whether leaving is
 * allowed, and errors and results open a dialog. Dates arrive as three dash-separated parts, are
 * shown as day/month/year, and are turned back into dash order when saved.
 */
package com.allaro.view.menu.profileMenu.personal

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.allaro.R
import com.allaro.databinding.FragmentPersonalBinding
import com.allaro.databinding.SsVerifEmailSentDialogBinding
import com.allaro.models.SchoolConfig
import com.allaro.models.StudentProfile
import com.allaro.models.post.PersonalPost
import com.allaro.models.post.profile.PersonalData
import com.allaro.models.response.ErrorResponse
import com.allaro.models.response.GeneralResponse
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class PersonalFragment : Fragment() {
    private var _binding: FragmentPersonalBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so delayed callbacks must read _binding and
     * check it for null instead.
     */
    val binding get() = _binding!!
    lateinit var vm: PersonalViewModel
    val navController by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Counts open dialogs so only one shows at a time; showDialog sets it to 1, and dismissing the
     * dialog sets it back to 0.
     */
    var dialogPop = 0
    /**
     * Holds the date last picked in the date picker; setDate formats it into the birth-date field.
     */
    private var cal = Calendar.getInstance()
    private lateinit var svm: SharedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Starts true so the close button refuses to leave; only showConfig clears it, and only when
     * the config says a student email is available.
     */
    private var lockBack = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Sends the system back press through the toolbar close button, so the lockBack rule also
        // applies to back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            _binding?.mToolbar?.navigateUp?.performClick()
        }
        dialogPop = 0
        svm = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val id = sharedPreferences.getString("idSiswa", null)
        val depkode = sharedPreferences.getString("depkode", null)
        vm = ViewModelProvider(this, PersonalVmFactory(StudentProfileRepository.instance, SchoolConfigRepository.instance))[PersonalViewModel::class.java]
        vm.viewState.observe(viewLifecycleOwner, Observer(::handleState))
        // Fetches only when the state holds no profile yet, so a view rebuilt on the same
        // fragment-scoped view model does not load again; id!! throws if "idSiswa" was never
        // stored.
        if (vm.viewState.value?.data == null) vm.getData(id!!, requireActivity())
        setupDatePicker()
        setupBottomNav()
        animation()
    }

    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "Ubah Data Diri"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.menuItem.visibility = View.VISIBLE
        binding.mToolbar.menuItem.setImageResource(R.drawable.ss_ic_check)
        binding.mToolbar.menuItem.contentDescription = "Simpan"
        binding.mToolbar.navigateUp.setImageResource(R.drawable.ss_ic_close)
        binding.mToolbar.navigateUp.setOnClickListener{
            // kembali hanya jika email siswa sudah tersedia
            if (!lockBack){
                navController?.navigateUp()
            }else{
                activity?.toast("lengkapi dan verifikasi email terlebih dahulu!")
            }
        }
        binding.mToolbar.menuItem.setOnClickListener{
            savePersonalData()
        }
        // Hides the host activity's toolbar because this screen shows its own toolbar inside its
        // layout.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            _binding?.mToolbar?.navigateUp?.performClick()
        }

    }

    /**
     * One state can carry several parts, and they are handled in this order: loading, success,
     * error, data, config, then the two email results.
     */
    private fun handleState(viewState: PersonalState?) {
        viewState?.apply{
            toggleLoading(loading)
            success?.let(::showSuccess)
            error?.let(::showError)
            data?.let(::showData)
            config?.let(::showConfig)
            checkSuccess?.let(::checkSuccess)
            verifSuccess?.let(::verifSuccess)
        }
    }

    private fun verifSuccess(status: String){
        showDialog(status,"","")
    }

    private fun checkSuccess(response: GeneralResponse){
        showDialog(response.status.toString(),"Check Email",response.message)
    }

    private fun showConfig(data: SchoolConfig){
        val id = sharedPreferences.getString("idSiswa", null)
        val depkode = sharedPreferences.getString("depkode", null)
        // lockBack only changes from true to false here; the code never sets it back to true.
        if (data.is_available_siswa_email){
            lockBack = false
        }
        // A new watcher is added each time a config state arrives, and the watcher gets the config
        // and this fragment.
        binding.pEmail.addTextChangedListener(PersonalEmailVerifTextWatcher(data, this@PersonalFragment))
        // Neither verified nor available hides all three widgets. Available but not verified shows
        // the warning and the send button. A verified email, whether or not it is available, shows
        // only the verified logo.
        when {
            data.is_verified_siswa_email.not() && data.is_available_siswa_email.not() -> {
                binding.textUnverfied.visibility = View.GONE
                binding.btnSendVerif.visibility = View.GONE
                binding.verifiedLogo.visibility = View.GONE
            }
            data.is_verified_siswa_email.not() && data.is_available_siswa_email.not().not() -> {
                binding.pEmail.requestFocus()
                binding.textUnverfied.visibility = View.VISIBLE
                binding.btnSendVerif.visibility = View.VISIBLE
                binding.btnSendVerif.setOnClickListener(PersonalSendEmailVerifClickListener(binding.btnSendVerif, this@PersonalFragment, id, depkode))
                binding.verifiedLogo.visibility = View.GONE
            }
            else -> {
                binding.textUnverfied.visibility = View.GONE
                binding.btnSendVerif.visibility = View.GONE
                binding.verifiedLogo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * status "error" picks the icon: an icon value of "success" gets the check mark with a yellow
     * tint, and anything else gets the red close mark and the title "Error". An empty title or
     * subtitle keeps the layout's own text, which is what verifSuccess relies on.
     */
    private fun showDialog(status: String, title: String?, subTitle: String?, icon : String = "") {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val binding = SsVerifEmailSentDialogBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.ss_verif_email_sent_dialog, null, false
            )
        )

        dialog.setContentView(binding.root)
        // The dialog width is 90% of the screen, so 1080 px becomes 972 px, and its height wraps
        // the content.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window?.setLayout(width, height)
        if (status == "error") {
            if(icon != "" && icon == "success") {
                binding.iconDialog.setImageResource(R.drawable.ss_ic_check)
                binding.iconDialog.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.theme8_yellow);
            } else {
                binding.titleTextDialog.text = "Error"
                binding.iconDialog.setImageResource(R.drawable.ss_ic_close)
                binding.iconDialog.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.theme8_light_red);
            }
        }
        if (title.toString().isNotEmpty()){
            binding.titleTextDialog.text = title
        }
        if (subTitle.toString().isNotEmpty()){
            binding.subTextDialog.text = subTitle
        }
        binding.ivCloseDialog.setOnClickListener(PersonalDialogCloseClickListener(dialog))
        dialog.setOnDismissListener {
            dialogPop = 0
        }

        // The dialog is always built, but it is only shown when no other dialog is open, so
        // repeated state emissions do not stack dialogs.
        if (dialogPop == 0) {
            dialogPop++
            dialog.show()
        }
    }

    private fun showData(data: StudentProfile){
        setupToolbar()
        activity?.onBackPressedDispatcher!!.addCallback(viewLifecycleOwner) {
            _binding?.mToolbar?.navigateUp?.performClick()
        }
        binding.pEmail.setText(data.siswa_email)
        binding.pPanggilan.setText(data.siswa_nama_panggilan)
        binding.pNIK.setText(data.siswa_nik)
        binding.pTempatLahir.setText(data.siswa_tempat_lahir)
        binding.pNoTelp.setText(data.siswa_hp)
        binding.pNoWa.setText(data.siswa_no_whatsapp)

        // Reverses the three parts for display, so "2005-03-17" becomes "17/03/2005"; it needs a
        // non-null value with at least three parts.
        val date = data.siswa_tanggal_lahir!!.split("-")

        binding.pTanggalLahir.setText(date[2]+"/"+date[1]+"/"+date[0])

        // "L" selects spinner item 0 and any other value selects item 1; savePersonalData maps the
        // spinner text back to "L" or "P".
        if(data.siswa_jenis_kelamin == "L"){
            binding.pJenisKelamin.setSelection(0)
        }else{
            binding.pJenisKelamin.setSelection(1)
        }
    }

    private fun showError(error: ErrorResponse){
        showDialog("error",error.title,error.message,error.icon.toString())
    }

    private fun showSuccess(success: String){
        activity?.toast(success)
        navController?.navigateUp()
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            binding.loading.root.visibility = View.VISIBLE
            // Brings the overlay to the front so it covers the form while loading.
            binding.loading.root.bringToFront()
        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    private fun savePersonalData() {
        val id = sharedPreferences.getString("idSiswa", null)
        val depkode = sharedPreferences.getString("depkode", null)
        val nama_panggilan = binding.pPanggilan.text.toString()
        val email = binding.pEmail.text.toString()
        val nik = binding.pNIK.text.toString()
        val tempat_lahir = binding.pTempatLahir.text.toString()
        val tanggal_lahir = binding.pTanggalLahir.text.toString()
        val jenis_kelamin_raw = binding.pJenisKelamin.selectedItem.toString()
        val no_hp = binding.pNoTelp.text.toString()
        val no_wa = binding.pNoWa.text.toString()

        // Email checks run in order: empty, then the platform's address pattern, then any
        // uppercase letter. The first failure sets the field error, focuses the field and stops
        // the save.
        if (email.isEmpty()) {
            binding.pEmail.error = "email harus di isi"
            binding.pEmail.requestFocus()
            return
        } else if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            binding.pEmail.error = "email tidak benar"
            binding.pEmail.requestFocus()
            return
        } else if (Pattern.compile(".*[A-Z].*").matcher(email).matches()) {
            binding.pEmail.error = "email harus huruf kecil semua"
            binding.pEmail.requestFocus()
            return
        }

        // Compares the spinner's shown text with the string resource, so anything other than that
        // string is sent as "P".
        val jenisKelamin = if(jenis_kelamin_raw == resources.getString(R.string.ss_laki_laki)){
            "L"
        }else{
            "P"
        }

        // Turns the displayed "17/03/2005" back into "2005-03-17"; the field must hold three
        // slash-separated parts.
        val date = tanggal_lahir.split("/")
        val convertTanggalLahir = date[2]+"-"+date[1]+"-"+date[0]

        // The request carries the id and a PersonalData built from the form fields; depkode is
        // passed separately as a string.
        vm.savePersonalData(depkode.toString(), PersonalPost(id,PersonalData(email,nama_panggilan,nik,tempat_lahir,convertTanggalLahir,jenisKelamin, no_hp, no_wa)), requireActivity())
    }

    private fun setupBottomNav() {
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun animation(){
        // Hides the container first, then shows it 50 ms later with the fall-down animation.
        binding.container.visibility = View.GONE
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Returns early if the view was destroyed during the delay.
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.visibility = View.VISIBLE
            binding.container.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down)
            )
        }, 50)
    }

    private fun setupDatePicker() {
        // Copies the picked day into cal, then writes it to the field through setDate.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            setDate()
        }

        binding.pTanggalLahir.setOnClickListener {
            // Opens the picker on the date already in the field. DatePickerDialog months start at
            // 0, so "17/03/2005" opens year 2005, month index 2, day 17.
            val dateParts = binding.pTanggalLahir.text!!.split("/")
            if(dateParts.size > 1){
                DatePickerDialog(requireActivity(), date, dateParts[2].toInt(), dateParts[1].toInt() - 1, dateParts[0].toInt()).show()
            }else{
                // A field without a slash opens year 2000 with the current month and day taken
                // from cal.
                DatePickerDialog(requireActivity(), date, 2000, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
            }

        }
    }

    private fun setDate() {
        // Locale.US keeps the digits ASCII, so the slash-splitting parsers above can read the
        // result back.
        binding.pTanggalLahir.setText(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(cal.time))
    }

    companion object {
        val TAG = "PersonalFragment"
    }
}
