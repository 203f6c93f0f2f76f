/*
 * Butter Knife view binding for the quiz highlight row holder. The constructor finds the row's
 * LinearLayout and TextView in the source view and assigns them to the holder's fields, failing if
 * either view is missing. unbind clears those fields.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class QuestionFragment$QuizHighLightAdapter$QuizHighLightHolder_ViewBinding implements Unbinder {
  private QuestionFragment.QuizHighLightAdapter.QuizHighLightHolder target;

  public QuestionFragment$QuizHighLightAdapter$QuizHighLightHolder_ViewBinding(
      QuestionFragment.QuizHighLightAdapter.QuizHighLightHolder target, View source) {
    this.target = target;

    target.lin_high_light = Utils.findRequiredViewAsType(source, R.id.lin_high_light, "field 'lin_high_light'", LinearLayout.class);
    target.txtCurrentQue = Utils.findRequiredViewAsType(source, R.id.txtCurrentQue, "field 'txtCurrentQue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment.QuizHighLightAdapter.QuizHighLightHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_high_light = null;
    target.txtCurrentQue = null;
  }
}
