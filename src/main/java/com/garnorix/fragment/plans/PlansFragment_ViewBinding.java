/*
 * Binds the plan screen's title, list, empty-state and back views to the fragment's fields and
 * routes back clicks to onBack; unbind releases those fields and removes the listener.
 */
package com.garnorix.fragment.plans;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PlansFragment_ViewBinding implements Unbinder {
  private PlansFragment target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View linearBackView;

  public PlansFragment_ViewBinding(PlansFragment target, View source) {
    this.target = target;

    target.txtPlans = Utils.findRequiredViewAsType(source, R.id.txtPlans, "field 'txtPlans'", TextView.class);
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rvPlans, "field 'rvPlans'", RecyclerView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.linNoData, "field 'linNoData'", LinearLayout.class);
    View view;
    // Looked up once and then cast, because the same view serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.linearBack, "field 'linearBack' and method 'onBack'");
    target.linearBack = Utils.castView(view, R.id.linearBack, "field 'linearBack'", LinearLayout.class);
    linearBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a single tap pops the back stack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    PlansFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlans = null;
    target.rvPlans = null;
    target.linNoData = null;
    target.linearBack = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
