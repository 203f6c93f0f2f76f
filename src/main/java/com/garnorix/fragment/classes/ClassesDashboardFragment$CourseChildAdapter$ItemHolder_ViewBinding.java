/*
 * Attaches a course child item holder's card and its two text views by id from the row view, and
 * detaches them on unbind. A missing or wrongly typed view makes the constructor throw, and
 * calling unbind after the target was cleared also throws.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ClassesDashboardFragment$CourseChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassesDashboardFragment.CourseChildAdapter.ItemHolder target;

  public ClassesDashboardFragment$CourseChildAdapter$ItemHolder_ViewBinding(
      ClassesDashboardFragment.CourseChildAdapter.ItemHolder target, View source) {
    this.target = target;

    // The card is typed as CardView, so the row layout must use that widget for this id.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txtChapter, "field 'txtChapter'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesDashboardFragment.CourseChildAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as used up before the fields are cleared.
    this.target = null;

    target.cardView = null;
    target.txtChapter = null;
    target.txtTopicName = null;
  }
}
