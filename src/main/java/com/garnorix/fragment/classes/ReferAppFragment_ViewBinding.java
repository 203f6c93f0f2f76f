/*
 * Binds ReferAppFragment's two text views and its two click targets, which call referalClick and
 * onBack; unbind undoes each assignment and listener, and a second unbind throws.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

public class ReferAppFragment_ViewBinding implements Unbinder {
  private ReferAppFragment target;

  private View view7f0a038a;

  private View view7f0a026a;

  @UiThread
  public ReferAppFragment_ViewBinding(final ReferAppFragment target, View source) {
    this.target = target;

    View view;
    target.txt_referral_code = Utils.findRequiredViewAsType(source, R.id.txt_referral_code, "field 'txt_referral_code'", TextView.class);
    // txt_refer_now is both a stored field and a click target, so the view is found once, cast
    // with castView, which throws if it is not a TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_refer_now, "field 'txt_refer_now' and method 'referalClick'");
    target.txt_refer_now = Utils.castView(view, R.id.txt_refer_now, "field 'txt_refer_now'", TextView.class);
    view7f0a038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referalClick();
      }
    });
    // A tap on the back control calls onBack, the same method the fragment overrides for back
    // handling.
    view = Utils.findRequiredView(source, R.id.linearBack, "method 'onBack'");
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_referral_code = null;
    target.txt_refer_now = null;

    // Listeners are detached so the views stop holding the fragment through them.
    view7f0a038a.setOnClickListener(null);
    view7f0a038a = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
  }
}
