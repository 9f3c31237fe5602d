/*
 * Stand-in for the MPAndroidChart library (not served by any registry): the chart's description text, drawn at the bottom right when enabled.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
