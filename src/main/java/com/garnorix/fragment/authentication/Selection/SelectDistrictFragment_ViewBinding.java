/*
 * Wires a district sheet to its layout. The constructor fills the header and list fields and
 * routes taps on lin_close to closeDialog, and unbind undoes each of those steps. unbind may run
 * only once, because it clears target first and throws on a second call.
 */
package com.garnorix.fragment.authentication.Selection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class SelectDistrictFragment_ViewBinding implements Unbinder {
  private SelectDistrictFragment target;

  private View view7f0901e3;

  @UiThread
  public SelectDistrictFragment_ViewBinding(final SelectDistrictFragment target, View source) {
    this.target = target;

    View view;
    target.txt_headerName = Utils.findRequiredViewAsType(source, R.id.txt_headerName, "field 'txt_headerName'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_close, "method 'closeDialog'");
    // Kept so unbind can remove the close listener from this same view.
    view7f0901e3 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a burst of taps calls
    // closeDialog once.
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
    SelectDistrictFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_headerName = null;
    target.recycler_view = null;

    // Removing the listener drops its reference to the fragment, which it captured as target.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
