package com.garnorix.fragment.global;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the header, shimmer, course list and empty-state views. A missing or mistyped id throws
 * during binding.
 */
public class GlobalQuizFragment_ViewBinding implements Unbinder {
  private GlobalQuizFragment target;

  @UiThread
  public GlobalQuizFragment_ViewBinding(GlobalQuizFragment target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.rvCompletedList = Utils.findRequiredViewAsType(source, R.id.rvCompletedList, "field 'rvCompletedList'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GlobalQuizFragment target = this.target;
    // Throws if unbind() is called twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.shimmerViewContainer = null;
    target.rvCompletedList = null;
    target.linearNoData = null;
  }
}
