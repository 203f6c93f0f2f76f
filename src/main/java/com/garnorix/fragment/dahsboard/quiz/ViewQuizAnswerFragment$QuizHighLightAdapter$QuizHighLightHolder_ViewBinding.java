/*
 * Connects one item of the question strip to its holder. It finds the highlight container and the
 * number text in the item view and stores them on the holder. unbind clears both fields and may be
 * called only once.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ViewQuizAnswerFragment$QuizHighLightAdapter$QuizHighLightHolder_ViewBinding implements Unbinder {
  private ViewQuizAnswerFragment.QuizHighLightAdapter.QuizHighLightHolder target;

  public ViewQuizAnswerFragment$QuizHighLightAdapter$QuizHighLightHolder_ViewBinding(
      ViewQuizAnswerFragment.QuizHighLightAdapter.QuizHighLightHolder target, View source) {
    this.target = target;

    target.lin_high_light = Utils.findRequiredViewAsType(source, R.id.lin_high_light, "field 'lin_high_light'", LinearLayout.class);
    target.txtCurrentQue = Utils.findRequiredViewAsType(source, R.id.txtCurrentQue, "field 'txtCurrentQue'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewQuizAnswerFragment.QuizHighLightAdapter.QuizHighLightHolder target = this.target;
    // A repeated unbind throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_high_light = null;
    target.txtCurrentQue = null;
  }
}
