/*
 * Binds the classes dashboard's views: a shimmer placeholder, scroll area, profile image and name,
 * course area and list, and share and notification controls. Required views are looked up by id.
 * Taps on the share area and the notification area go through debouncing listeners to
 * shareAppClick and onNotificationClick. unbind clears every field it set, detaches both listeners
 * and drops the held views, and it may run only once.
 */
package com.garnorix.fragment.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ClassesDashboardFragment_ViewBinding implements Unbinder {
  private ClassesDashboardFragment target;

  /**
   * The share and notification views are kept here so unbind can remove their listeners; only the
   * share view is also a fragment field.
   */
  private View relativeShareView;

  private View linearNotificationView;

  public ClassesDashboardFragment_ViewBinding(final ClassesDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.nestedArea = Utils.findRequiredViewAsType(source, R.id.nestedArea, "field 'nestedArea'", NestedScrollView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.linearCourseArea = Utils.findRequiredViewAsType(source, R.id.linearCourseArea, "field 'linearCourseArea'", LinearLayout.class);
    target.txtCourses = Utils.findRequiredViewAsType(source, R.id.txtCourses, "field 'txtCourses'", TextView.class);
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
    target.txtShareApp = Utils.findRequiredViewAsType(source, R.id.txtShareApp, "field 'txtShareApp'", TextView.class);
    // One lookup serves both the relativeShare field and the click handler, so the same view is
    // cast and then given a listener.
    view = Utils.findRequiredView(source, R.id.relativeShare, "field 'relativeShare' and method 'shareAppClick'");
    // castView throws if this view is not a RelativeLayout, naming relativeShare in the message.
    target.relativeShare = Utils.castView(view, R.id.relativeShare, "field 'relativeShare'", RelativeLayout.class);
    relativeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAppClick();
      }
    });
    target.txt_img = Utils.findRequiredViewAsType(source, R.id.txt_img, "field 'txt_img'", TextView.class);
    // The notification area is wired only to its click method; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.linearNotification, "method 'onNotificationClick'");
    linearNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerViewContainer = null;
    target.nestedArea = null;
    target.imgUserProfile = null;
    target.txtUserName = null;
    target.linearCourseArea = null;
    target.txtCourses = null;
    target.rvExamList = null;
    target.txtShareApp = null;
    target.relativeShare = null;
    target.txt_img = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment after unbind.
    relativeShareView.setOnClickListener(null);
    relativeShareView = null;
    linearNotificationView.setOnClickListener(null);
    linearNotificationView = null;
  }
}
