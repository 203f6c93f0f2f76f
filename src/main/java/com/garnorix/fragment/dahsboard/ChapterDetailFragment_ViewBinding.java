/*
 * Connects ChapterDetailFragment to its inflated layout. It looks up views by id and writes
 * fourteen of them into the fragment's fields. It also attaches click listeners that call the
 * fragment's handlers to six views, three of which have no field in the fragment. The views that
 * carry a listener are kept in this object's own fields, so unbind can detach each listener after
 * clearing the fragment's fields. Construction runs on the UI thread with the fragment's root
 * view, and a second unbind throws.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ChapterDetailFragment_ViewBinding implements Unbinder {
  private ChapterDetailFragment target;

  /**
   * Each view that carries a listener is held here. linearBack, btnQuiz and btnViewAllAttempts
   * exist only here, since the fragment keeps no field for them.
   */
  private View relativeVideoView;
  private View relativeQuizView;
  private View leaderboardView;
  private View linearBackView;
  private View btnQuizView;
  private View btnViewAllAttemptsView;

  @UiThread
  public ChapterDetailFragment_ViewBinding(final ChapterDetailFragment target, View source) {
    this.target = target;

    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txtChapterName, "field 'txtChapterName'", TextView.class);
    target.txtItsQuiz = Utils.findRequiredViewAsType(source, R.id.txtItsQuiz, "field 'txtItsQuiz'", TextView.class);
    target.linearVideoArea = Utils.findRequiredViewAsType(source, R.id.linearVideoArea, "field 'linearVideoArea'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once and then cast for the field, so
    // the listener and the field refer to the same view. A missing id or wrong type throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.relativeVideo, "field 'relativeVideo' and method 'onVideoClick'");
    target.relativeVideo = Utils.castView(view, R.id.relativeVideo, "field 'relativeVideo'", RelativeLayout.class);
    relativeVideoView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    target.txtVideo = Utils.findRequiredViewAsType(source, R.id.txtVideo, "field 'txtVideo'", TextView.class);
    // viewVideo and viewQuiz are plain Views, so no cast is needed.
    target.viewVideo = Utils.findRequiredView(source, R.id.viewVideo, "field 'viewVideo'");
    target.linearQuizArea = Utils.findRequiredViewAsType(source, R.id.linearQuizArea, "field 'linearQuizArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeQuiz, "field 'relativeQuiz' and method 'onQuizClick'");
    target.relativeQuiz = Utils.castView(view, R.id.relativeQuiz, "field 'relativeQuiz'", RelativeLayout.class);
    relativeQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuizClick();
      }
    });
    target.txtQuiz = Utils.findRequiredViewAsType(source, R.id.txtQuiz, "field 'txtQuiz'", TextView.class);
    target.viewQuiz = Utils.findRequiredView(source, R.id.viewQuiz, "field 'viewQuiz'");
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    target.imgItsQuiz = Utils.findRequiredViewAsType(source, R.id.imgItsQuiz, "field 'imgItsQuiz'", ImageView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtLeaderboard, "field 'txtLeaderboard' and method 'onLeaderboardClick'");
    target.txtLeaderboard = Utils.castView(view, R.id.txtLeaderboard, "field 'txtLeaderboard'", TextView.class);
    leaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderboardClick();
      }
    });
    // The back row has a handler but no field, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuiz, "method 'onClickOfQuiz'");
    btnQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfQuiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewAllAttempts, "method 'onViewAttemptsClick'");
    btnViewAllAttemptsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAttemptsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call fail at the check above.
    this.target = null;

    target.txtChapterName = null;
    target.txtItsQuiz = null;
    target.linearVideoArea = null;
    target.relativeVideo = null;
    target.txtVideo = null;
    target.viewVideo = null;
    target.linearQuizArea = null;
    target.relativeQuiz = null;
    target.txtQuiz = null;
    target.viewQuiz = null;
    target.rvVideo = null;
    target.imgItsQuiz = null;
    target.linearNoData = null;
    target.txtLeaderboard = null;

    // Listeners are removed through the view references kept here, because the fragment's fields
    // for these views were set to null just above and three of the views never had a field.
    relativeVideoView.setOnClickListener(null);
    relativeVideoView = null;
    relativeQuizView.setOnClickListener(null);
    relativeQuizView = null;
    leaderboardView.setOnClickListener(null);
    leaderboardView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
    btnQuizView.setOnClickListener(null);
    btnQuizView = null;
    btnViewAllAttemptsView.setOnClickListener(null);
    btnViewAllAttemptsView = null;
  }
}
