/*
 * Connects AddressBottomSheet to its layout. It sets the home-row and home-text fields, sends
 * clicks on the home row to onHomeAddress and on the map row to onSelectAddress, and unbind undoes
 * all of this.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class AddressBottomSheet_ViewBinding implements Unbinder {
  private AddressBottomSheet target;

  private View linearHomeAddressView;

  private View linearSelectAddressView;

  @UiThread
  public AddressBottomSheet_ViewBinding(final AddressBottomSheet target, View source) {
    this.target = target;

    View view;
    // The home row is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.linearHomeAddress, "field 'linearHomeAddress' and method 'onHomeAddress'");
    target.linearHomeAddress = Utils.castView(view, R.id.linearHomeAddress, "field 'linearHomeAddress'", LinearLayout.class);
    linearHomeAddressView = view;
    // Debouncing drops a click that arrives before the main thread's next pass, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeAddress();
      }
    });
    target.txtHomeAddress = Utils.findRequiredViewAsType(source, R.id.txtHomeAddress, "field 'txtHomeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearSelectAddress, "method 'onSelectAddress'");
    linearSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBottomSheet target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearHomeAddress = null;
    target.txtHomeAddress = null;

    // Both listeners are removed because each one holds the sheet through the captured target.
    linearHomeAddressView.setOnClickListener(null);
    linearHomeAddressView = null;
    linearSelectAddressView.setOnClickListener(null);
    linearSelectAddressView = null;
  }
}
