/*
 * Looks up the three views of one video row inside the row's root view, stores them in the given
 * ItemHolder, and later sets them back to null. Each lookup throws if the id is absent or the view
 * has another type, so the row layout must contain all three.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ChapterDetailFragment$VideoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChapterDetailFragment.VideoAdapter.ItemHolder target;

  @UiThread
  public ChapterDetailFragment$VideoAdapter$ItemHolder_ViewBinding(
      ChapterDetailFragment.VideoAdapter.ItemHolder target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMin = Utils.findRequiredViewAsType(source, R.id.txtMin, "field 'txtMin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailFragment.VideoAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.txtTitle = null;
    target.txtMin = null;
  }
}
