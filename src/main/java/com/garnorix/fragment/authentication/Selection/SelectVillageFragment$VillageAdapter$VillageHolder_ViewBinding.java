/*
 * Fills the village row holder's name text from its row view, and unbind clears it again; a second
 * unbind throws because the target is already null.
 */
package com.garnorix.fragment.authentication.Selection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class SelectVillageFragment$VillageAdapter$VillageHolder_ViewBinding implements Unbinder {
  private SelectVillageFragment.VillageAdapter.VillageHolder target;

  public SelectVillageFragment$VillageAdapter$VillageHolder_ViewBinding(
      SelectVillageFragment.VillageAdapter.VillageHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView, so a
    // layout change breaks row creation at once.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVillageFragment.VillageAdapter.VillageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
  }
}
