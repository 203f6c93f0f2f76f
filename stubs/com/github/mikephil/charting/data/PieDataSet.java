/*
 * Stand-in for MPAndroidChart's PieDataSet (a chart renderer that can't be had here): the slices
 * with their colours (reused in turn when there are fewer colours than slices), the gap between
 * slices and the value labels' colour and size (in dp; 0 draws no labels).
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    /** Shown in the legend, which the stand-in PieChart doesn't draw. */
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private int valueTextColor;
    /**
     * Starts at 0, so no labels are drawn until a size is set, whereas the real data set starts at
     * 17 dp.
     */
    private float valueTextSize;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /**
     * With no colours set, index % 0 throws ArithmeticException, whereas the real data set starts
     * with one default colour.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
