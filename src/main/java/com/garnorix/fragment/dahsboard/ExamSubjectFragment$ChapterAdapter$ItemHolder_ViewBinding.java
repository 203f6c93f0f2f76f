/*
 * Binds the six views of a ChapterAdapter row to its holder and clears them again on unbind. It is
 * the same set as the category-child row plus the done image. Every lookup is required, and
 * ChapterAdapter inflates row_item_category_child for its rows, so that layout must carry
 * imgIsDone as well as the other ids.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ExamSubjectFragment$ChapterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExamSubjectFragment.ChapterAdapter.ItemHolder target;

  public ExamSubjectFragment$ChapterAdapter$ItemHolder_ViewBinding(
      ExamSubjectFragment.ChapterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txtChapter, "field 'txtChapter'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", TextView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.imgIsDone = Utils.findRequiredViewAsType(source, R.id.imgIsDone, "field 'imgIsDone'", ImageView.class);
    target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
  }

  @Override
  public void unbind() {
    ExamSubjectFragment.ChapterAdapter.ItemHolder target = this.target;
    // The holder is copied to a local before target is nulled, so its fields can still be cleared
    // after the binding has forgotten it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.txtChapter = null;
    target.txtTopicName = null;
    target.linearView = null;
    target.imgIsDone = null;
    target.viewLock = null;
  }
}
