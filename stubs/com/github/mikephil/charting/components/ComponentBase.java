/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the on/off switch and the
 * vertical offset (in dp) that every chart part (axis, legend, description) has.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Space between the part and the edge it sits at, in dp. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
