/*
 * Connects ProfileClassesFragment to its inflated layout. The constructor, reached through
 * ButterKnife.bind in the fragment's onCreateView, looks up each annotated view by id, assigns it
 * into the fragment's fields, and attaches click listeners that call the fragment's handler
 * methods. It keeps the clicked views in its own fields so that unbind can later detach each
 * listener and null each fragment field it set. unbind may run once; a second call throws.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ProfileClassesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ProfileClassesFragment target;

  /**
   * Each view7f0a field keeps one clickable view so unbind can remove its listener; seven are
   * kept, one per click handler.
   */
  private View view7f0a0225;

  private View view7f0a00fc;

  private View view7f0a00b6;

  private View view7f0a00bd;

  private View view7f0a00f6;

  private View view7f0a00e5;

  private View view7f0a00e8;

  @UiThread
  public ProfileClassesFragment_ViewBinding(final ProfileClassesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view is not of the given class, so a layout change fails at bind time
    // rather than later with a null field.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.nestedArea = Utils.findRequiredViewAsType(source, R.id.nestedArea, "field 'nestedArea'", NestedScrollView.class);
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.txtProfile, "field 'txtProfile'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTotalBooksPurchased = Utils.findRequiredViewAsType(source, R.id.txtTotalBooksPurchased, "field 'txtTotalBooksPurchased'", TextView.class);
    target.txtTotalQuizAttempts = Utils.findRequiredViewAsType(source, R.id.txtTotalQuizAttempts, "field 'txtTotalQuizAttempts'", TextView.class);
    target.txtUserLocality = Utils.findRequiredViewAsType(source, R.id.txtUserLocality, "field 'txtUserLocality'", TextView.class);
    target.txt_appVersion = Utils.findRequiredViewAsType(source, R.id.txt_appVersion, "field 'txt_appVersion'", TextView.class);
    // Views used only for clicks are found with findRequiredView and not stored on the fragment;
    // the local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.linearEditArea, "method 'onEditProfileClick'");
    view7f0a0225 = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has run again after
    // the first one, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReferApp, "method 'inviteOtherToReferClick'");
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteOtherToReferClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAboutUs, "method 'AboutUsClick'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactUs, "method 'ContactUsClick'");
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTandC, "method 'TermsConditionClick'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TermsConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "method 'PrivacyClick'");
    view7f0a00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogout, "method 'LogoutClick'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileClassesFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerViewContainer = null;
    target.nestedArea = null;
    target.txtProfile = null;
    target.imgProfile = null;
    target.txtUserName = null;
    target.txtTotalBooksPurchased = null;
    target.txtTotalQuizAttempts = null;
    target.txtUserLocality = null;
    target.txt_appVersion = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
  }
}
