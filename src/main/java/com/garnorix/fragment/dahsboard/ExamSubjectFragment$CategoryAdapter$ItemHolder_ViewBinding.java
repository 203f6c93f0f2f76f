/*
 * Connects the views of one CategoryAdapter row to its holder's fields, and clears them again in
 * unbind. The constructor looks up each id in the row view and casts it to the field's type. It
 * throws if a view is missing or has the wrong type.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ExamSubjectFragment$CategoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExamSubjectFragment.CategoryAdapter.ItemHolder target;

  public ExamSubjectFragment$CategoryAdapter$ItemHolder_ViewBinding(
      ExamSubjectFragment.CategoryAdapter.ItemHolder target, View source) {
    this.target = target;

    target.rvCategoryChild = Utils.findRequiredViewAsType(source, R.id.rvCategoryChild, "field 'rvCategoryChild'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ExamSubjectFragment.CategoryAdapter.ItemHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryChild = null;
    target.txtTitle = null;
    target.view = null;
  }
}
