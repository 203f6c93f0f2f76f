/*
 * Stand-in for MPAndroidChart's Easing (a chart renderer that can't be had here): names the easing
 * of a chart animation. The stand-in PieChart draws its final state at once.
 */
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInOutQuad
}
