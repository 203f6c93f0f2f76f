/*
 * Binds the settings fragment's header and notification switch to its layout and routes taps on
 * the back area to onBack; unbind clears both fields and removes that listener.
 */
package com.garnorix.fragment.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View linearBackClickable;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switchNotification, "field 'switchNotification'", SwitchCompat.class);
    View view;
    // The back area has no fragment field, so the view is held in linearBackClickable only so that
    // unbind can detach its debouncing listener.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackClickable = view;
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
    SettingsFragment target = this.target;
    // A repeated unbind throws here, as target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.switchNotification = null;

    linearBackClickable.setOnClickListener(null);
    linearBackClickable = null;
  }
}
