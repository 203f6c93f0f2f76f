/*
 * Stand-in for MPAndroidChart's Description (a chart renderer that can't be had here): the chart's
 * description label; the stand-in PieChart has no description text, so nothing is drawn for it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
