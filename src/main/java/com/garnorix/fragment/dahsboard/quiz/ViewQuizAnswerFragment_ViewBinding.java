/*
 * Binds the views of a quiz-answer screen's layout into the fields of a ViewQuizAnswerFragment. It
 * also wires three clickable areas to the fragment's onPreviousClick, onNextClick and onBack
 * methods. The constructor looks up every view by id in the given root, so the fragment's fields
 * are usable once it returns. unbind later nulls those fields and detaches the listeners, and the
 * three View fields keep the clickable views so unbind can still reach them. Both run on the UI
 * thread, and unbind may run once per binding.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.garnorix.helper.MathView;

public class ViewQuizAnswerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ViewQuizAnswerFragment target;

  /**
   * Kept apart from target.linearPreviousQue so unbind can remove its click listener; the next two
   * fields serve the same purpose for their views.
   */
  private View linearPreviousQueView;

  private View linearNextQueView;

  private View linearBackView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class stops construction with an
   * exception whose message includes the quoted field description, so the layout must contain all
   * of these ids.
   */
  @UiThread
  public ViewQuizAnswerFragment_ViewBinding(final ViewQuizAnswerFragment target, View source) {
    this.target = target;

    // Reused for the three views that get a click listener, two of which also fill a fragment
    // field.
    View view;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.rvQueList = Utils.findRequiredViewAsType(source, R.id.rvQueList, "field 'rvQueList'", RecyclerView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", MathView.class);
    target.relativeAns1 = Utils.findRequiredViewAsType(source, R.id.relativeAns1, "field 'relativeAns1'", RelativeLayout.class);
    target.txtMcqAns1 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns1, "field 'txtMcqAns1'", MathView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.relativeAns2 = Utils.findRequiredViewAsType(source, R.id.relativeAns2, "field 'relativeAns2'", RelativeLayout.class);
    target.txtMcqAns2 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns2, "field 'txtMcqAns2'", MathView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.relativeAns3 = Utils.findRequiredViewAsType(source, R.id.relativeAns3, "field 'relativeAns3'", RelativeLayout.class);
    target.txtMcqAns3 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns3, "field 'txtMcqAns3'", MathView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.relativeAns4 = Utils.findRequiredViewAsType(source, R.id.relativeAns4, "field 'relativeAns4'", RelativeLayout.class);
    target.txtMcqAns4 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns4, "field 'txtMcqAns4'", MathView.class);
    target.img_4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img_4'", ImageView.class);
    // Looked up as a plain View first so the same reference can be stored for unbind, cast for the
    // fragment's field and given a listener.
    view = Utils.findRequiredView(source, R.id.linearPreviousQue, "field 'linearPreviousQue' and method 'onPreviousClick'");
    target.linearPreviousQue = Utils.castView(view, R.id.linearPreviousQue, "field 'linearPreviousQue'", LinearLayout.class);
    linearPreviousQueView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, then calls into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearNextQue, "field 'linearNextQue' and method 'onNextClick'");
    target.linearNextQue = Utils.castView(view, R.id.linearNextQue, "field 'linearNextQue'", LinearLayout.class);
    linearNextQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.txtCurrentAndTotalQue = Utils.findRequiredViewAsType(source, R.id.txtCurrentAndTotalQue, "field 'txtCurrentAndTotalQue'", TextView.class);
    target.txtNextQue = Utils.findRequiredViewAsType(source, R.id.txtNextQue, "field 'txtNextQue'", TextView.class);
    target.txt_explanation = Utils.findRequiredViewAsType(source, R.id.txt_explanation, "field 'txt_explanation'", MathView.class);
    target.lin_mcq_background = Utils.findRequiredViewAsType(source, R.id.lin_mcq_background, "field 'lin_mcq_background'", LinearLayout.class);
    target.lin_explanation_view = Utils.findRequiredViewAsType(source, R.id.lin_explanation_view, "field 'lin_explanation_view'", LinearLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_mcq_paragraph = Utils.findRequiredViewAsType(source, R.id.lin_mcq_paragraph, "field 'lin_mcq_paragraph'", LinearLayout.class);
    target.txtParagraph = Utils.findRequiredViewAsType(source, R.id.txtParagraph, "field 'txtParagraph'", MathView.class);
    // Only a listener is bound here; the fragment gets no field for this view, but the view is
    // still required.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Clears the fragment's view fields in the order they were set, then detaches the three
   * listeners, so neither the fragment nor the views are held through this binding any longer.
   */
  @Override
  public void unbind() {
    ViewQuizAnswerFragment target = this.target;
    // A second call fails here because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.rvQueList = null;
    target.txtQuestion = null;
    target.relativeAns1 = null;
    target.txtMcqAns1 = null;
    target.img_1 = null;
    target.relativeAns2 = null;
    target.txtMcqAns2 = null;
    target.img_2 = null;
    target.relativeAns3 = null;
    target.txtMcqAns3 = null;
    target.img_3 = null;
    target.relativeAns4 = null;
    target.txtMcqAns4 = null;
    target.img_4 = null;
    target.linearPreviousQue = null;
    target.linearNextQue = null;
    target.txtCurrentAndTotalQue = null;
    target.txtNextQue = null;
    target.txt_explanation = null;
    target.lin_mcq_background = null;
    target.lin_explanation_view = null;
    target.lin_bottom = null;
    target.lin_mcq_paragraph = null;
    target.txtParagraph = null;

    // Removing each listener drops the anonymous class that captured the fragment as target in the
    // constructor.
    linearPreviousQueView.setOnClickListener(null);
    linearPreviousQueView = null;
    linearNextQueView.setOnClickListener(null);
    linearNextQueView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
