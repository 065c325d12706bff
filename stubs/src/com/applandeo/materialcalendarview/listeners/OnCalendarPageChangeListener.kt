// Stand-in for com.applandeo:material-calendar-view (OnCalendarPageChangeListener, not served here): only the members AllaRo calls.
package com.applandeo.materialcalendarview.listeners

/** Told after the calendar has moved to another month. */
interface OnCalendarPageChangeListener {
    fun onChange()
}
