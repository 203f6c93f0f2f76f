/*
 * Connects the quiz result screen's views to the fields of a QuizResultFragment and attaches its
 * two click handlers, then undoes all of it in unbind. The constructor looks up each view in
 * source by id and checks its type, so the layout must contain every listed id with a matching
 * view class. The close view calls onBack and the answer-sheet view calls onViewAnswerSheetClick.
 * The binding holds the target and the two clickable views until unbind, which may run once per
 * binding.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Keeps the target and the two clickable views so that unbind can clear the fields and detach both
 * listeners later.
 */
public class QuizResultFragment_ViewBinding implements Unbinder {
  private QuizResultFragment target;

  /**
   * Stored only so that unbind can remove the listener that calls onBack.
   */
  private View linearCloseView;

  private View txtViewAnswerSheetView;

  /**
   * findRequiredViewAsType throws when the id is absent or the view has another class. The quoted
   * description names the field in that error.
   */
  public QuizResultFragment_ViewBinding(final QuizResultFragment target, View source) {
    this.target = target;

    View view;
    target.txt_total_num_questions = Utils.findRequiredViewAsType(source, R.id.txt_total_num_questions, "field 'txt_total_num_questions'", TextView.class);
    target.txt_total_rights = Utils.findRequiredViewAsType(source, R.id.txt_total_rights, "field 'txt_total_rights'", TextView.class);
    target.txt_result_head = Utils.findRequiredViewAsType(source, R.id.txt_result_head, "field 'txt_result_head'", TextView.class);
    target.txt_pass_fail_msg = Utils.findRequiredViewAsType(source, R.id.txt_pass_fail_msg, "field 'txt_pass_fail_msg'", TextView.class);
    target.txt_result_score_msg = Utils.findRequiredViewAsType(source, R.id.txt_result_score_msg, "field 'txt_result_score_msg'", TextView.class);
    target.txt_total_right = Utils.findRequiredViewAsType(source, R.id.txt_total_right, "field 'txt_total_right'", TextView.class);
    target.txt_total_wrong = Utils.findRequiredViewAsType(source, R.id.txt_total_wrong, "field 'txt_total_wrong'", TextView.class);
    target.txt_total_skip = Utils.findRequiredViewAsType(source, R.id.txt_total_skip, "field 'txt_total_skip'", TextView.class);
    target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", ImageView.class);
    target.txt_custom_msg = Utils.findRequiredViewAsType(source, R.id.txt_custom_msg, "field 'txt_custom_msg'", TextView.class);
    target.your_score_view = Utils.findRequiredViewAsType(source, R.id.your_score_view, "field 'your_score_view'", LinearLayout.class);
    target.lin_view_answer = Utils.findRequiredViewAsType(source, R.id.lin_view_answer, "field 'lin_view_answer'", LinearLayout.class);
    target.imgCongo1 = Utils.findRequiredViewAsType(source, R.id.imgCongo1, "field 'imgCongo1'", ImageView.class);
    target.imgCongo2 = Utils.findRequiredViewAsType(source, R.id.imgCongo2, "field 'imgCongo2'", ImageView.class);
    target.txtQuizResult = Utils.findRequiredViewAsType(source, R.id.txtQuizResult, "field 'txtQuizResult'", TextView.class);
    target.txtStatistic = Utils.findRequiredViewAsType(source, R.id.txtStatistic, "field 'txtStatistic'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txt_obtained_mark = Utils.findRequiredViewAsType(source, R.id.txt_obtained_mark, "field 'txt_obtained_mark'", TextView.class);
    // The field name pie_chart differs from its id, view_pie_chart, so renaming either one needs
    // care.
    target.pie_chart = Utils.findRequiredViewAsType(source, R.id.view_pie_chart, "field 'pie_chart'", PieChart.class);
    // The local view is reused for both clickable views, so each one is saved to its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.linearClose, "method 'onBack'");
    linearCloseView = view;
    // Taps go through a debouncing listener, so a rapid second tap does not run onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewAnswerSheet, "method 'onViewAnswerSheetClick'");
    txtViewAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAnswerSheetClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultFragment target = this.target;
    // A second unbind on the same binding throws, because the target is nulled below on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used. The local copy is still needed to null the
    // fragment's fields.
    this.target = null;

    target.txt_total_num_questions = null;
    target.txt_total_rights = null;
    target.txt_result_head = null;
    target.txt_pass_fail_msg = null;
    target.txt_result_score_msg = null;
    target.txt_total_right = null;
    target.txt_total_wrong = null;
    target.txt_total_skip = null;
    target.img_result = null;
    target.txt_custom_msg = null;
    target.your_score_view = null;
    target.lin_view_answer = null;
    target.imgCongo1 = null;
    target.imgCongo2 = null;
    target.txtQuizResult = null;
    target.txtStatistic = null;
    target.txtTime = null;
    target.txt_obtained_mark = null;
    target.pie_chart = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    linearCloseView.setOnClickListener(null);
    linearCloseView = null;
    txtViewAnswerSheetView.setOnClickListener(null);
    txtViewAnswerSheetView = null;
  }
}
