/*
 * Binds the eight views of one category-child card into a
 * GlobalQuizFragment.CategoryChildAdapter.ItemHolder and clears them again on unbind. The
 * constructor fills every field from the given card view. unbind nulls those fields and the
 * target, so it can run once per binding, and both belong on the UI thread.
 */
package com.garnorix.fragment.global;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class GlobalQuizFragment$CategoryChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GlobalQuizFragment.CategoryChildAdapter.ItemHolder target;

  @UiThread
  public GlobalQuizFragment$CategoryChildAdapter$ItemHolder_ViewBinding(
      GlobalQuizFragment.CategoryChildAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each id must exist in the card layout with the matching class, or construction stops with an
    // exception that names the field.
    target.cardExam = Utils.findRequiredViewAsType(source, R.id.cardExam, "field 'cardExam'", CardView.class);
    target.imgSubject = Utils.findRequiredViewAsType(source, R.id.imgSubject, "field 'imgSubject'", ImageView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtLeaderboard = Utils.findRequiredViewAsType(source, R.id.txtLeaderboard, "field 'txtLeaderboard'", TextView.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.linearAlphaArea = Utils.findRequiredViewAsType(source, R.id.linearAlphaArea, "field 'linearAlphaArea'", LinearLayout.class);
    // viewLock is taken as a plain View, so any view class at that id is accepted.
    target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
  }

  @Override
  public void unbind() {
    GlobalQuizFragment.CategoryChildAdapter.ItemHolder target = this.target;
    // The nulled target marks the binding as cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardExam = null;
    target.imgSubject = null;
    target.txtSubjectName = null;
    target.txtLeaderboard = null;
    target.txtPlay = null;
    target.linearView = null;
    target.linearAlphaArea = null;
    target.viewLock = null;
  }
}
