/*
 * Runs a screen for uploading a payment-proof image and listing earlier proofs. onViewCreated sets
 * up the toolbar, the date field, the entry animation and the image picker, then fills a
 * RecyclerView with ten sample SavingPayment records through SpAdapter. Images come back through
 * two activity-result launchers declared as fields. One handles a picked content Uri; the other
 * handles a camera capture into a MediaStore Uri held in uri. Both decode into bitmap on API 28
 * and above. The binding exists only between onCreateView and onDestroyView, and the upload button
 * only runs validate.
 */
package com.allaro.view.menu.homeMenu.savingPayment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.github.dhaval2404.imagepicker.ImagePicker
import com.allaro.R
import com.allaro.databinding.FragmentSavingPaymentBinding
import com.allaro.databinding.SsPhotoPickerDialogBinding
import com.allaro.models.SavingPayment
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.setVerticalLayout
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.homeMenu.savingPayment.adapter.SpAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SavingPaymentFragment : Fragment() {

    private var _binding: FragmentSavingPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the delayed
     * animation reads _binding instead.
     */
    val binding get() = _binding!!

    private lateinit var svm: SharedViewModel
    private lateinit var spAdapter: SpAdapter
    /**
     * Resolved from the host activity on first access and then cached, so a null activity at that
     * moment leaves it null afterwards.
     */
    val navController: NavController? by lazy { activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Holds the chosen payment date; the picker listener writes it and setDate formats it into the
     * field.
     */
    private var cal = Calendar.getInstance()
    /**
     * Set by validate to the message for the first empty field, then read right away by the upload
     * click handler.
     */
    private var err_text: String = ""

    /**
     * Declared as a field so it is registered before the fragment starts, as activity-result
     * registration requires. Both the system picker and the ImagePicker intent report here.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result?.data == null || result?.data?.data == null) return@registerForActivityResult

            if (result?.resultCode != Activity.RESULT_OK) {
                activity?.toast("gagal mengambil gambar")
                return@registerForActivityResult
            }

            val mImageUri = result?.data?.data
            val returnUri = result?.data?.data
            // Reads the display name to show in uploadFile, and use closes the cursor. If the
            // query returns null, the Uri's last path segment is shown instead.
            activity?.contentResolver?.query(returnUri!!, null, null, null, null).use { cursor ->

                val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val index = cursor?.getColumnIndex(OpenableColumns.SIZE)
                cursor?.moveToFirst()
                binding.uploadFile.setText(if (cursor != null) cursor.getString(nameIndex!!) else returnUri?.lastPathSegment)
            }


            Log.d("PROFILE_FRAGMENT_URI", mImageUri.toString())
            // ImageDecoder exists only from API 28, so older devices get the file name while
            // bitmap keeps its previous value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(requireActivity().contentResolver!!, mImageUri!!)
                bitmap = ImageDecoder.decodeBitmap(source)
            }
        }

    /**
     * Latest decoded image from either launcher; it stays null until a decode succeeds.
     */
    private var bitmap: Bitmap? = null
    /**
     * MediaStore Uri created in photoPicker. It must be set before cameraLauncher runs, because
     * TakePicture reports only a Boolean and the callback reads the Uri back from here.
     */
    var uri: Uri? = null
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(requireActivity().contentResolver!!, uri!!)
                bitmap = ImageDecoder.decodeBitmap(source)
            }
            Log.d("PROFILE_CAMERA", uri.toString())
        }else {
            activity?.toast("gagal mengambil gambar")
        }
    }

    companion object{
        const val TAG = "Saving Payment Fragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSavingPaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity so this screen shares the host's SharedViewModel. It must be set
        // before setupToolbar and setupBottomNav read menuHostBinding.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        setupToolbar()
        setupDatePicker()
        // Fills the field with cal's initial value, today, so the picker always finds text in
        // dd/MM/yyyy form.
        setDate()
        animation()
        setupImagePicker()
        setupBottomNav()

        spAdapter = SpAdapter()

        // Ten sample entries, one for each day from 1 to 10, serve as the list content.
        var sp_arr: MutableList<SavingPayment> = mutableListOf()
        for (day in 1..10) {
            val date = "2021-6-$day"
            sp_arr.add(SavingPayment("bca", "bulanan", date,
            "https://1.bp.blogspot.com/-aDTJn_UbwsI/XpV8pKryEuI/AAAAAAAACs8/JI_uvQxkPYc2bzIrokHLaCGdYcIIku4CgCLcBGAsYHQ/s1600/Langkah%2Bterakhi.JPG"))
        }

        binding.rvBuktiBayar.apply {
            adapter = spAdapter
            setVerticalLayout()
            rvItemAnimation()
        }

        spAdapter.initData(sp_arr!!)
        binding.rvBuktiBayar.visibility = View.VISIBLE

        binding.btnUnggah.setOnClickListener {
            // Only the failing case acts here; a form that passes validate triggers nothing.
            if (!validate()) context?.toast(err_text)
        }
    }

    /**
     * Checks payment type, then channel, then file, and stops at the first empty one, so err_text
     * names exactly one field.
     */
    private fun validate(): Boolean {

        val jenis_pmbyrn = binding.jenisPembayaran.selectedItem
        if (jenis_pmbyrn == null || jenis_pmbyrn == ""){
            err_text = "Jenis pembayaran harus di isi!"
            return false
        }
        val chanel_pmbyrn = binding.chanelPembayaran.selectedItem
        if (chanel_pmbyrn == null || chanel_pmbyrn == ""){
            err_text = "Pembayaran Melalui harus di isi!"
            return false
        }
        val upload_file = binding.uploadFile.text
        if (upload_file == null || upload_file.toString() == ""){
            err_text = "File harus di isi!"
            return false
        }
        return true
    }

    /**
     * Offers a camera or gallery choice in a dialog 90% of the screen wide; for example, 1080 px
     * gives 972 px.
     */
    private fun photoPicker() {
        val mDialog = Dialog(requireActivity())
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val photoPickerBinding =
        SsPhotoPickerDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.ss_photo_picker_dialog, null, false))
        mDialog.setContentView(photoPickerBinding.root)

        val dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()

        mDialog.window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

        photoPickerBinding.camera.setOnClickListener {

            // From API 29 the primary external volume is named explicitly; earlier releases use
            // the legacy constant.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "new_file.jpg")
            binding.uploadFile.setText("new_file.jpg")

            // Inserting an empty MediaStore row gives the camera a target to write into. The local
            // uri shadows the field, so this.uri is required here.
            this.uri = requireActivity().contentResolver?.insert(uri, values)
            cameraLauncher.launch(this.uri)
            mDialog.dismiss()
        }

        photoPickerBinding.browse.setOnClickListener {
            // Opens the system photo picker, and its result goes to launcher.
            val pickImages = Intent(MediaStore.ACTION_PICK_IMAGES)
            pickImages.type = "image/*"
            launcher.launch(pickImages)

            mDialog.dismiss()
        }

        photoPickerBinding.dialogClose.setOnClickListener {
            mDialog.dismiss()
        }

        mDialog.show()
    }

    /**
     * The 3:4 crop and the 354×472 size limit share the same ratio, since 354 / 472 = 0.75. The
     * library's intent is routed through the same launcher as the gallery.
     */
    private fun pickImage() {
        ImagePicker.with(this)
            .crop(3f, 4f)
            .compress(1024)
            .maxResultSize(354, 472)
            .createIntent { intent -> launcher.launch(intent) }
    }

    private fun setupImagePicker(){
        binding.uploadFile.setOnClickListener {
            pickImage()
        }
    }

    private fun setupToolbar(){
        // Tied to viewLifecycleOwner so the back callback is removed together with the view. Back
        // press and the toolbar arrow both navigate up.
        activity?.onBackPressedDispatcher!!.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }

        binding.mToolbar.toolbarTitle.text = "Unggah & Simpan Bukti Pembayaran"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // Hides the host toolbar because this layout supplies its own.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
    }

    private fun setupDatePicker() {
        var dateSetListener = DatePickerDialog.OnDateSetListener { dp, year, month, day ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, day)

            setDate()
        }

        binding.tanggalBayar.setOnClickListener {
            // Splits the dd/MM/yyyy text into day, month and year. For example, 12/08/yyyy gives
            // day 12 and month index 7, because DatePickerDialog months start at 0.
            var selectedDate = binding.tanggalBayar.text!!.split("/")
            if (selectedDate.size > 1){
                DatePickerDialog(requireActivity(), dateSetListener, selectedDate[2].toInt(),
                    selectedDate[1].toInt() - 1,
                    selectedDate[0].toInt()).show()
            }else{
                // Used when the text has no slash: opens at year 2000 with cal's month and day.
                DatePickerDialog(requireActivity(), dateSetListener, 2000,
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }

    private fun setupBottomNav(){
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }

    private fun setDate() {
        // Locale.US keeps the digits ASCII, so the split-and-toInt parsing above reads them back.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        binding.tanggalBayar.setText(sdf.format(cal.getTime()))
    }

    private fun animation(){
        binding.container.visibility = View.GONE
        // Hides the container first, then after 50 ms shows it with the fall-down animation.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.container.visibility = View.VISIBLE
            binding.container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
    }
}
