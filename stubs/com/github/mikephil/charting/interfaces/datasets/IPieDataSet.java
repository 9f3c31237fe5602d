/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a data set of a pie chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
