/*
 * Does the same wiring for a row of the exam package list, which inflates the same row layout and
 * so needs the same six ids. The constructor fills the holder's fields from the row view, and
 * unbind nulls them again.
 */
package com.garnorix.fragment.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PurchaseHistoryFragment$PurchasePackageAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment.PurchasePackageAdapter.ItemHolder target;

  public PurchaseHistoryFragment$PurchasePackageAdapter$ItemHolder_ViewBinding(PurchaseHistoryFragment.PurchasePackageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw and name the field in its
    // message, so a bad layout fails when the holder is created rather than at first use.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_amt = Utils.findRequiredViewAsType(source, R.id.txt_amt, "field 'txt_amt'", TextView.class);
    target.txt_ref_id = Utils.findRequiredViewAsType(source, R.id.txt_ref_id, "field 'txt_ref_id'", TextView.class);
    target.txt_delivery_status = Utils.findRequiredViewAsType(source, R.id.txt_delivery_status, "field 'txt_delivery_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryFragment.PurchasePackageAdapter.ItemHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.txt_detail = null;
    target.txt_date = null;
    target.txt_amt = null;
    target.txt_ref_id = null;
    target.txt_delivery_status = null;
  }
}
