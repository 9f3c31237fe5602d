// Stand-in for HorizontalPicker (not served by any registry): hears the day picked on a
// HorizontalPicker.
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
