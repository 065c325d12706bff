// Stand-in for com.applandeo:material-calendar-view (EventDay, not served here): only the members AllaRo calls.
package com.applandeo.materialcalendarview

import java.util.Calendar

/**
 * A day shown by [CalendarView]: [calendar] says which day (its time of day is ignored); a non-zero
 * [drawableRes] is the drawable resource drawn under the day's number.
 */
class EventDay(val calendar: Calendar, internal val drawableRes: Int) {

    /** A day with no mark, as handed to [com.applandeo.materialcalendarview.listeners.OnDayClickListener]. */
    internal constructor(calendar: Calendar) : this(calendar, 0)
}
