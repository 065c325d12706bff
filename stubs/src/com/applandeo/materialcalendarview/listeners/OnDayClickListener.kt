// Stand-in for com.applandeo:material-calendar-view (OnDayClickListener, not served here): only the members AllaRo calls.
package com.applandeo.materialcalendarview.listeners

import com.applandeo.materialcalendarview.EventDay

/** Told of a tap on a day of the shown month: the day's event if it has one, otherwise a bare EventDay. */
interface OnDayClickListener {
    fun onDayClick(eventDay: EventDay)
}
