/*
 * Binds the five row views of a leaderboard list item to the fields of its ItemHolder by looking
 * each one up by id in the row's root view, and unbind clears those fields again so the holder no
 * longer references the views.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class LeaderBoardClassesFragment$LeaderBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LeaderBoardClassesFragment.LeaderBoardAdapter.ItemHolder target;

  public LeaderBoardClassesFragment$LeaderBoardAdapter$ItemHolder_ViewBinding(
      LeaderBoardClassesFragment.LeaderBoardAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the inflated row has no view with
    // that id or the view has another type.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.imgRanker = Utils.findRequiredViewAsType(source, R.id.imgRanker, "field 'imgRanker'", ImageView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txtRank, "field 'txtRank'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardClassesFragment.LeaderBoardAdapter.ItemHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second call to unbind reaches this
    // check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtName = null;
    target.txtScore = null;
    target.imgRanker = null;
    target.txtRank = null;
  }
}
