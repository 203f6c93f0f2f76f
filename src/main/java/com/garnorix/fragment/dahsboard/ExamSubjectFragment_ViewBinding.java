/*
 * Connects ExamSubjectFragment to its layout. Eleven views go into the fragment's fields. Four
 * views get debounced listeners for back, chapters, paper and recent activity. linearActivityArea
 * is both a field and a click target, so it is looked up twice. The views holding listeners are
 * kept in the four private fields so unbind can clear them. unbind then nulls every fragment field
 * and throws if called again.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import androidx.recyclerview.widget.RecyclerView;

public class ExamSubjectFragment_ViewBinding implements Unbinder {
  private ExamSubjectFragment target;

  /**
   * These four fields exist only for unbind; btnBack, linearChapters and linearPaper have no field
   * in the fragment.
   */
  private View view_btnBack;

  private View view_linearChapters;

  private View view_linearPaper;

  private View view_linearActivityArea;

  /**
   * Each lookup throws at once if the layout lacks the id or the view has the wrong type. The
   * error message names the field or method, so layout and fragment must be changed together.
   */
  @UiThread
  public ExamSubjectFragment_ViewBinding(final ExamSubjectFragment target, View source) {
    this.target = target;

    View view;
    target.txt_chapter = Utils.findRequiredViewAsType(source, R.id.txt_chapter, "field 'txt_chapter'", TextView.class);
    target.txt_paper = Utils.findRequiredViewAsType(source, R.id.txt_paper, "field 'txt_paper'", TextView.class);
    target.txt_quiz_notes = Utils.findRequiredViewAsType(source, R.id.txt_quiz_notes, "field 'txt_quiz_notes'", TextView.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linearNoData, "field 'linearNoData'", LinearLayout.class);
    target.linearRecyclerArea = Utils.findRequiredViewAsType(source, R.id.linearRecyclerArea, "field 'linearRecyclerArea'", LinearLayout.class);
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    // view_chapters and view_paper are fetched with findRequiredView, with no cast, so any View
    // type is accepted for them.
    target.view_chapters = Utils.findRequiredView(source, R.id.view_chapters, "field 'view_chapters'");
    target.view_paper = Utils.findRequiredView(source, R.id.view_paper, "field 'view_paper'");
    // The same view is found again below for onRecentActivityClick; the field and
    // view_linearActivityArea hold one object.
    target.linearActivityArea = Utils.findRequiredViewAsType(source, R.id.linearActivityArea, "field 'linearActivityArea'", LinearLayout.class);
    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txtChapterName, "field 'txtChapterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view_btnBack = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChapters, "method 'chaptersClick'");
    view_linearChapters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaptersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearPaper, "method 'paperClick'");
    view_linearPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearActivityArea, "field 'linearActivityArea' and method 'onRecentActivityClick'");
    view_linearActivityArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentActivityClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSubjectFragment target = this.target;
    // A null target means unbind already ran; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, fragment code that still uses its view fields would hit null.
    target.txt_chapter = null;
    target.txt_paper = null;
    target.txt_quiz_notes = null;
    target.linearNoData = null;
    target.linearRecyclerArea = null;
    target.txtExamName = null;
    target.rvSubject = null;
    target.view_chapters = null;
    target.view_paper = null;
    target.linearActivityArea = null;
    target.txtChapterName = null;

    // Listeners are removed after the fields are cleared; each removal drops an anonymous class
    // that captured the fragment.
    view_btnBack.setOnClickListener(null);
    view_btnBack = null;
    view_linearChapters.setOnClickListener(null);
    view_linearChapters = null;
    view_linearPaper.setOnClickListener(null);
    view_linearPaper = null;
    view_linearActivityArea.setOnClickListener(null);
    view_linearActivityArea = null;
  }
}
