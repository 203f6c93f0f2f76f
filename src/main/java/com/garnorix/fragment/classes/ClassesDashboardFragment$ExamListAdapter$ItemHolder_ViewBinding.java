/*
 * Binds the views of one exam row by looking each one up by id in the row view: its name and
 * question-count texts, the card, an arrow image and a nested list for course chapters. unbind
 * nulls each of them and the stored target, and a second call throws.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ClassesDashboardFragment$ExamListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassesDashboardFragment.ExamListAdapter.ItemHolder target;

  public ClassesDashboardFragment$ExamListAdapter$ItemHolder_ViewBinding(
      ClassesDashboardFragment.ExamListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.txtTotalQuestions = Utils.findRequiredViewAsType(source, R.id.txtTotalQuestions, "field 'txtTotalQuestions'", TextView.class);
    target.cardMainView = Utils.findRequiredViewAsType(source, R.id.cardMainView, "field 'cardMainView'", CardView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // Each exam row holder gets its own nested RecyclerView, and unbind drops only the holder's
    // reference to it.
    target.rvCourseChapter = Utils.findRequiredViewAsType(source, R.id.rvCourseChapter, "field 'rvCourseChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesDashboardFragment.ExamListAdapter.ItemHolder target = this.target;
    // Once cleared, this binding cannot clear the holder's fields again; a repeat call stops here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExamName = null;
    target.txtTotalQuestions = null;
    target.cardMainView = null;
    target.imgArrow = null;
    target.rvCourseChapter = null;
  }
}
