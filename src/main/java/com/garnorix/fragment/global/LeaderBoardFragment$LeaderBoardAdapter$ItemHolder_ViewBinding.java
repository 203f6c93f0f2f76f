/*
 * Looks up the five views of one leaderboard row by id and stores them in the row holder's fields,
 * then clears those fields again when unbind() is called. The binding keeps a reference to its
 * holder until unbind() runs, and a second unbind() throws, so each binding can be cleared only
 * once.
 */
package com.garnorix.fragment.global;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class LeaderBoardFragment$LeaderBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LeaderBoardFragment.LeaderBoardAdapter.ItemHolder target;

  public LeaderBoardFragment$LeaderBoardAdapter$ItemHolder_ViewBinding(
      LeaderBoardFragment.LeaderBoardAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.imgRanker = Utils.findRequiredViewAsType(source, R.id.imgRanker, "field 'imgRanker'", ImageView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txtRank, "field 'txtRank'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardFragment.LeaderBoardAdapter.ItemHolder target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtName = null;
    target.txtScore = null;
    target.imgRanker = null;
    target.txtRank = null;
  }
}
