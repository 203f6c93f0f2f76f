/*
 * Binds a DashboardFragment's view fields to views found under a layout root, sends clicks on two
 * of those views to fragment methods, and later undoes all of it. The constructor looks up each
 * required view by id and type, assigns it to the fragment, and keeps the two clickable views so
 * their listeners can be removed. unbind must come after construction and works only once: it
 * clears the target reference first, so a second call throws.
 */
package com.garnorix.fragment.dahsboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorix.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; a null value marks the bindings as already cleared.
     */
    private DashboardFragment target;
    /**
     * Kept so unbind can detach the click listener even after the fragment's own relativeShare
     * field has been nulled.
     */
    private View relativeShareView;
    /**
     * The only reference to the notification view, since no fragment field receives it.
     */
    private View linearNotificationView;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        // If the id is absent or the view has another type, the lookup throws, and its message
        // includes the quoted description.
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.nestedArea = Utils.findRequiredViewAsType(source, R.id.nestedArea, "field 'nestedArea'", NestedScrollView.class);
        target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        target.linearSliderArea = Utils.findRequiredViewAsType(source, R.id.linearSliderArea, "field 'linearSliderArea'", LinearLayout.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderView.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
        target.linearCourseArea = Utils.findRequiredViewAsType(source, R.id.linearCourseArea, "field 'linearCourseArea'", LinearLayout.class);
        target.txtCourses = Utils.findRequiredViewAsType(source, R.id.txtCourses, "field 'txtCourses'", TextView.class);
        target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
        target.linearBooksArea = Utils.findRequiredViewAsType(source, R.id.linearBooksArea, "field 'linearBooksArea'", LinearLayout.class);
        target.txtBooks = Utils.findRequiredViewAsType(source, R.id.txtBooks, "field 'txtBooks'", TextView.class);
        target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rvBooks, "field 'rvBooks'", RecyclerView.class);
        target.linearRecentVisitedArea = Utils.findRequiredViewAsType(source, R.id.linearRecentVisitedArea, "field 'linearRecentVisitedArea'", LinearLayout.class);
        target.txtRecentVisited = Utils.findRequiredViewAsType(source, R.id.txtRecentVisited, "field 'txtRecentVisited'", TextView.class);
        target.rvRecentVisited = Utils.findRequiredViewAsType(source, R.id.rvRecentVisited, "field 'rvRecentVisited'", RecyclerView.class);
        target.txtShareApp = Utils.findRequiredViewAsType(source, R.id.txtShareApp, "field 'txtShareApp'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses for the error message.
        View view = Utils.findRequiredView(source, R.id.relativeShare, "field 'relativeShare' and method 'shareAppClick'");
        target.relativeShare = Utils.castView(view, R.id.relativeShare, "field 'relativeShare'", RelativeLayout.class);
        relativeShareView = view;
        // The debouncing listener ignores a click that arrives before the previous accepted click
        // has been handled, so a quick double tap calls shareAppClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareAppClick();
            }
        });
        // Looked up only to attach the click handler; the view is still required, so a layout
        // without it fails here.
        view = Utils.findRequiredView(source, R.id.linearNotification, "method 'onNotificationClick'");
        linearNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNotificationClick();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // Guards against double unbinding, which would otherwise hit the null view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call reaches the guard instead of
        // partly running again.
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object itself stays
        // alive.
        target.shimmerViewContainer = null;
        target.nestedArea = null;
        target.imgUserProfile = null;
        target.txtUserName = null;
        target.linearSliderArea = null;
        target.slider = null;
        target.layoutDots = null;
        target.linearCourseArea = null;
        target.txtCourses = null;
        target.rvExamList = null;
        target.linearBooksArea = null;
        target.txtBooks = null;
        target.rvBooks = null;
        target.linearRecentVisitedArea = null;
        target.txtRecentVisited = null;
        target.rvRecentVisited = null;
        target.txtShareApp = null;
        target.relativeShare = null;

        // The listeners capture the fragment, so removing them stops the views from keeping it
        // reachable.
        relativeShareView.setOnClickListener(null);
        relativeShareView = null;
        linearNotificationView.setOnClickListener(null);
        linearNotificationView = null;
    }
}
