/*
 * Shows the user's referral code and shares an invitation. initView reads the code that the
 * profile screen saved under AppConstant.REFERRAL_CODE; tapping refer-now bounces the button,
 * loads the app logo through Glide as a bitmap, writes it to a PNG in the app's files directory,
 * and hands a FileProvider URI for it plus a text message with a Play Store link to the system
 * share chooser. The back control and onBack both pop the parent fragment manager's back stack.
 */
package com.garnorix.fragment.classes;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Refer app Fragment
 */
public class ReferAppFragment extends BaseFragment {

    @BindView(R.id.txt_referral_code)
    TextView txt_referral_code;
    @BindView(R.id.txt_refer_now)
    TextView txt_refer_now;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before inflate so that vector drawables in frag_refer_app are resolved with
        // compat vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = inflater.inflate(R.layout.frag_refer_app, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void initView() {
        // Only a code saved earlier by the profile screen appears here; this screen does not
        // request one.
        txt_referral_code.setText(SecurePreferences.getStringPreference(activity, AppConstant.REFERRAL_CODE));
    }

    /**
     * Referal  button click
     */
    @OnClick(R.id.txt_refer_now)
    void referalClick() {
        txt_refer_now.startAnimation(AppConstant.bounceAnimation(activity));
        referandshareApp();
    }

    /**
     * StartActivity with Simple textIntent to share data
     */
    void referandshareApp() {
        // Sharing waits for Glide to decode the logo: the intent is built and started only in
        // onResourceReady, so a failed load opens no chooser.
        Glide.with(activity).asBitmap()
                .load(getUriToResource(activity, R.drawable.ic_app_logo))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The var1 marker in str_reffer_msg is replaced with the quoted referral
                        // code, e.g. code AB12 becomes "AB12", and the user name is put in front.
                        String referralMessage = AppConstant.getUserDetail(activity).getUserName() + " " + getString(R.string.str_reffer_msg).replace("var1", "\"" + SecurePreferences.getStringPreference(activity, AppConstant.REFERRAL_CODE) + "\"") + "\n";
                        String appShareText = "\n" + getString(R.string.str_app_share);
                        final String appPackageName = activity.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // The text runs referral message, share text, a blank line, then the store
                        // listing URL built from this app's package name.
                        intent.putExtra(Intent.EXTRA_TEXT, referralMessage + appShareText + "\n\n" + "https://play.google.com/store/apps/details?id=" + appPackageName);
                        // If writing the image failed, getLocalBitmapUri returns null and the
                        // stream extra is null.
                        intent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(resource, activity));
                        intent.setType("image/*"); // Generic type for image share
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Temporary permission
                        activity.startActivity(Intent.createChooser(intent, "Share Image"));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    Uri getUriToResource(@NonNull Context context,
                         @AnyRes int resId) throws Resources.NotFoundException {
        Resources res = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + res.getResourcePackageName(resId)
                + '/' + res.getResourceTypeName(resId)
                + '/' + res.getResourceEntryName(resId));
    }


    // Load bitmap and create URI for sharing
    Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        // Each call writes a new file whose name carries the current time in milliseconds; the
        // quality value 90 has no effect for PNG, which is lossless. getUriForFile throws
        // IllegalArgumentException when the authority or the file's directory is not set up for a
        // FileProvider.
        Uri bmpUri = null;
        try {
            File file = new File(context.getFilesDir(), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "com.garnorix.provider", file);
        } catch (IOException e) {
            // On an IOException the error is printed and null is returned.
            e.printStackTrace();
        }
        return bmpUri;
    }
}
