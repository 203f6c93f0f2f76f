/*
 * Binds AllAttemptsHistoryFragment's title, shimmer placeholder, attempts list and empty-state
 * view from the inflated layout into its fields. unbind sets them back to null and throws if it is
 * called a second time. No click handlers are attached here.
 */
package com.garnorix.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AllAttemptsHistoryFragment_ViewBinding implements Unbinder {
    private AllAttemptsHistoryFragment target;

    public AllAttemptsHistoryFragment_ViewBinding(AllAttemptsHistoryFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws, naming the field, when the fragment
        // binds its layout.
        target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txtChapterName, "field 'txtChapterName'", TextView.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.rvAttemptsList = Utils.findRequiredViewAsType(source, R.id.rvAttemptsList, "field 'rvAttemptsList'", RecyclerView.class);
        target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllAttemptsHistoryFragment target = this.target;
        // A null target means unbind already ran, and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtChapterName = null;
        target.shimmerViewContainer = null;
        target.rvAttemptsList = null;
        target.linearNoData = null;
    }
}
