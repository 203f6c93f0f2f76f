/*
 * Looks up the three views of one referral-user row and stores them in the ItemHolder's fields,
 * then clears them in unbind so the holder no longer points at the row's views.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReferUserFragment$UserAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ReferUserFragment.UserAdapter.ItemHolder target;

  @UiThread
  public ReferUserFragment$UserAdapter$ItemHolder_ViewBinding(ReferUserFragment.UserAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.txtTotalPlayedQuiz = Utils.findRequiredViewAsType(source, R.id.txtTotalPlayedQuiz, "field 'txtTotalPlayedQuiz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferUserFragment.UserAdapter.ItemHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txt_user_name = null;
    target.txtTotalPlayedQuiz = null;
  }
}
