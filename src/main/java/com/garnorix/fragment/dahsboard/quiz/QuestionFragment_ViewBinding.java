/*
 * Connects a QuestionFragment to the views of its inflated layout, and later undoes that link. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it on
 * the target. For the seven clickable views it also keeps its own reference and installs a
 * listener that forwards the click to one target method. unbind reverses both steps and may run
 * only once after construction, because it uses target as its cleared flag.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.Chronometer;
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
import com.garnorix.helper.MathView;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a second call and then sets
   * it to null.
   */
  private QuestionFragment target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can remove its listener
   * after the target's fields are null. linearNextQue and linearBack have no target field at all.
   */
  private View relativeAns1View;

  private View relativeAns2View;

  private View relativeAns3View;

  private View relativeAns4View;

  private View linearPreviousQueView;

  private View linearNextQueView;

  private View linearBackView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error, so a layout mismatch fails at bind time
    // rather than as a later null.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.rvQueList = Utils.findRequiredViewAsType(source, R.id.rvQueList, "field 'rvQueList'", RecyclerView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", MathView.class);
    View view;
    // Found and cast in two steps because the same view is needed both as a RelativeLayout field
    // and, uncast, as the click source kept in relativeAns1View.
    view = Utils.findRequiredView(source, R.id.relativeAns1, "field 'relativeAns1' and method 'onAnswerClick1'");
    target.relativeAns1 = Utils.castView(view, R.id.relativeAns1, "field 'relativeAns1'", RelativeLayout.class);
    relativeAns1View = view;
    // The debouncing listener drops any click, on this or another debounced view, that arrives
    // before the main thread has handled the previous one. A quick double tap therefore calls
    // onAnswerClick1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClick1();
      }
    });
    target.txtMcqAns1 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns1, "field 'txtMcqAns1'", MathView.class);
    view = Utils.findRequiredView(source, R.id.relativeAns2, "field 'relativeAns2' and method 'onAnswerClick2'");
    target.relativeAns2 = Utils.castView(view, R.id.relativeAns2, "field 'relativeAns2'", RelativeLayout.class);
    relativeAns2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClick2();
      }
    });
    target.txtMcqAns2 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns2, "field 'txtMcqAns2'", MathView.class);
    view = Utils.findRequiredView(source, R.id.relativeAns3, "field 'relativeAns3' and method 'onAnswerClick3'");
    target.relativeAns3 = Utils.castView(view, R.id.relativeAns3, "field 'relativeAns3'", RelativeLayout.class);
    relativeAns3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClick3();
      }
    });
    target.txtMcqAns3 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns3, "field 'txtMcqAns3'", MathView.class);
    view = Utils.findRequiredView(source, R.id.relativeAns4, "field 'relativeAns4' and method 'onAnswerClick4'");
    target.relativeAns4 = Utils.castView(view, R.id.relativeAns4, "field 'relativeAns4'", RelativeLayout.class);
    relativeAns4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClick4();
      }
    });
    target.txtMcqAns4 = Utils.findRequiredViewAsType(source, R.id.txtMcqAns4, "field 'txtMcqAns4'", MathView.class);
    view = Utils.findRequiredView(source, R.id.linearPreviousQue, "field 'linearPreviousQue' and method 'onPreviousClick'");
    target.linearPreviousQue = Utils.castView(view, R.id.linearPreviousQue, "field 'linearPreviousQue'", LinearLayout.class);
    linearPreviousQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    target.txtCurrentAndTotalQue = Utils.findRequiredViewAsType(source, R.id.txtCurrentAndTotalQue, "field 'txtCurrentAndTotalQue'", TextView.class);
    target.txtNextQue = Utils.findRequiredViewAsType(source, R.id.txtNextQue, "field 'txtNextQue'", TextView.class);
    target.lin_mcq_background = Utils.findRequiredViewAsType(source, R.id.lin_mcq_background, "field 'lin_mcq_background'", LinearLayout.class);
    target.lin_mcq_paragraph = Utils.findRequiredViewAsType(source, R.id.lin_mcq_paragraph, "field 'lin_mcq_paragraph'", LinearLayout.class);
    target.txtParagraph = Utils.findRequiredViewAsType(source, R.id.txtParagraph, "field 'txtParagraph'", MathView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    // linearNextQue is looked up only as a click source, so the fragment gets no field for it,
    // only the onNextClick call.
    view = Utils.findRequiredView(source, R.id.linearNextQue, "method 'onNextClick'");
    linearNextQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    linearBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws here instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views from the destroyed layout, so they
    // can be released while the fragment lives on.
    target.txtHeader = null;
    target.rvQueList = null;
    target.txtQuestion = null;
    target.relativeAns1 = null;
    target.txtMcqAns1 = null;
    target.relativeAns2 = null;
    target.txtMcqAns2 = null;
    target.relativeAns3 = null;
    target.txtMcqAns3 = null;
    target.relativeAns4 = null;
    target.txtMcqAns4 = null;
    target.linearPreviousQue = null;
    target.txtCurrentAndTotalQue = null;
    target.txtNextQue = null;
    target.lin_mcq_background = null;
    target.lin_mcq_paragraph = null;
    target.txtParagraph = null;
    target.chronometer = null;

    // Each listener is an inner object that holds the target, so it is taken off the view as well
    // as the kept reference being dropped.
    relativeAns1View.setOnClickListener(null);
    relativeAns1View = null;
    relativeAns2View.setOnClickListener(null);
    relativeAns2View = null;
    relativeAns3View.setOnClickListener(null);
    relativeAns3View = null;
    relativeAns4View.setOnClickListener(null);
    relativeAns4View = null;
    linearPreviousQueView.setOnClickListener(null);
    linearPreviousQueView = null;
    linearNextQueView.setOnClickListener(null);
    linearNextQueView = null;
    linearBackView.setOnClickListener(null);
    linearBackView = null;
  }
}
