/*
 * Binds the single image view of a slider page into its holder and clears it on unbind. A missing
 * or non-image view stops binding with an exception.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class DashboardFragment$SliderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DashboardFragment.SliderAdapter.ItemHolder target;

  public DashboardFragment$SliderAdapter$ItemHolder_ViewBinding(
      DashboardFragment.SliderAdapter.ItemHolder target, View source) {
    this.target = target;

    target.img_picture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'img_picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment.SliderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so only the first unbind succeeds.
    this.target = null;

    target.img_picture = null;
  }
}
