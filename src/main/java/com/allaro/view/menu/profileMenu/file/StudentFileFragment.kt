/*
 * Shows the current student's list of required documents and lets the user upload a picked
 * document or download an existing one through StudentFileViewModel and the system
 * DownloadManager. onViewCreated reads the student id from default preferences, hides the host
 * toolbar and bottom navigation, requests storage or media permission by API level, observes the
 * view state and asks for the list. The adapter's upload callback stores the tapped row in item
 * and opens the document picker. resultLauncher then copies the picked document into the cache
 * directory, checks its size and type, and passes multipart parts to the view model. The download
 * callback builds a file name and enqueues it.
 */
package com.allaro.view.menu.profileMenu.file

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.allaro.R
import com.allaro.databinding.FragmentStudentFileBinding
import com.allaro.helpers.Permission
import com.allaro.models.response.FileResponse
import com.allaro.repository.SchoolConfigRepository
import com.allaro.repository.StudentProfileRepository
import com.allaro.utils.SafUtil
import com.allaro.utils.setGridLayoutMasonryVertical
import com.allaro.utils.rvItemAnimation
import com.allaro.utils.toast
import com.allaro.view.login.LoginFragment
import com.allaro.view.menu.SharedViewModel
import com.allaro.view.menu.profileMenu.file.adapter.FileAdapter
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudentFileFragment : Fragment() {
    // shared viewModel
    private lateinit var svm: SharedViewModel

    // host NavController
    val navController by lazy {
        // Resolved on first use and then cached. If the fragment is not attached at that moment
        // the cached value stays null, and every navigateUp call through it does nothing.
        activity?.findNavController(R.id.nav_menu_fragment)
    }

    // adapter
    private lateinit var adapter: FileAdapter

    // viewModel
    private lateinit var vm: StudentFileViewModel

    // binding object
    private var _binding: FragmentStudentFileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Filled from the "idSiswa" preference key in onViewCreated. Both the list request and the
     * upload form dereference it with !!, so a missing key throws.
     */
    var idSiswa: String? = ""
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set by the adapter's upload callback just before the picker opens, and read by the picker
     * result to fill id_dep and kelengkapan_kelompok_id. It must be non-null by the time a result
     * arrives.
     */
    var item: FileResponse.FileSiswa? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentStudentFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Integer division truncates to whole kilobytes, and the limit includes exactly 2048 KB. For
     * example, 2,097,152 bytes gives 2048 and is rejected, 2,097,151 gives 2047 and passes, and
     * 3,145,728 gives 3072 and is rejected.
     */
    private fun isFileMoreThan2MB(file: File): Boolean {
        val fileSize = file.length()
        val fileSizeInKB = fileSize / 1024
        val size = fileSizeInKB.toString().toInt()
        Log.d("size = ", "${size} filesize 2048 maxFilesize")
        return size >= 2048

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // preferences and shared viewModel of the host activity
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // svm must be assigned here, before setupBottomNav and setupToolbar read menuHostBinding
        // from it; otherwise the lateinit access would throw.
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // setup Adapter for RecyclerView
        adapter = FileAdapter()

        Glide.with(requireActivity()).load(R.drawable.empty_data).centerCrop()
            .into(binding.emptyDataImg)
        idSiswa = sharedPreferences.getString("idSiswa", null)

        setupBottomNav()
        setupToolbar()
        // Below API 30 both legacy storage permissions are requested, from API 33 only
        // READ_MEDIA_IMAGES, and on API 30 to 32 nothing is requested. Every request uses code
        // 101.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                101,
                "Storage access is required to upload and download student files. Please enable storage permission for full functionality."
            )
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                101,
                "Storage access is required to upload and download student files. Please enable storage permission for full functionality."
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permission.askForPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES,
                101,
                "Media access is required to upload and download student files. Please enable media permission for full functionality."
            )
        }

        // create viewModel instance
        val factory = StudentFileVmFactory(
            StudentProfileRepository.instance,
            SchoolConfigRepository.instance
        )

        // Scoped to this fragment's ViewModelStore, so the state survives configuration changes
        // while the fragment stays alive.
        vm = ViewModelProvider(this, factory)[StudentFileViewModel::class.java]

        // subscribe to viewState
        vm.getViewState().observe(viewLifecycleOwner) {
            // Tied to viewLifecycleOwner so updates stop once the view is destroyed and binding
            // would throw.
            subscribeToObserver(it)
        }

        // load data
        vm.getFile(idSiswa!!)


        adapter.setListener(object : FileAdapter.FileAdapterInterface {
            override fun uploadFile(itemSiswa: FileResponse.FileSiswa) {
                // Remembered for the picker result callback, which receives only the chosen URI
                // and not the row that was tapped.
                item = itemSiswa


                // The EXTRA_MIME_TYPES list narrows what the picker offers even though setType is
                // the wildcard. CATEGORY_OPENABLE limits results to URIs that can be opened as
                // streams.
                val supportedMimeTypes = SafUtil.allSupportedDocumentsTypesToExtensions.keys.toTypedArray()
                val intent = Intent()
                    .setType("*/*")
                    .setAction(Intent.ACTION_OPEN_DOCUMENT)
                    .putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
                intent.addCategory(Intent.CATEGORY_OPENABLE)

                // resultLauncher is registered during construction, because
                // registerForActivityResult has to be called before the fragment is started.
                resultLauncher.launch(intent)


            }

            // Repeats the API-level permission split, asking only for read access, before the
            // download is enqueued.
            override fun downloadFile(item: FileResponse.FileSiswa) {
                //check permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                    Permission.askForPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        101,
                        "Storage access is required to download student files. Please enable storage permission for full functionality."
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Permission.askForPermission(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES,
                        101,
                        "Media access is required to download student files. Please enable media permission for full functionality."
                    )
                }
                // substringAfterLast returns the whole string when there is no dot. For example, a
                // filename of "scan.v2.pdf" gives "pdf", and a kelengkapan_kelompok_nama of "Form"
                // then produces "Form.pdf".
                val type = item.filename!!.substringAfterLast(".")

                val url = item.link_file!!

                val fileName = "${item.kelengkapan_kelompok_nama!!}" + "." + type


                downloadWithDownloadManager(url, fileName)
            }
        })
        // The dispatcher calls only the most recently added enabled callback. The callbacks added
        // here, in setupToolbar and in showData all navigate up, so one press navigates up once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }


    }

    /**
     * Picker result path: open a stream, resolve the display name, copy into the cache, reject by
     * size or MIME type, then build the form parts and hand them to vm.uploadFile.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val uri: Uri? = data?.data

                if (uri != null) {
                    val stream = handleSelectedContent(uri)
                    val name = SafUtil.queryFileName(
                        requireContext().contentResolver,
                        uri
                    )
                    val cacheDir = activity?.cacheDir
                    // File(name).name drops any directory part, so a display name like "a/b.pdf"
                    // becomes "b.pdf" directly inside the cache directory.
                    val file = File(
                        cacheDir,
                        File(name).name
                    )
                    // The copy's canonical parent must be the cache directory itself. Otherwise
                    // the stream opened above is closed and the upload stops with a toast.
                    if (cacheDir == null || file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        stream?.close()
                        activity?.toast("File not found")
                        return@registerForActivityResult
                    }
                    // use closes both streams even if copying throws. The copy must finish before
                    // the size check reads file.length().
                    stream.use { input ->
                        file.outputStream().use { output ->
                            input?.copyTo(output)
                        }
                    }
                    if (isFileMoreThan2MB(file)) {
                        // show message if size > 2mb
                        requireActivity().toast("file tidak boleh lebih dari 2mb")
                    } else {
                        // The media type comes from the content resolver for the picked URI, not
                        // from the file extension. A null result from getType throws here.
                        val requestFile =
                            file.asRequestBody(
                                requireContext().contentResolver.getType(uri)!!
                                    .toMediaTypeOrNull()
                            )
                        // Only png, jpg, jpeg and pdf continue to the upload. Any other type,
                        // including ones the picker offered, shows a dialog and ends the callback.
                        if (requestFile.contentType().toString() == "image/png" || requestFile.contentType()
                                .toString() == "image/jpg" || requestFile.contentType()
                                .toString() == "image/jpeg" || requestFile.contentType()
                                .toString() == "application/pdf"
                        ) {
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setMessage(
                                    "File yang dapat dipilih hanya gambar jpg/jpeg/png dan pdf"
                                )
                                .setPositiveButton("Mengerti") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create().also {
                                    it.show()
                                }
                            return@registerForActivityResult
                        }

                        // Sent under the form field "file_upload", with the cached file's name as
                        // the filename.
                        val body = MultipartBody.Part.createFormData(
                            "file_upload", file.name, requestFile
                        )

                        // Plain form fields taken from the tapped row. item!! throws if the upload
                        // callback never set it.
                        val idDep = item!!.id_dep!!.toRequestBody(MultipartBody.FORM)
                        val kelengkapanId =
                            item!!.kelengkapan_kelompok_id!!.toRequestBody(
                                MultipartBody.FORM
                            )
                        val idSiswa = this.idSiswa!!.toRequestBody(MultipartBody.FORM)
                        // The raw id string is passed alongside its RequestBody form.
                        vm.uploadFile(idDep, kelengkapanId, idSiswa, body, requireContext(), this.idSiswa.toString())
                    }
                } else {
                    // handle uri null
                    activity?.toast("uri not found")
                }


            }


        }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Returns an open stream that the caller must close. It returns null, after a toast where
     * applicable, when the URI is null, the file is not found or the resolver gives no stream.
     */
    private fun handleSelectedContent(uri: Uri?): InputStream? {
        return uri?.let {
            val stream = try {
                requireActivity().application.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                Log.e("error", e.toString())
                activity?.toast("File not found")
                return null
            }

            stream?.let {
                return stream
            } ?: run {
                // handle stream null
                activity?.toast("File not found")
                null
            }
        } ?: run {
            null
        }
    }


    /**
     * Enqueues a system download of url into the public Downloads directory under namefile. It
     * allows Wi-Fi or mobile networks but not roaming, and shows a notification while running and
     * after completion.
     */
    fun downloadWithDownloadManager(url: String, namefile: String) {
        svm.menuHostBinding?.hostToolbar?.menuItem?.setOnClickListener {

        }
        val mgr =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)

        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        ).setAllowedOverRoaming(false).setTitle(namefile).setDescription("")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, namefile
            ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)



        // The returned id is the only handle for querying this download afterwards.
        val downloadReference = mgr.enqueue(request)

        val myDownloadQuery = DownloadManager.Query().setFilterById(downloadReference)
        requireActivity().toast("mengunduh...")
        // poll the download until it is finished
        Thread {
            // Polls on a separate thread so cursor queries stay off the main thread. The loop ends
            // when the status becomes successful or failed, or when no row matches the id.
            var downloading = true
            var prevStat = ""
            var stat = ""
            while (downloading) {
                val cursor = mgr.query(myDownloadQuery)
                // An empty cursor means the download manager no longer has a row for this id.
                if (!cursor.moveToFirst()) { // the download was removed
                    cursor.close()
                    break
                }
                // The status is read from the single matching row. Pending, running and paused
                // statuses keep the loop going.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
                ) {
                    downloading = false
                }
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                if (prevStat != stat) {
                    prevStat = stat
                }

                // Closed on every pass, since each iteration opens a fresh cursor.
                cursor.close()
            }
        }


            .start()

    }


    /**
     * Each field of the state is handled independently in this order, so one emission can toggle
     * loading, show a toast and render data together. data!! assumes the list is present whenever
     * the wrapper is.
     */
    private fun subscribeToObserver(viewState: StudentFileState?) {
        viewState?.let { state ->
            toogleLoading(state.loading)
            state.success?.let(::showSuccess)
            state.error?.let(::showError)
            state.data?.let { webResponse -> showData(webResponse.data!!) }
        }
    }

    /**
     * Reattaches the adapter and layout on every data emission, then replaces the list contents.
     */
    private fun showData(files: List<FileResponse.FileSiswa>) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
        binding.rvFile.adapter = adapter
        binding.rvFile.setGridLayoutMasonryVertical()
        binding.rvFile.rvItemAnimation()
        adapter.updateData(files)
        // An empty list leaves the recycler hidden and shows the empty image with a toast.
        // Otherwise the container and the list become visible.
        if (adapter.itemCount < 1) {
            binding.emptyDataImg.visibility = View.GONE
            binding.rvFile.visibility = View.GONE
            binding.emptyDataImg.visibility = View.VISIBLE
            requireContext().toast("Tidak ada kelengkapan yang wajib di upload!")
        } else {
            binding.emptyDataImg.visibility = View.GONE
            binding.rvContainer.visibility = View.VISIBLE
            binding.rvFile.visibility = View.VISIBLE
        }
    }

    private fun showError(message: String) {
        activity?.toast(message)
        // Logged under LoginFragment's tag.
        Log.e(LoginFragment.TAG, message)
    }

    private fun showSuccess(message: String) {
        activity?.toast(message)
    }

    private fun toogleLoading(show: Boolean) {
        if (show) {
            binding.loading.root.visibility = View.VISIBLE
            // bringToFront keeps the overlay drawn above the list while loading.
            binding.loading.root.bringToFront()

        } else {
            binding.loading.root.visibility = View.GONE
        }
    }

    /**
     * Replaces the host toolbar with this fragment's own bar, where the up arrow and the back
     * press both navigate up.
     */
    private fun setupToolbar() {
        binding.mToolbar.toolbarTitle.text = "File Kelengkapan Siswa"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.GONE
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navController?.navigateUp()
        }
    }

    private fun setupBottomNav() {
        // The host's bottom navigation is hidden while this screen is shown.
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }
}
