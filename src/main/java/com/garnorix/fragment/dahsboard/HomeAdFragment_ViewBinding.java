/*
 * Looks up imgAd into HomeAdFragment and attaches a debounced listener on imgClose that calls
 * onBack. unbind nulls the field, removes the listener, and throws if it has already run.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Binds the ad image and the close control of frag_home_ad.
 */
public class HomeAdFragment_ViewBinding implements Unbinder {
  private HomeAdFragment target;

  /**
   * Kept only so unbind can remove the listener; imgClose has no field in the fragment.
   */
  private View imgCloseView;

  @UiThread
  public HomeAdFragment_ViewBinding(final HomeAdFragment target, View source) {
    this.target = target;

    View view;
    // Throws if frag_home_ad has no imgAd or it is not an ImageView.
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.imgAd, "field 'imgAd'", ImageView.class);
    // imgClose has no field. Its tap calls onBack, which pops the ad.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onBack'");
    imgCloseView = view;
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
    HomeAdFragment target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;

    // Removing the listener drops the anonymous class holding the fragment.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
