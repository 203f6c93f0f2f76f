/*
 * Binds the two text views of a recently visited row into its holder and clears them on unbind. A
 * missing id stops binding with an exception naming the field.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class DashboardFragment$RecentVisited$ItemHolder_ViewBinding implements Unbinder {
  private DashboardFragment.RecentVisited.ItemHolder target;

  public DashboardFragment$RecentVisited$ItemHolder_ViewBinding(
      DashboardFragment.RecentVisited.ItemHolder target, View source) {
    this.target = target;

    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.txtCurrent, "field 'txtCurrent'", TextView.class);
    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txtChapterName, "field 'txtChapterName'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment.RecentVisited.ItemHolder target = this.target;
    // Unbinding twice throws, because the first call leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurrent = null;
    target.txtChapterName = null;
  }
}
