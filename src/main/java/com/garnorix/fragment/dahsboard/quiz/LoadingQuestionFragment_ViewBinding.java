/*
 * Binds LoadingQuestionFragment's four view fields by resource id for ButterKnife and clears them
 * again on unbind. The constructor looks up each view in the inflated layout, and unbind nulls
 * them so the fragment no longer holds any views.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class LoadingQuestionFragment_ViewBinding implements Unbinder {
  private LoadingQuestionFragment target;

  @UiThread
  public LoadingQuestionFragment_ViewBinding(LoadingQuestionFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, quoting the field name in the
    // message.
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'imgLoading'", ImageView.class);
    target.imgBrain = Utils.findRequiredViewAsType(source, R.id.imgBrain, "field 'imgBrain'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txtChapterName, "field 'txtChapterName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingQuestionFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoading = null;
    target.imgBrain = null;
    target.txtUserName = null;
    target.txtChapterName = null;
  }
}
