/*
 * Builds a classes dashboard that shows the user's name and avatar, a list of courses fetched from
 * the server that each expand into their chapters, and a share action that sends the app logo with
 * a referral message. initView binds the header, starts a shimmer placeholder and, when online,
 * posts to the courses endpoint. The response callback fills the shared examList field, which
 * ExamListAdapter reads at bind time. The callback may instead open a blocking update dialog, or
 * open an ad fragment once per host activity. Tapping a chapter opens a leaderboard fragment for
 * that chapter's id.
 */
package com.garnorix.fragment.classes;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.BuildConfig;
import com.garnorix.R;
import com.garnorix.activity.ClassesActivity;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.HomeAdFragment;
import com.garnorix.fragment.dahsboard.NotificationFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.GravitySnapHelper;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClassesDashboardFragment extends BaseFragment {

    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.relativeShare)
    RelativeLayout relativeShare;
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.nestedArea)
    NestedScrollView nestedArea;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.linearCourseArea)
    LinearLayout linearCourseArea;
    @BindView(R.id.txtCourses)
    TextView txtCourses;
    @BindView(R.id.txtShareApp)
    TextView txtShareApp;
    @BindView(R.id.txt_img)
    TextView txt_img;
    /**
     * Source HTML for txt_img, parsed once in onCreateView with an image getter that loads any
     * embedded images into that same view.
     */
    String data = "";
    /**
     * Not copied by ExamListAdapter: the adapter indexes into whatever list this field holds when
     * it binds or counts items.
     */
    List<ExamsModel> examList;

    @Override
    public void onBack() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dashboard_classes, container, false);
        // Binding must come before initView, because initView writes to the @BindView fields that
        // this call fills from the inflated layout.
        ButterKnife.bind(this, view);
        initView();
        txt_img.setText(Html.fromHtml(data, new AppConstant.URLImageParser(txt_img, activity), null));
        return view;
    }

    @Override
    public void initView() {
        // Starts empty so the list is never null before the server response replaces it.
        examList = new ArrayList<>();
        txtUserName.setText(AppConstant.getUserDetail(activity).getUserName());
        Glide.with(activity).
                load(AppConstant.getUserDetail(activity).getUserProfile()).
                placeholder(R.drawable.placeholder).
                into(imgUserProfile);
        // Both section headings get the same gradient treatment from the helper, using the
        // localized string text.
        AppConstant.setGradientText(txtCourses, getResources().getString(R.string.courses), activity);
        AppConstant.setGradientText(txtShareApp, getResources().getString(R.string.share_the_app), activity);
        rvExamList.setLayoutManager(new LinearLayoutManager(activity));
        // The shimmer stays visible and animating until showContent hides it and reveals
        // nestedArea.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        // The request is sent only when online. Offline, the shimmer stops and the course list
        // stays empty.
        if (AppConstant.isOnline(activity)) {
            callGetHomeDataApi(false);
        } else {
            showContent();
        }
    }

    @OnClick(R.id.imgNotification)
    public void onNotificationClick() {
        // Opens notifications with a bottom-entry transition, tagged by the fragment's class name.
        loadFragmentFromBottom(new NotificationFragment(), "NotificationFragment");
    }

    @OnClick(R.id.txtShareApp)
    void shareAppClick() {
        // The bounce plays on the share container while the logo bitmap is being loaded for the
        // share.
        relativeShare.startAnimation(AppConstant.bounceAnimation(activity));
        referandshareApp();
    }

    void referandshareApp() {
        // Loads the app logo as a Bitmap through its android.resource URI so it can be written to
        // a file; the share intent is only built once the bitmap is ready in onResourceReady.
        Glide.with(activity)
                .asBitmap()
                .load(getUriToResource(activity, R.drawable.ic_app_logo))
                .into(new CustomTarget<Bitmap>() {
                    // No view holds the bitmap, so there is nothing to release when Glide clears
                    // the target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Every "var1" in the referral template becomes the stored referral code
                        // in double quotes; for a stored code X7 it reads "X7". The user name and
                        // a space are put in front, and a newline is added after.
                        String referralMessage = AppConstant.getUserDetail(activity).getUserName() + " " +
                                getString(R.string.str_reffer_msg).
                                        replace("var1", "\"" + SecurePreferences.getStringPreference(activity, AppConstant.REFERRAL_CODE) + "\"") + "\n";
                        String shareText = "\n" + getString(R.string.share_text);
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, referralMessage + shareText);
                        // May be null if writing the PNG failed; the intent is still sent with
                        // that extra.
                        Uri uri = getLocalBitmapUri(resource, activity);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The wildcard image type lets the chooser offer apps that accept any
                        // image along with the text.
                        sharingIntent.setType("image/*");
                        // Provide temporary read permission to the content URI
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Create the share intent and start the share activity
                        activity.startActivity(Intent.createChooser(sharingIntent, "Share Image"));

                    }
                });
    }

    Uri getUriToResource(@NonNull Context context,
                         @AnyRes int resId) throws Resources.NotFoundException {
        Resources res = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + res.getResourcePackageName(resId)
                + '/' + res.getResourceTypeName(resId)
                + '/' + res.getResourceEntryName(resId));
    }

    /**
     * Writes the bitmap as a PNG in the app's internal files directory and returns a content URI
     * for it, or null on an IOException. The name carries the current time in milliseconds, so
     * each share writes a new file.
     */
    Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getFilesDir(), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority string must match a FileProvider declared with that authority, or
            // getUriForFile throws instead of returning a URI.
            bmpUri = FileProvider.getUriForFile(context,
                    "com.garnorix.provider",
                    file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    // Home api call
    void callGetHomeDataApi(boolean isProgress) {
        RequestParams params = new RequestParams();
        params.put("token", SecurePreferences.getStringPreference(activity, AppConstant.FCM_TOKEN));
        WebApiHelper.callPostApi(activity, "get-courses", params, isProgress, new CallBack() {
            @Override
            public void onResponse(String resp) {
                try {
                    // A null or malformed response throws here or on the next line, and the catch
                    // below still stops the shimmer.
                    StatusModel model = new Gson().fromJson(resp, StatusModel.class);
                    // The shimmer is stopped and the content revealed on a true status or an
                    // exception. A false status leaves the shimmer running.
                    if (model.getStatus()) {
                        showContent();
                        // The list is assigned before the version check, but when the update
                        // dialog opens the method returns before any adapter is attached, so no
                        // courses are shown.
                        examList = model.getCourseList();
                        // Open app update dialog
                        if (AppConstant.isNewerVersion(model.getOther().getAppVersion(), BuildConfig.VERSION_NAME)) {
                            showAppUpdateDialog(model.getOther().getAppVersion());
                            return;
                        }
                        // The ad opens only when the ad image string is non-empty and the host
                        // activity's flag is not yet set. The flag is set first, so later
                        // responses in the same activity skip the ad. The cast expects a
                        // ClassesActivity host; any other host throws, and the catch handles it.
                        if (model.getAdImageModel() != null && model.getAdImageModel().getAdImage() != null
                                && !model.getAdImageModel().getAdImage().isEmpty() && !((ClassesActivity) activity).getAdVariable()) {
                            ((ClassesActivity) activity).setAdVariable();
                            loadFragmentFull(new HomeAdFragment(model.getAdImageModel()), "HomeAdFragment");
                        }
                        // A null course list would throw here as well and end in the catch.
                        if (examList.size() > 0) {
                            linearCourseArea.setVisibility(View.VISIBLE);
                            // A fresh adapter is attached on each successful response, so expand
                            // states live only in the ExamsModel objects of the new list.
                            rvExamList.setAdapter(new ExamListAdapter());
                            // Snaps the item nearest the middle to the center after a scroll
                            // stops.
                            GravitySnapHelper snapHelpers = new GravitySnapHelper(Gravity.CENTER);
                            snapHelpers.attachToRecyclerView(rvExamList);
                            AppConstant.runLayoutAnimation(rvExamList);
                        } else {
                            linearCourseArea.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showContent();
                }
            }
        });
    }

    // Exam list adapter
    class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_course, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // model is the same object as examList.get(position), so the click handler below reads
            // back the flag it has just toggled.
            ExamsModel model = examList.get(position);
            holder.txtExamName.setText(model.getStdName());
            holder.txtTotalQuestions.setText(model.getTotalQuestions() + " " + getString(R.string.questions));
            // Colors cycle by position; with five colors, position 7 gets index 7 % 5 = 2.
            holder.cardMainView.setCardBackgroundColor(AppConstant.softColors2[position % AppConstant.softColors2.length]);
            // Outline shadow colors exist only from API 28 (P), so older devices keep the default
            // shadow.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.cardMainView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                holder.cardMainView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
            }
            holder.rvCourseChapter.setLayoutManager(new LinearLayoutManager(activity));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the expand flag; true shows the chapter list and turns the arrow to
                    // 270 degrees, false hides it and turns the arrow back to 180.
                    examList.get(position).setExtend(!model.isExtend());
                    if (model.isExtend()) {
                        holder.rvCourseChapter.setVisibility(View.VISIBLE);
                        holder.imgArrow.setRotation(270);
                    } else {
                        holder.rvCourseChapter.setVisibility(View.GONE);
                        holder.imgArrow.setRotation(180);
                    }
                    // A new chapter adapter is attached on every tap, collapse included, but only
                    // when the course has at least one chapter.
                    if (model.getChapterList().size() > 0) {
                        holder.rvCourseChapter.setAdapter(new CourseChildAdapter(model.getChapterList()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return examList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtExamName)
            TextView txtExamName;
            @BindView(R.id.txtTotalQuestions)
            TextView txtTotalQuestions;
            @BindView(R.id.imgArrow)
            ImageView imgArrow;
            @BindView(R.id.cardMainView)
            CardView cardMainView;
            @BindView(R.id.rvCourseChapter)
            RecyclerView rvCourseChapter;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }


    // Course child adapter
    class CourseChildAdapter extends RecyclerView.Adapter<CourseChildAdapter.ItemHolder> {

        /**
         * Owned by this adapter alone and not shared with examList, so each course row shows only
         * its own chapters.
         */
        List<ChapterModel> chapterList;

        public CourseChildAdapter(List<ChapterModel> chapterList) {
            this.chapterList = chapterList;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_course_child, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ChapterModel model = chapterList.get(position);
            // Labels are 1-based: position 2 shows the chapter string, a dot and 3.
            holder.txtChapter.setText(getResources().getString(R.string.chapter) + "." + (position + 1));
            holder.txtTopicName.setText(Html.fromHtml(model.getChapterName()));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Chapters whose done flag is set get a purple shadow, and the rest get black; on
                // versions before API 28 both look alike.
                if (model.isInDone()) {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                } else {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }
            // Uses a separate palette from the course cards, cycled by position in the same modulo
            // way.
            holder.cardView.setCardBackgroundColor(AppConstant.softColors[position % AppConstant.softColors.length]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each chapter opens its leaderboard full screen, keyed by that chapter's id.
                    loadFragmentFull(new LeaderBoardClassesFragment(model.getChapterId()), "LeaderBoardClassesFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapterList.size();
        }


        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtChapter)
            TextView txtChapter;
            @BindView(R.id.txtTopicName)
            TextView txtTopicName;
            @BindView(R.id.cardView)
            CardView cardView;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    // Dialog for app max version update
    private void showAppUpdateDialog(String newVersion) {
        // The dialog cannot be cancelled by back or by an outside touch, so the update button is
        // its only exit. That button opens the store page for this package and then finishes the
        // activity.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the dialog layout's own shape and margins show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialoge_update);
        TextView txtVersion = dialog.findViewById(R.id.txtVersionCode);
        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        // The server's version text is shown as it is.
        txtVersion.setText("V" + newVersion);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store listing is found by the running app's package name, so the link
                // follows the installed build's package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }

    /** Stops the shimmer placeholder and shows the screen's content. */
    private void showContent() {
        shimmerViewContainer.setVisibility(View.GONE);
        shimmerViewContainer.stopShimmer();
        nestedArea.setVisibility(View.VISIBLE);
    }
}
