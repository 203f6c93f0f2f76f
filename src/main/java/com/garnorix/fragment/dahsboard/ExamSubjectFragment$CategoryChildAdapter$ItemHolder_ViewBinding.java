/*
 * Connects the five views of a CategoryChildAdapter row to its holder. Each lookup is required, so
 * the row layout must contain every listed id, or the constructor throws. Later, unbind drops the
 * holder reference and sets each view field to null, so the holder keeps no views from a discarded
 * row.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ExamSubjectFragment$CategoryChildAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExamSubjectFragment.CategoryChildAdapter.ItemHolder target;

  public ExamSubjectFragment$CategoryChildAdapter$ItemHolder_ViewBinding(
      ExamSubjectFragment.CategoryChildAdapter.ItemHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txtChapter, "field 'txtChapter'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", TextView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
  }

  @Override
  public void unbind() {
    ExamSubjectFragment.CategoryChildAdapter.ItemHolder target = this.target;
    // Guards against a double unbind: target is cleared on the next line, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.txtChapter = null;
    target.txtTopicName = null;
    target.linearView = null;
    target.viewLock = null;
  }
}
