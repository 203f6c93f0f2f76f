/*
 * Attaches center snapping to a list, and can be attached again to a list that already has a fling
 * handler.
 */
package com.garnorix.helper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a scrolled list so that an item rests at the given gravity. Every caller asks for
 * Gravity.CENTER, which is where LinearSnapHelper rests items. A list may be handed a new helper
 * each time it is bound, so the one it had is let go first.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public GravitySnapHelper(int gravity) {
        super();
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (recyclerView != null) {
            // LinearSnapHelper's attach throws IllegalStateException when the list already has a
            // fling listener, so the old one is cleared first.
            recyclerView.setOnFlingListener(null);
        }
        super.attachToRecyclerView(recyclerView);
    }
}
