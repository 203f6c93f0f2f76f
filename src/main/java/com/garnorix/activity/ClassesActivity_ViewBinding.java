/*
 * Wires ClassesActivity to its layout for ButterKnife: the constructor looks up each required view
 * by id under a root view, casts it and assigns it to the activity's field, then attaches
 * debouncing click listeners that call the three tab handlers. The clicked rows are kept in fields
 * so unbind can detach their listeners and null every field it set, after which the binding can't
 * be reused.
 */
package com.garnorix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ClassesActivity_ViewBinding implements Unbinder {
  private ClassesActivity target;

  /**
   * Hold the three clicked rows, set in the constructor in the order history, refer user, profile,
   * so unbind can clear their listeners.
   */
  private View view7f090212;

  private View view7f09022a;

  private View view7f090223;

  @UiThread
  public ClassesActivity_ViewBinding(ClassesActivity target) {
    // Uses the window's decor view as the search root, so it has to be called after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesActivity_ViewBinding(final ClassesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, with the
    // quoted field description in the message.
    target.imgHistory = Utils.findRequiredViewAsType(source, R.id.imgHistory, "field 'imgHistory'", ImageView.class);
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txtHistory, "field 'txtHistory'", TextView.class);
    target.progressbarHistory1 = Utils.findRequiredViewAsType(source, R.id.progressbarHistory1, "field 'progressbarHistory1'", ProgressBar.class);
    target.progressbarHistory2 = Utils.findRequiredViewAsType(source, R.id.progressbarHistory2, "field 'progressbarHistory2'", ProgressBar.class);
    target.imgReferUser = Utils.findRequiredViewAsType(source, R.id.imgReferUser, "field 'imgReferUser'", ImageView.class);
    target.txtReferUser = Utils.findRequiredViewAsType(source, R.id.txtReferUser, "field 'txtReferUser'", TextView.class);
    target.progressbarReferUser1 = Utils.findRequiredViewAsType(source, R.id.progressbarReferUser1, "field 'progressbarReferUser1'", ProgressBar.class);
    target.progressbarReferUser2 = Utils.findRequiredViewAsType(source, R.id.progressbarReferUser2, "field 'progressbarReferUser2'", ProgressBar.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.txtProfile, "field 'txtProfile'", TextView.class);
    target.progressbarProfile1 = Utils.findRequiredViewAsType(source, R.id.progressbarProfile1, "field 'progressbarProfile1'", ProgressBar.class);
    target.progressbarProfile2 = Utils.findRequiredViewAsType(source, R.id.progressbarProfile2, "field 'progressbarProfile2'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.linearHistory, "method 'onDashboardClick'");
    view7f090212 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDashboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearReferUser, "method 'onReferUserClick'");
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearProfile, "method 'onProfileClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHistory = null;
    target.txtHistory = null;
    target.progressbarHistory1 = null;
    target.progressbarHistory2 = null;
    target.imgReferUser = null;
    target.txtReferUser = null;
    target.progressbarReferUser1 = null;
    target.progressbarReferUser2 = null;
    target.imgProfile = null;
    target.txtProfile = null;
    target.progressbarProfile1 = null;
    target.progressbarProfile2 = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
