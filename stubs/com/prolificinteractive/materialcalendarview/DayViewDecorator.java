/*
 * Stand-in for the MaterialCalendarView library (not served by any registry): decides which days
 * to decorate and how.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
