/*
 * Wires the two views of an address-suggestion row to the fields of its view holder by id, and
 * clears those fields again on unbind.
 */
package com.garnorix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class MapAddressFrag$PickAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MapAddressFrag.PickAddressAdapter.ItemViewHolder target;

  public MapAddressFrag$PickAddressAdapter$ItemViewHolder_ViewBinding(
      MapAddressFrag.PickAddressAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name goes into that error.
    target.txtFullAddress = Utils.findRequiredViewAsType(source, R.id.txtFullAddress, "field 'txtFullAddress'", TextView.class);
    target.linear_row = Utils.findRequiredViewAsType(source, R.id.linear_row, "field 'linear_row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapAddressFrag.PickAddressAdapter.ItemViewHolder target = this.target;
    // Bindings can be cleared only once: target is nulled before the fields, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFullAddress = null;
    target.linear_row = null;
  }
}
