/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a data set of a bar chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
