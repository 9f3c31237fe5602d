/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the on/off switch that every chart part (axis, legend, description) has.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
