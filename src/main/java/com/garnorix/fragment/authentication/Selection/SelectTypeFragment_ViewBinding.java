/*
 * Binds a SelectTypeFragment's header text, list and close control from an inflated layout, and
 * releases them later. The constructor looks up each required view by id and wires the close
 * control to closeDialog. unbind then clears those fields and the listener, and it may run only
 * once per binding.
 */
package com.garnorix.fragment.authentication.Selection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class SelectTypeFragment_ViewBinding implements Unbinder {
  private SelectTypeFragment target;

  /**
   * Kept so unbind can detach the click listener from the close control; the fragment has no field
   * for this view.
   */
  private View linCloseView;

  public SelectTypeFragment_ViewBinding(final SelectTypeFragment target, View source) {
    this.target = target;

    View view;
    target.txt_headerName = Utils.findRequiredViewAsType(source, R.id.txt_headerName, "field 'txt_headerName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_close, "method 'closeDialog'");
    linCloseView = view;
    // The debouncing listener drops a click that arrives right after another, so one double tap
    // does not run closeDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTypeFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_headerName = null;
    target.recycler_view = null;

    linCloseView.setOnClickListener(null);
    linCloseView = null;
  }
}
