/*
 * Connects LeaderBoardClassesFragment to its inflated layout. The constructor looks up each view
 * by id, stores it in the matching fragment field, and attaches a click listener to the back view
 * that calls onBack. unbind reverses all of this by nulling the fields and removing that listener,
 * and it can run only once per binding.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class LeaderBoardClassesFragment_ViewBinding implements Unbinder {
  private LeaderBoardClassesFragment target;

  /**
   * Kept so that unbind can remove the click listener from this same back view.
   */
  private View view7f090202;

  public LeaderBoardClassesFragment_ViewBinding(final LeaderBoardClassesFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the layout has no view with
    // that id or the view has a different type.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.linearWinnersArea = Utils.findRequiredViewAsType(source, R.id.linearWinnersArea, "field 'linearWinnersArea'", LinearLayout.class);
    target.imgWinnerOne = Utils.findRequiredViewAsType(source, R.id.imgWinnerOne, "field 'imgWinnerOne'", ImageView.class);
    target.txtWinnerOneName = Utils.findRequiredViewAsType(source, R.id.txtWinnerOneName, "field 'txtWinnerOneName'", TextView.class);
    target.txtWinnerOneScore = Utils.findRequiredViewAsType(source, R.id.txtWinnerOneScore, "field 'txtWinnerOneScore'", TextView.class);
    target.imgWinnerTwo = Utils.findRequiredViewAsType(source, R.id.imgWinnerTwo, "field 'imgWinnerTwo'", ImageView.class);
    target.txtWinnerTwoName = Utils.findRequiredViewAsType(source, R.id.txtWinnerTwoName, "field 'txtWinnerTwoName'", TextView.class);
    target.txtWinnerTwoScore = Utils.findRequiredViewAsType(source, R.id.txtWinnerTwoScore, "field 'txtWinnerTwoScore'", TextView.class);
    target.imgWinnerThree = Utils.findRequiredViewAsType(source, R.id.imgWinnerThree, "field 'imgWinnerThree'", ImageView.class);
    target.txtWinnerThreeName = Utils.findRequiredViewAsType(source, R.id.txtWinnerThreeName, "field 'txtWinnerThreeName'", TextView.class);
    target.txtWinnerThreeScore = Utils.findRequiredViewAsType(source, R.id.txtWinnerThreeScore, "field 'txtWinnerThreeScore'", TextView.class);
    target.linearYouArea = Utils.findRequiredViewAsType(source, R.id.linearYouArea, "field 'linearYouArea'", LinearLayout.class);
    target.imgYouProfile = Utils.findRequiredViewAsType(source, R.id.imgYouProfile, "field 'imgYouProfile'", ImageView.class);
    target.txtYourScore = Utils.findRequiredViewAsType(source, R.id.txtYourScore, "field 'txtYourScore'", TextView.class);
    target.txtYourRank = Utils.findRequiredViewAsType(source, R.id.txtYourRank, "field 'txtYourRank'", TextView.class);
    target.rvLeaderBoard = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'rvLeaderBoard'", RecyclerView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    // Only the view's presence is checked here, because the back view is used as a plain View for
    // its click.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    view7f090202 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderBoardClassesFragment target = this.target;
    // The target is nulled before the cleanup, so a second call to unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.linearWinnersArea = null;
    target.imgWinnerOne = null;
    target.txtWinnerOneName = null;
    target.txtWinnerOneScore = null;
    target.imgWinnerTwo = null;
    target.txtWinnerTwoName = null;
    target.txtWinnerTwoScore = null;
    target.imgWinnerThree = null;
    target.txtWinnerThreeName = null;
    target.txtWinnerThreeScore = null;
    target.linearYouArea = null;
    target.imgYouProfile = null;
    target.txtYourScore = null;
    target.txtYourRank = null;
    target.rvLeaderBoard = null;
    target.linearNoData = null;

    // Removing the listener drops the view's reference to the fragment through target, so the view
    // no longer holds on to the fragment after unbind.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}
