/*
 * Stand-in for the MPAndroidChart library (not served by any registry): turns a data value into the text drawn next to it.
 */
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value);
}
