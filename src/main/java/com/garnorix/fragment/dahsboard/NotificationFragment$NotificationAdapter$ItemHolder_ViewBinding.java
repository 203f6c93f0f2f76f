/*
 * Binds one notification row. Three TextViews are looked up by id into the ViewHolder's fields,
 * and unbind sets them back to null. There are no listeners, so no views are kept here.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Binds the three texts of a row_notification row.
 */
public class NotificationFragment$NotificationAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Named with $ after the nested class NotificationFragment.NotificationAdapter.ItemHolder, which
   * ButterKnife.bind in the holder's constructor resolves to.
   */
  private NotificationFragment.NotificationAdapter.ItemHolder target;

  @UiThread
  public NotificationFragment$NotificationAdapter$ItemHolder_ViewBinding(NotificationFragment.NotificationAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment.NotificationAdapter.ItemHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, binding this holder again would hit null text views.
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtTime = null;
  }
}
