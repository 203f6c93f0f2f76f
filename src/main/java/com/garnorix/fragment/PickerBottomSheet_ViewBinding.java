/*
 * ButterKnife.bind in PickerBottomSheet.onCreateView creates this class. It attaches debounced
 * listeners to the camera and gallery rows of the inflated sheet and removes them on unbind.
 */
package com.garnorix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;

/**
 * Wires the sheet's two choices. Neither view has a field; they are kept only so unbind can remove
 * the listeners.
 */
public class PickerBottomSheet_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings were cleared.
   */
  private PickerBottomSheet target;

  private View linearCameraView;

  private View linearGalleryView;

  @UiThread
  public PickerBottomSheet_ViewBinding(final PickerBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no linearCamera view; the message names onCameraClick.
    view = Utils.findRequiredView(source, R.id.linearCamera, "method 'onCameraClick'");
    linearCameraView = view;
    // Debounced, so a double tap posts one choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCameraClick and onGalleryClick are package-private, so this class must stay in
        // com.garnorix.fragment to call them.
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearGallery, "method 'onGalleryClick'");
    linearGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerBottomSheet target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the captured sheet.
    linearCameraView.setOnClickListener(null);
    linearCameraView = null;
    linearGalleryView.setOnClickListener(null);
    linearGalleryView = null;
  }
}
