/*
 * Binds the five views of an exam card into the exam row holder and clears them again on unbind.
 * Each id is looked up in the row view with its expected class, and a missing or mismatched view
 * stops binding with an exception naming the field.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class DashboardFragment$ExamListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DashboardFragment.ExamListAdapter.ItemHolder target;

  public DashboardFragment$ExamListAdapter$ItemHolder_ViewBinding(
      DashboardFragment.ExamListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.imgExam = Utils.findRequiredViewAsType(source, R.id.imgExam, "field 'imgExam'", ImageView.class);
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.txtTotalQuestions = Utils.findRequiredViewAsType(source, R.id.txtTotalQuestions, "field 'txtTotalQuestions'", TextView.class);
    target.txtTotalVideos = Utils.findRequiredViewAsType(source, R.id.txtTotalVideos, "field 'txtTotalVideos'", TextView.class);
    // This must be an androidx CardView, because the exam adapter sets its background and shadow
    // colors through this field.
    target.cardExam = Utils.findRequiredViewAsType(source, R.id.cardExam, "field 'cardExam'", CardView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment.ExamListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    target.imgExam = null;
    target.txtExamName = null;
    target.txtTotalQuestions = null;
    target.txtTotalVideos = null;
    target.cardExam = null;
  }
}
