/*
 * Stand-in for MPAndroidChart's PieEntry (a chart renderer that can't be had here): one slice's
 * value.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
