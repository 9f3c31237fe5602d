/*
 * Stand-in for the MaterialCalendarView library (not served by any registry): hears a day being
 * selected or deselected.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
