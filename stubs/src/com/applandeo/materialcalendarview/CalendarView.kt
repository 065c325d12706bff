// Stand-in for com.applandeo:material-calendar-view (CalendarView, not served here): only the members AllaRo calls.
package com.applandeo.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A one-month view: a header with the month's name between "previous" and "next" buttons, a row of weekday
 * names and six week rows of day cells. It opens on the current month. Days that have an [EventDay] (see
 * [setEvents]) show the event's drawable under their number; a tapped day is highlighted and reported to the
 * [OnDayClickListener]. The header buttons move one month back or forward and then tell the matching
 * [OnCalendarPageChangeListener].
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** First day (00:00) of the month shown. */
    private val page: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    private var events: List<EventDay> = emptyList()
    private var selectedDay: Calendar? = null
    private var onDayClickListener: OnDayClickListener? = null
    private var onPreviousPageChangeListener: OnCalendarPageChangeListener? = null
    private var onForwardPageChangeListener: OnCalendarPageChangeListener? = null

    private val title = TextView(context)
    private val cells = ArrayList<TextView>(DAYS_IN_WEEK * WEEKS)

    /**
     * Only LinearLayout sees attrs; the calendar's own XML attributes are never read, so the
     * library's layout styling (type, header colours and the like) has no effect in this stub.
     */
    init {
        orientation = VERTICAL

        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(navigationButton("\u2039", "Previous month") { movePage(-1) }, LinearLayout.LayoutParams(dp(48), dp(48)))
        title.gravity = Gravity.CENTER
        title.textSize = 16f
        title.setTypeface(title.typeface, Typeface.BOLD)
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(navigationButton("\u203A", "Next month") { movePage(1) }, LinearLayout.LayoutParams(dp(48), dp(48)))
        addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val weekdayNames = DateFormatSymbols.getInstance().shortWeekdays // indexed by Calendar.SUNDAY..SATURDAY
        val namesRow = LinearLayout(context)
        for (column in 0 until DAYS_IN_WEEK) {
            val name = TextView(context).apply {
                gravity = Gravity.CENTER
                text = weekdayNames[dayOfWeekInColumn(column)]
            }
            namesRow.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(namesRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        repeat(WEEKS) {
            val week = LinearLayout(context).apply { isBaselineAligned = false } // a day's mark stays inside its week
            repeat(DAYS_IN_WEEK) {
                val cell = TextView(context).apply {
                    gravity = Gravity.CENTER
                    compoundDrawablePadding = dp(2)
                    setOnClickListener { onCellClick(it) }
                }
                week.addView(cell, LinearLayout.LayoutParams(0, dp(52), 1f))
                cells.add(cell)
            }
            addView(week, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        render()
    }

    fun setOnDayClickListener(listener: OnDayClickListener) {
        onDayClickListener = listener
    }

    fun setOnPreviousPageChangeListener(listener: OnCalendarPageChangeListener) {
        onPreviousPageChangeListener = listener
    }

    fun setOnForwardPageChangeListener(listener: OnCalendarPageChangeListener) {
        onForwardPageChangeListener = listener
    }

    /** Replaces the marked days; those in the month shown are drawn at once, others when their month is shown. */
    fun setEvents(eventDays: List<EventDay>) {
        events = eventDays.toList()
        render()
    }

    private fun navigationButton(label: String, description: String, onClick: () -> Unit): TextView =
        TextView(context).apply {
            text = label
            textSize = 24f
            gravity = Gravity.CENTER
            contentDescription = description
            setOnClickListener { onClick() }
        }

    /**
     * Only the header buttons change the month here; the library's calendar can also be swiped
     * from month to month.
     */
    private fun movePage(months: Int) {
        page.add(Calendar.MONTH, months)
        render()
        (if (months < 0) onPreviousPageChangeListener else onForwardPageChangeListener)?.onChange()
    }

    private fun onCellClick(cell: View) {
        val day = cell.tag as? Calendar ?: return
        selectedDay = day
        render()
        val eventDay = eventOn(day) ?: EventDay(day.clone() as Calendar)
        onDayClickListener?.onDayClick(eventDay)
    }

    private fun render() {
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(page.time)
        val leadingBlanks = (page.get(Calendar.DAY_OF_WEEK) - page.firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK
        val daysInMonth = page.getActualMaximum(Calendar.DAY_OF_MONTH)
        cells.forEachIndexed { index, cell ->
            val dayOfMonth = index - leadingBlanks + 1
            if (dayOfMonth in 1..daysInMonth) {
                val day = (page.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }
                cell.tag = day
                cell.text = dayOfMonth.toString()
                cell.isClickable = true
                cell.setCompoundDrawables(null, null, null, eventOn(day)?.let { markOf(it) })
                val selected = selectedDay?.let { sameDay(it, day) } == true
                cell.setBackgroundColor(if (selected) SELECTED_COLOR else Color.TRANSPARENT)
            } else {
                cell.tag = null
                cell.text = ""
                cell.isClickable = false
                cell.setCompoundDrawables(null, null, null, null)
                cell.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun eventOn(day: Calendar): EventDay? = events.lastOrNull { sameDay(it.calendar, day) }

    private fun markOf(eventDay: EventDay): Drawable? {
        if (eventDay.drawableRes == 0) return null
        return context.getDrawable(eventDay.drawableRes)?.mutate()?.apply { setBounds(0, 0, dp(16), dp(16)) }
    }

    private fun dayOfWeekInColumn(column: Int): Int = (page.firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1

    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val WEEKS = 6
        const val SELECTED_COLOR = 0x3342A5F5
    }
}
