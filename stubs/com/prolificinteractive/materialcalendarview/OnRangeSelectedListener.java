/*
 * Stand-in for the MaterialCalendarView library (not served by any registry): hears a range of
 * days being selected, every day from the first to the last in order.
 */
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
