/*
 * Attaches a state row holder to its inflated row. The constructor stores the row's txt_name text
 * view in the holder, and unbind clears it again.
 */
package com.garnorix.fragment.authentication.Selection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class SelectStateFragment$StateAdapter$StateHolder_ViewBinding implements Unbinder {
  private SelectStateFragment.StateAdapter.StateHolder target;

  @UiThread
  public SelectStateFragment$StateAdapter$StateHolder_ViewBinding(
      SelectStateFragment.StateAdapter.StateHolder target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStateFragment.StateAdapter.StateHolder target = this.target;
    // Because target is cleared before the field, a repeated unbind finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
  }
}
