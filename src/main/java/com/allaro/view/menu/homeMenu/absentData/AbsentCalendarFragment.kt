/*
 * Shows a student's attendance for one month on a calendar, with the details of a tapped day below
 * it. Setup reads the stored student id, works out the current month and year, and asks the view
 * model for that month's records. The observed state drives a loading overlay, puts a status icon
 * on each record's day, or shows an error toast. Day taps search the cached records for the tapped
 * date. The page listeners move the month and year fields one step and fetch the new month, so
 * those fields must stay in step with the calendar page on screen.
 */
package com.allaro.view.menu.homeMenu.absentData

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.allaro.R
import com.allaro.databinding.FragmentAbsentCalendarBinding
import com.allaro.models.response.AbsentResponse
import com.allaro.repository.AbsentRepository
import com.allaro.repository.GeneralRepository
import com.allaro.utils.toast
import com.allaro.view.menu.SharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class AbsentCalendarFragment : Fragment() {
    private var _binding : FragmentAbsentCalendarBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws, because
     * _binding is set to null when the view is destroyed.
     */
    private val binding get() = _binding!!

    private lateinit var vm: AbsentDataViewModel
    private val navController by lazy {  activity?.findNavController(R.id.nav_menu_fragment) }
    /**
     * Cache of the records from the last delivered state; showAbsent replaces it and day taps
     * search it.
     */
    private val absents: MutableList<AbsentResponse> = mutableListOf()
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var svm: SharedViewModel
    /**
     * month (1–12) and year track the page the calendar shows; both page listeners step them and
     * send them with each request.
     */
    var month = 0;
    var year = 0;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAbsentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svm = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        setupBottomNav()
        setupToolbar()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Null when nothing is stored under this key; the !! at each request then throws.
        val idSiswa = sharedPreferences.getString("idSiswa", null)

        val instance = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val date = instance.time
        val dateForSplit = simpleDateFormat.format(date)
        // Formatting with dd-MM-yyyy and splitting on "-" gives zero-padded day, month and year
        // strings at indices 0, 1 and 2.
        val splitDateForServer = dateForSplit.split("-").toTypedArray()


        // zeros are stripped from the month, except for "10" which is kept whole
        val bulan = splitDateForServer[1]
        month = if(bulan == "10") bulan.toInt() else bulan.replace("0","").toInt()
        year = splitDateForServer[2].toInt()

        val api = GeneralRepository.instance
        val repo = AbsentRepository.instance
        val factory = AbsentDataVmFactory(api, repo)
        vm = ViewModelProvider(this, factory).get(AbsentDataViewModel::class.java)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and handleState
        // never reaches a null binding.
        vm.viewState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // The list is a field of the fragment, not of the view, so if the view is rebuilt while
        // records are still cached, no new request is sent.
        if(absents.size < 1){
            vm.getAbsentCalendar(idSiswa!!, month.toString(),year.toString())
        }
        onclickCalendar()
        onclickForwardAndBackward()
    }

    private fun onclickCalendar(){
        binding.calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                val calender = eventDay.calendar
                val dateInMillis = calender.time
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                val dateForSplit = simpleDateFormat.format(dateInMillis)
                // These strings keep their leading zeros, so a record matches only if its tanggal,
                // bulan and tahun are padded the same way.
                val splitDateForServer = dateForSplit.split("-").toTypedArray()

                Log.d("absents", absents.toString())
                // The fields are reset first, so a day with no record shows the placeholders; the
                // loop doesn't stop at a match, so if several records match, the last one wins.
                binding.status.text = "data tidak ditemukan"
                binding.tanggal.text = "-"
                binding.masuk.text = "-"
                binding.pulang.text = "-"

                for (absent in absents) {
                    if (absent.tanggal == splitDateForServer[0] && absent.bulan == splitDateForServer[1] && absent.tahun == splitDateForServer[2]) {
                        binding.status.text = absent.absen_hari_status
                        binding.tanggal.text = absent.absen_hari_tanggal
                        binding.masuk.text = absent.absen_hari_cin
                        binding.pulang.text = absent.absen_hari_cout
                    }
                }
                animation()
            }
        })
    }

    private fun onclickForwardAndBackward(){
        val idSiswa = sharedPreferences.getString("idSiswa", null)
        val previous:OnCalendarPageChangeListener = object : OnCalendarPageChangeListener{
            override fun onChange() {
                // Going back from month 1 wraps to month 12 of the year before; in any other month
                // it drops by one, e.g. 3 becomes 2.
                if(month < 2){
                    month = 12
                    year--
                }else{
                    month--
                }
                vm.getAbsentCalendar(idSiswa!!, month.toString(),year.toString())
            }
        }
        val forward:OnCalendarPageChangeListener = object : OnCalendarPageChangeListener{
            override fun onChange() {
                // Going forward from month 12 wraps to month 1 of the next year; in any other
                // month it goes up by one.
                if(month > 11){
                    month = 1
                    year++
                }else{
                    month++
                }
                vm.getAbsentCalendar(idSiswa!!, month.toString(),year.toString())
            }
        }
        binding.calendarView.setOnPreviousPageChangeListener(previous)
        binding.calendarView.setOnForwardPageChangeListener(forward)
    }

    private fun animation(){
        binding.content.visibility = View.GONE
        // The content is hidden, then shown again 50 ms later with the fall-down animation, so
        // every tap plays it again.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = _binding ?: return@postDelayed // the screen was left meanwhile
            binding.content.visibility = View.VISIBLE
            binding.content.startAnimation(AnimationUtils.loadAnimation(context, R.anim.theme8_item_anim_fall_down))
        }, 50)
    }

    private fun setupToolbar(){
        binding.mToolbar.toolbarTitle.text = "Data Absensi"
        binding.mToolbar.navigateUp.visibility = View.VISIBLE
        binding.mToolbar.navigateUp.setOnClickListener {
            navController?.navigateUp()
        }
        // These changes, and the one in setupBottomNav, act on the activity's host layout through
        // the shared view model, not on this fragment's own view.
        svm.menuHostBinding?.hostToolbar?.root?.visibility = View.VISIBLE
    }

    private fun setupBottomNav(){
        svm.menuHostBinding?.bottomNavigation?.visibility = View.GONE
    }


    private fun showAbsent(absent: List<AbsentResponse>){
        // Clearing before adding means only the most recently delivered records stay in the cache.
        absents.clear()
        Log.d("absent", absent.toString())
        absents.addAll(absent)
        val events: MutableList<EventDay> = ArrayList()
        for (i in absents.indices) {
            // zeros are stripped, except for values such as "10", "20" and "30" that are kept whole
            val iMonth = if(absents[i].bulan == "10") absents[i].bulan  else absents[i].bulan?.replace("0","")
            val iDay = if(absents[i].tanggal == "10" || absents[i].tanggal == "20" || absents[i].tanggal == "30") absents[i].tanggal else absents[i].tanggal?.replace("0","")
            val calendar = Calendar.getInstance()
            // The Calendar starts at the current moment, then its day, month and year are
            // replaced; MONTH counts from zero, so a bulan of "03" becomes 3 and then 2.
            calendar[Calendar.DAY_OF_MONTH] = iDay!!.toInt()
            calendar[Calendar.MONTH] = iMonth!!.toInt() - 1
            calendar[Calendar.YEAR] = absents[i].tahun!!.toInt()
            // Status "masuk" gets a check icon, "alpa" gets a close icon, and any other status
            // gets a notification icon.
            when (absents[i].absen_hari_status) {
                "masuk" -> events.add(EventDay(calendar, R.drawable.ss_ic_check))
                "alpa" -> events.add(EventDay(calendar, R.drawable.ss_ic_close))
                else -> events.add(EventDay(calendar, R.drawable.theme3_ic_notification))
            }
        }
        // Replaces every marker on the calendar with this list.
        binding.calendarView.setEvents(events)
    }


    private fun handleState(viewState: AbsentDataState?){
        // Loading is handled first, then data and then error, so one state that carries both data
        // and an error does both.
        if(viewState != null){
            toggleLoading(viewState.loading)
            viewState.data?.let { showAbsent(it) }
            viewState.error?.let { showError(it) }
        }
    }

    private fun showError(error: String){
        // The toast is shown only while the fragment has a context.
        binding.content.visibility =  View.GONE
        context?.let { toast(it, error) }
    }

    private fun toggleLoading(stat: Boolean){
        if(stat){
            // bringToFront puts the loading overlay above the content.
            binding.content.visibility =  View.GONE
            binding.loading.root.visibility =  View.VISIBLE
            binding.loading.root.bringToFront()
        }else{
            // Hiding the loader does not show the content again; it stays hidden until a day tap
            // runs animation.
            binding.loading.root.visibility =  View.GONE
        }
    }
}
