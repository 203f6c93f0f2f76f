/*
 * Binds the title text and the nested list of one subject row into a
 * GlobalQuizFragment.SubjectQuizAdapter.ItemHolder, and nulls them on unbind. A missing or wrongly
 * typed view stops construction with an exception.
 */
package com.garnorix.fragment.global;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class GlobalQuizFragment$SubjectQuizAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GlobalQuizFragment.SubjectQuizAdapter.ItemHolder target;

  @UiThread
  public GlobalQuizFragment$SubjectQuizAdapter$ItemHolder_ViewBinding(
      GlobalQuizFragment.SubjectQuizAdapter.ItemHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rvCategoryChild = Utils.findRequiredViewAsType(source, R.id.rvCategoryChild, "field 'rvCategoryChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GlobalQuizFragment.SubjectQuizAdapter.ItemHolder target = this.target;
    // A second unbind throws here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rvCategoryChild = null;
  }
}
