/*
 * Binds SelectVillageFragment's header text, village list and close control from its inflated
 * sheet layout. The constructor requires each id to exist with the right type and routes close
 * taps to closeDialog, which dismisses the sheet. unbind clears the fields and the listener, and
 * throws if it runs a second time.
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

public class SelectVillageFragment_ViewBinding implements Unbinder {
  private SelectVillageFragment target;

  /**
   * Held only so unbind can remove the close listener; the fragment has no field for this view.
   */
  private View linCloseView;

  public SelectVillageFragment_ViewBinding(final SelectVillageFragment target, View source) {
    this.target = target;

    View view;
    target.txt_headerName = Utils.findRequiredViewAsType(source, R.id.txt_headerName, "field 'txt_headerName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // Looked up as a plain View, since only its click matters and not its widget type.
    view = Utils.findRequiredView(source, R.id.lin_close, "method 'closeDialog'");
    linCloseView = view;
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
    SelectVillageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_headerName = null;
    target.recycler_view = null;

    linCloseView.setOnClickListener(null);
    linCloseView = null;
  }
}
