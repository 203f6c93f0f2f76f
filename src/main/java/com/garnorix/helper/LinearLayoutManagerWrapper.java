/*
 * Lays out a vertical list like LinearLayoutManager, but survives an index error thrown during a
 * layout pass.
 */
package com.garnorix.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for a list whose data is replaced while it lays out (the map's
 * suggestions): a stale index during layout is dropped instead of crashing the list.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The error is only printed: that pass ends early, nothing reaches the caller, and
            // rows may be missing until the next layout.
            e.printStackTrace();
        }
    }
}
