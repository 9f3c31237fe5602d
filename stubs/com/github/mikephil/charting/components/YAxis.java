/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a y axis (left or right) with the free space kept above the highest value.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;
    private float spaceTop = 10f;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Space above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
