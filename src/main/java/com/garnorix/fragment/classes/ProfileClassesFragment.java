/*
 * Shows the signed-in user's profile screen. initView starts a shimmer placeholder and, when
 * online, requests the profile; the response callback fills the text fields and image through
 * setText, saves the user id, the user details as JSON and any referral code to SecurePreferences,
 * then swaps the shimmer for the scrolling content through showContent. Click handlers open the
 * edit, refer and CMS screens from the bottom, passing the loaded userDetailModel to the editor.
 * Logout asks for confirmation in a dialog, clears the login flag and restarts at LoginActivity
 * before telling the server, whose reply may repeat those steps.
 */
package com.garnorix.fragment.classes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.BuildConfig;
import com.garnorix.R;
import com.garnorix.activity.LoginActivity;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.profile.CmsFragment;
import com.garnorix.fragment.profile.EditProfileFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.StatusModel;
import com.garnorix.model.UserDetailModel;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

/**
 * Profile fragment of app,define here user profile related functionality
 */
public class ProfileClassesFragment extends BaseFragment {

    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserLocality)
    TextView txtUserLocality;
    @BindView(R.id.txtTotalBooksPurchased)
    TextView txtTotalBooksPurchased;
    @BindView(R.id.txtTotalQuizAttempts)
    TextView txtTotalQuizAttempts;
    @BindView(R.id.txt_appVersion)
    TextView txt_appVersion;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtProfile)
    TextView txtProfile;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.nestedArea)
    NestedScrollView nestedArea;
    /**
     * Null until a profile response with a true status and a user detail arrives; it stays null
     * offline or after a failed call, and both setText and the edit screen read it.
     */
    UserDetailModel userDetailModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_classes_profile, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtProfile, getResources().getString(R.string.profile), activity);
        // The app_version string is followed by the installed build's version name.
        txt_appVersion.setText(getString(R.string.app_version) + " " + BuildConfig.VERSION_NAME);
        // The shimmer runs until the profile response arrives. When offline no request is made, so
        // the shimmer stops and nestedArea shows what the layout holds.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        if (AppConstant.isOnline(activity)) {
            callGetProfileDataApi();
        } else {
            showContent();
        }
    }

    /**
     * Copies the loaded user details into the header views and has Glide load the profile picture,
     * showing the placeholder drawable until it arrives; it must only run once userDetailModel is
     * set, since every line dereferences it.
     */
    public void setText() {
        txtTotalBooksPurchased.setText(userDetailModel.getTotalBookPurchased());
        txtTotalQuizAttempts.setText(userDetailModel.getTotalQuizAttempts());
        txtUserName.setText(userDetailModel.getUserName());
        txtUserLocality.setText(userDetailModel.getLocality());
        Glide.with(activity).load(userDetailModel.getUserProfile()).placeholder(R.drawable.placeholder).into(imgProfile);
    }

    /**
     * Call On Edit Profile Clicked
     */
    @OnClick(R.id.linearEditArea)
    public void onEditProfileClick() {
        // Passes whatever userDetailModel holds at tap time, so before the profile response
        // arrives, or when offline, the editor receives null.
        loadFragmentFromBottom(new EditProfileFragment(userDetailModel), "EditProfileFragment");
    }

    /**
     * Call function On click Invite other
     */
    @OnClick(R.id.txtReferApp)
    void inviteOtherToReferClick() {
        loadFragmentFromBottom(new ReferAppFragment(), "ReferAppFragment");
    }

    /**
     * The four CMS handlers differ only in the page key passed to CmsFragment, and all of them use
     * the same tag, CmsFragment.
     */
    @OnClick(R.id.txtAboutUs)
    public void AboutUsClick() {
        loadFragmentFromBottom(new CmsFragment("about_us"), "CmsFragment");
    }

    @OnClick(R.id.txtContactUs)
    public void ContactUsClick() {
        loadFragmentFromBottom(new CmsFragment("contact_us"), "CmsFragment");
    }

    @OnClick(R.id.txtTandC)
    public void TermsConditionClick() {
        loadFragmentFromBottom(new CmsFragment("terms_and_conditions"), "CmsFragment");
    }

    @OnClick(R.id.txtPrivacyPolicy)
    public void PrivacyClick() {
        loadFragmentFromBottom(new CmsFragment("privacy_policy"), "CmsFragment");
    }

    /**
     * Call Logout Click handler
     */
    @OnClick(R.id.txtLogout)
    public void LogoutClick() {
        // Builds a yes/no dialog from dg_title_msg_yes_no; the title bar is removed and the window
        // made transparent so only the layout's own background shows.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dg_title_msg_yes_no);

        // The four text views are looked up in the dialog's layout, so each id must exist in
        // dg_title_msg_yes_no or the setText calls below throw.
        TextView txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_positive = dialog.findViewById(R.id.txt_positive);
        TextView txt_negative = dialog.findViewById(R.id.txt_negative);

        txt_dialog_title.setText(getResources().getString(R.string.logout));
        txt_dialog_msg.setText(getResources().getString(R.string.logout_msg));
        txt_positive.setText(getResources().getString(R.string.yes));
        txt_negative.setText(getResources().getString(R.string.cancel));
        txt_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local logout comes first and does not wait for the server: the login flag is
                // cleared, LoginActivity starts and finishAffinity closes this activity and those
                // below it in the task. The request is sent only when online, so an offline user
                // is logged out on the device alone.
                SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                activity.finishAffinity();
                if (AppConstant.isOnline(activity)) {
                    callLogoutApi();
                }
                dialog.dismiss();
            }
        });
        txt_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Call webservices call for logout app
     */
    void callLogoutApi() {
        // Sends a GET to the logout-user endpoint; the callback runs when the reply arrives, which
        // can be after the dialog handler has already begun finishing the activity.
        WebApiHelper.callGetApi(activity, "logout-user", true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // Repeats the local logout steps, unless the dialog handler already opened the
                    // login screen and is finishing this activity. A false status or an unparsable
                    // response changes nothing here.
                    if (statusModel.getStatus() && !activity.isFinishing()) {
                        SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);
                        activity.finishAffinity();
                    }
                } catch (Exception e) {
                    // Gson returns null for an empty body, so getStatus throws and the error is
                    // only printed here.
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Call webservice call for get profile data
     */
    void callGetProfileDataApi() {
        // Requests the endpoint named by AppConstant.GET_PROFILE_API; the shimmer started in
        // initView keeps running until this callback calls showContent.
        WebApiHelper.callGetApi(activity, AppConstant.GET_PROFILE_API, false, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // Both branches, and an exception, hide the shimmer and show the content. On a
                    // false status or an exception the fields keep their layout text.
                    if (statusModel.getStatus()) {
                        showContent();
                        userDetailModel = statusModel.getUserDetail();
                        if (userDetailModel != null) {
                            // These saved values feed other screens: ReferAppFragment reads the
                            // REFERRAL_CODE entry written below, and user_details holds the whole
                            // model as JSON.
                            SecurePreferences.savePreferences(activity,
                                    "user_id", userDetailModel.getUserId());
                            SecurePreferences.savePreferences(activity,
                                    "user_details", new Gson().toJson(userDetailModel));
                            setText();
                            // A null or empty referral code leaves any code saved earlier in place
                            // instead of overwriting it.
                            if (userDetailModel.getReferralCode() != null && !userDetailModel.getReferralCode().isEmpty()) {
                                SecurePreferences.savePreferences(activity, AppConstant.REFERRAL_CODE, userDetailModel.getReferralCode());
                            }
                        }
                    } else {
                        showContent();
                    }
                } catch (Exception e) {
                    // Gson returns null for an empty body, and the getStatus call above then
                    // throws into this catch.
                    e.printStackTrace();
                    showContent();
                }
            }
        });
    }

    /** Stops the shimmer placeholder and shows the screen's content. */
    private void showContent() {
        // Called for each outcome the profile callback handles and directly from initView when
        // offline.
        shimmerViewContainer.setVisibility(View.GONE);
        shimmerViewContainer.stopShimmer();
        nestedArea.setVisibility(View.VISIBLE);
    }
}
