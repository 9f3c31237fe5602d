/*
 * Stand-in for the MPAndroidChart library (not served by any registry): a ready palette for data sets (a plain set of distinct colours).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0x2E, 0xCC, 0x71), Color.rgb(0xF1, 0xC4, 0x0F), Color.rgb(0xE7, 0x4C, 0x3C),
            Color.rgb(0x34, 0x98, 0xDB)
    };
}
