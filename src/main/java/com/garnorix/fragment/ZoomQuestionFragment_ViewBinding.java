/*
 * Binds mathViewZoom into the fragment and wires imgClose to onBack through a debounced listener.
 * unbind nulls the field, removes the listener and throws if called twice.
 */
package com.garnorix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.garnorix.helper.MathView;

/**
 * Binds the zoomed text and the close control. Each lookup throws if frag_zoom_question lacks the
 * id or the view has another type.
 */
public class ZoomQuestionFragment_ViewBinding implements Unbinder {
  private ZoomQuestionFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View imgCloseView;

  @UiThread
  public ZoomQuestionFragment_ViewBinding(final ZoomQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup casts to MathView, so the view in the layout must be of that type or a subclass.
    target.mathViewZoom = Utils.findRequiredViewAsType(source, R.id.mathViewZoom, "field 'mathViewZoom'", MathView.class);
    // imgClose has no field. Its tap calls onBack, which pops this screen.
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
    ZoomQuestionFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mathViewZoom = null;

    // Removing the listener drops the anonymous class holding the fragment.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
