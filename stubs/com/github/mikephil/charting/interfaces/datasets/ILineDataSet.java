/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a data set of a line chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
