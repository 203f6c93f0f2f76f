/*
 * Connects a ToastDialogFrag to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's package-visible fields, and routes taps on the close area to
 * onCloseClick. unbind reverses this by nulling those fields and detaching the listener, and may
 * run only once per binding.
 */
package com.garnorix.toast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ToastDialogFrag_ViewBinding implements Unbinder {
  private ToastDialogFrag target;

  private View linClose;

  public ToastDialogFrag_ViewBinding(final ToastDialogFrag target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the inflated layout. The description string
    // names the field or method in that error.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.img_state = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'img_state'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_dis = Utils.findRequiredViewAsType(source, R.id.txt_dis, "field 'txt_dis'", TextView.class);
    linClose = Utils.findRequiredView(source, R.id.lin_close, "method 'onCloseClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onCloseClick once.
    linClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ToastDialogFrag target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line = null;
    target.img_state = null;
    target.txt_title = null;
    target.txt_dis = null;

    // Removing the listener drops its reference to the fragment. Nulling linClose then releases
    // the view itself.
    linClose.setOnClickListener(null);
    linClose = null;
  }
}
