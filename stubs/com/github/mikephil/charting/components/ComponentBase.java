/*
 * Stand-in for MPAndroidChart's ComponentBase (a chart renderer that can't be had here): whether a
 * chart part is drawn.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
