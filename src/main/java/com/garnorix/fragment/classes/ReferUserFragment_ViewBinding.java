/*
 * Connects ReferUserFragment to its layout. It sets the five view fields from the inflated view
 * and sends clicks on the clear-search row to clearSearchClick, and unbind undoes both steps.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ReferUserFragment_ViewBinding implements Unbinder {
  private ReferUserFragment target;

  /**
   * Kept because no fragment field holds this view, and unbind needs it to remove the click
   * listener.
   */
  private View linearClearSearchView;

  @UiThread
  public ReferUserFragment_ViewBinding(final ReferUserFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // text names the member in that error.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'rvUser'", RecyclerView.class);
    target.rel_data_view = Utils.findRequiredViewAsType(source, R.id.rel_data_view, "field 'rel_data_view'", RelativeLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linearClearSearch, "method 'clearSearchClick'");
    linearClearSearchView = view;
    // The debouncing listener drops a further click that arrives before the main thread's next
    // pass, so a quick double tap calls clearSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferUserFragment target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rvUser = null;
    target.rel_data_view = null;
    target.linearNoData = null;
    target.shimmerViewContainer = null;

    // Removing the listener releases the anonymous class, which holds the fragment through the
    // captured target.
    linearClearSearchView.setOnClickListener(null);
    linearClearSearchView = null;
  }
}
