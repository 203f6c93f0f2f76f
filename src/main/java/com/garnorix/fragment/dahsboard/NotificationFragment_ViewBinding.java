/*
 * Connects NotificationFragment's view fields to the views of its inflated layout and sends taps
 * on the back control to onBack. The constructor does every lookup at once, and unbind reverses
 * them. The binding keeps the target and the back view so that unbind can clear both.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Binds the header, the list and its empty text, and wires the back control of frag_notification.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment has no field for it.
   */
  private View linearBackView;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
    // linearBack has no field. Its tap calls onBack, which pops this screen.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.rvNotification = null;
    target.txtNoData = null;

    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
