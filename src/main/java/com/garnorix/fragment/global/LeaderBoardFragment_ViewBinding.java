/*
 * Connects a LeaderBoardFragment to its inflated layout. The constructor looks up each view by id
 * and assigns it into the fragment's fields. It also attaches click listeners to the back, state
 * and district controls, and each listener calls the matching handler on the fragment. The three
 * clickable views are kept in fields so that unbind can detach their listeners later. unbind works
 * only once: a second call throws, because the target has already been cleared.
 */
package com.garnorix.fragment.global;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as spent and
     * makes any further unbind throw.
     */
    private LeaderBoardFragment target;

    /**
     * Kept only so unbind can remove the listener from the back view; the two fields below do the
     * same for the state and district views.
     */
    private View view7f090202;
    private View view7f090233;
    private View view7f09020e;

    public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view has another type, so a layout change that drops or retypes one of these views
        // fails here at bind time instead of later as a null field.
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
        target.linearStateDistrictLeaderboard = Utils.findRequiredViewAsType(source, R.id.linearStateDistrictLeaderboard, "field 'linearStateDistrictLeaderboard'", LinearLayout.class);
        target.txtStateLeaderBoard = Utils.findRequiredViewAsType(source, R.id.txtStateLeaderBoard, "field 'txtStateLeaderBoard'", TextView.class);
        target.txtDistrictLeaderBoard = Utils.findRequiredViewAsType(source, R.id.txtDistrictLeaderBoard, "field 'txtDistrictLeaderBoard'", TextView.class);
        // The debouncing listeners filter rapid repeat taps, so a quick double tap on back does
        // not run onBack twice; the same holds for the state and district listeners below.
        view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearStateLeaderBoard, "method 'onStateLeaderBoardClick'");
        view7f090233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStateLeaderBoardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearDistrictLeaderBoard, "method 'onDistrictLeaderBoardClick'");
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDistrictLeaderBoardClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the nulling below
        // still reaches the fragment.
        LeaderBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the fragment's references to the released view hierarchy;
        // fragment code that touches these fields after unbind will see null.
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
        target.linearStateDistrictLeaderboard = null;
        target.txtStateLeaderBoard = null;
        target.txtDistrictLeaderBoard = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
        view7f090233.setOnClickListener(null);
        view7f090233 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
    }
}
