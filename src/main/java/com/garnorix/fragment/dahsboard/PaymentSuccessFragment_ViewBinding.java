/*
 * Connects a PaymentSuccessFragment to its inflated layout. The constructor looks up nine required
 * views by resource id, stores them in the fragment's fields and routes taps on the close area to
 * the fragment's onBack. unbind reverses this by nulling those fields and detaching the listener,
 * and it may run only once per binding.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PaymentSuccessFragment_ViewBinding implements Unbinder {
  private PaymentSuccessFragment target;

  /**
   * Kept so that unbind can remove the click listener, because the fragment holds no field for
   * this view.
   */
  private View linearCloseView;

  public PaymentSuccessFragment_ViewBinding(final PaymentSuccessFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.img_hide = Utils.findRequiredViewAsType(source, R.id.img_hide, "field 'img_hide'", ImageView.class);
    target.img_sucess = Utils.findRequiredViewAsType(source, R.id.img_sucess, "field 'img_sucess'", ImageView.class);
    target.txt_package_amt = Utils.findRequiredViewAsType(source, R.id.txt_package_amt, "field 'txt_package_amt'", TextView.class);
    target.txt_package_name = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txt_package_name'", TextView.class);
    target.txtBook = Utils.findRequiredViewAsType(source, R.id.txtBook, "field 'txtBook'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txtReceiver, "field 'txtReceiver'", TextView.class);
    target.txtReceiverName = Utils.findRequiredViewAsType(source, R.id.txtReceiverName, "field 'txtReceiverName'", TextView.class);
    target.linearAddressArea = Utils.findRequiredViewAsType(source, R.id.linearAddressArea, "field 'linearAddressArea'", LinearLayout.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txtDeliveryAddress, "field 'txtDeliveryAddress'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.linearClose, "method 'onBack'");
    linearCloseView = view;
    // The debouncing listener ignores clicks that come too soon after one it has handled, so a
    // double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessFragment target = this.target;
    // A second call finds target already cleared and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_hide = null;
    target.img_sucess = null;
    target.txt_package_amt = null;
    target.txt_package_name = null;
    target.txtBook = null;
    target.txtReceiver = null;
    target.txtReceiverName = null;
    target.linearAddressArea = null;
    target.txtDeliveryAddress = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    linearCloseView.setOnClickListener(null);
    linearCloseView = null;
  }
}
