/*
 * Looks up each view of a plan list row by its resource id and stores it in the matching field of
 * the row's holder, and clears those fields again on unbind. ButterKnife.bind(this, itemView) in
 * the holder's constructor reaches this constructor, so the holder's fields are usable as soon as
 * it is built. Unbind may be called only once per binding.
 */
package com.garnorix.fragment.plans;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class PlansFragment$PlanAdapter$PlanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private PlansFragment.PlanAdapter.PlanViewHolder target;

  public PlansFragment$PlanAdapter$PlanViewHolder_ViewBinding(
      PlansFragment.PlanAdapter.PlanViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.txt_package_name = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txt_package_name'", TextView.class);
    target.txt_point = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txt_point'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.txt_valid_till = Utils.findRequiredViewAsType(source, R.id.txt_valid_till, "field 'txt_valid_till'", TextView.class);
    target.txtExtra = Utils.findRequiredViewAsType(source, R.id.txtExtra, "field 'txtExtra'", TextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txt_discount_price = Utils.findRequiredViewAsType(source, R.id.txt_discount_price, "field 'txt_discount_price'", TextView.class);
    target.txt_buy_price = Utils.findRequiredViewAsType(source, R.id.txt_buy_price, "field 'txt_buy_price'", TextView.class);
    target.lin_buy_now_view = Utils.findRequiredViewAsType(source, R.id.lin_buy_now_view, "field 'lin_buy_now_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlansFragment.PlanAdapter.PlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Releases the holder's references to the row's views so they are not held through this
    // holder.
    target.card_view = null;
    target.lin_main = null;
    target.txt_package_name = null;
    target.txt_point = null;
    target.txt_description = null;
    target.txt_valid_till = null;
    target.txtExtra = null;
    target.txtDiscount = null;
    target.txtPrice = null;
    target.txt_discount_price = null;
    target.txt_buy_price = null;
    target.lin_buy_now_view = null;
  }
}
