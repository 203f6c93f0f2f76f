/*
 * Looks up the two payment buttons in a given view, or in the activity's decor view, and assigns
 * them to the activity's fields; unbind clears both fields.
 */
package com.garnorix.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.btnRazorPay = Utils.findRequiredViewAsType(source, R.id.button_razor_pay, "field 'btnRazorPay'", Button.class);
    target.btnManualPay = Utils.findRequiredViewAsType(source, R.id.button_manual_pay, "field 'btnManualPay'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRazorPay = null;
    target.btnManualPay = null;
  }
}
