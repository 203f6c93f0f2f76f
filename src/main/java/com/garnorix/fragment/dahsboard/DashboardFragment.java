/*
 * Builds the home dashboard. It shows the user's name and picture and, when online, sends one
 * request whose response fills four sections: an image slider, a two-column exam grid, a sideways
 * book row and a list of recent chapters. A shimmer runs until a response with a true status
 * arrives. The callback replaces the four list fields and only then attaches new adapters, which
 * read those fields on every bind. Tapping an exam, book or chapter opens a matching fragment from
 * the bottom, and a newer server version shows an update dialog instead of the sections.
 */
package com.garnorix.fragment.dahsboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.BuildConfig;
import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.GravitySnapHelper;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.BookDataModel;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.RecentActivityModel;
import com.garnorix.model.SliderDataModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends BaseFragment {
    /**
     * Each bound field is filled from the frag_dashboard view with that id when onCreateView binds
     * the fragment. None of them may be used before then.
     */
    @BindView(R.id.slider)
    SliderView slider;
    @BindView(R.id.nestedArea)
    NestedScrollView nestedArea;
    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;
    @BindView(R.id.rvBooks)
    RecyclerView rvBooks;
    @BindView(R.id.rvRecentVisited)
    RecyclerView rvRecentVisited;
    @BindView(R.id.linearBooksArea)
    LinearLayout linearBooksArea;
    @BindView(R.id.linearRecentVisitedArea)
    LinearLayout linearRecentVisitedArea;
    @BindView(R.id.linearSliderArea)
    LinearLayout linearSliderArea;
    @BindView(R.id.linearCourseArea)
    LinearLayout linearCourseArea;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtCourses)
    TextView txtCourses;
    @BindView(R.id.txtBooks)
    TextView txtBooks;
    @BindView(R.id.txtRecentVisited)
    TextView txtRecentVisited;
    @BindView(R.id.imgUserProfile)
    ImageView imgUserProfile;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.layoutDots)
    LinearLayout layoutDots;
    @BindView(R.id.txtShareApp)
    TextView txtShareApp;
    @BindView(R.id.relativeShare)
    RelativeLayout relativeShare;

    /**
     * Shared by the callback and the adapters. initView sets each one empty, and a true-status
     * response replaces it with the server's list.
     */
    List<SliderDataModel> list_slider;
    List<ExamsModel> examList;
    List<BookDataModel> bookList;
    List<RecentActivityModel> recentActivityList;

    /**
     * Public and argument-free so the framework can recreate the fragment from its class.
     */
    public DashboardFragment() {
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_dashboard, container, false);
        // Binding has to come before initView, which reads the bound views at once.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        // No adapter is attached yet, so these empty lists only hold the place until the response
        // arrives.
        list_slider = new ArrayList<>();
        examList = new ArrayList<>();
        bookList = new ArrayList<>();
        recentActivityList = new ArrayList<>();

        // The name and picture come from the stored user detail. Glide shows the placeholder while
        // the picture loads.
        txtUserName.setText(AppConstant.getUserDetail(activity).getUserName());
        Glide.with(activity)
                .load(AppConstant.getUserDetail(activity).getUserProfile())
                .placeholder(R.drawable.placeholder)
                .into(imgUserProfile);
        AppConstant.setGradientText(txtCourses, getResources().getString(R.string.courses), activity);
        AppConstant.setGradientText(txtBooks, getResources().getString(R.string.books), activity);
        AppConstant.setGradientText(txtRecentVisited, getResources().getString(R.string.recent_visited), activity);
        AppConstant.setGradientText(txtShareApp, getResources().getString(R.string.share_the_app), activity);

        // Exams fill a two-column grid, books scroll sideways, and recent chapters stack
        // vertically.
        rvExamList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvBooks.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvRecentVisited.setLayoutManager(new LinearLayoutManager(activity));
        // The shimmer keeps running until a true-status response hides it. When the device is
        // offline no request is made, so it stays on.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();

        // Only an online check guards the request, and nothing here retries it later.
        if (AppConstant.isOnline(activity))
            callGetHomeDataApi(false);
    }

    /**
     * The click is wired by id during binding; this view has no field of its own.
     */
    @OnClick(R.id.imgNotification)
    public void onNotificationClick() {
        loadFragmentFromBottom(new NotificationFragment(), "NotificationFragment");
    }

    @OnClick(R.id.relativeShare)
    void shareAppClick() {
        // The bounce starts on the share row just before the share action runs.
        relativeShare.startAnimation(AppConstant.bounceAnimation(activity));
        AppConstant.shareApp(activity);
    }

    /**
     * Supplies one image page per entry in list_slider, read from the field each time a page is
     * bound.
     */
    class SliderAdapter extends SliderViewAdapter<SliderAdapter.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.row_slider, parent, false);
            return new ItemHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ItemHolder viewHolder, final int position) {
            final SliderDataModel data = list_slider.get(position);

            Glide.with(activity)
                    .load(data.getSliderImage())
                    .placeholder(R.drawable.gradient_purple_fill_0)
                    .into(viewHolder.img_picture);
        }

        @Override
        public int getCount() {
            // Reads the field on each call, so the count follows whichever list the response
            // stored.
            return list_slider.size();
        }

        class ItemHolder extends SliderViewAdapter.ViewHolder {
            @BindView(R.id.img_picture)
            ImageView img_picture;

            public ItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Fills the exam grid from examList. Each card gets a cycling soft color and opens that exam's
     * subjects when tapped.
     */
    class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(activity).inflate(R.layout.row_item_exam, viewGroup, false);
            return new ItemHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

            ExamsModel model = examList.get(position);
            Glide.with(activity)
                    .load(model.getStdLogo())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgExam);
            holder.txtExamName.setText(model.getStdName());
            // The empty string turns the count into text. TextView.setText with a bare int would
            // treat the number as a string resource id.
            holder.txtTotalQuestions.setText(model.getTotalQuestions() + "");
            holder.txtTotalVideos.setText(model.getTotalVideo() + "");

            // The colors repeat in a cycle. If softColors2 held four colors, position 5 would take
            // index 5 % 4 = 1, the same color as position 1.
            holder.cardExam.setCardBackgroundColor(AppConstant.softColors2[position % AppConstant.softColors2.length]);
            // The outline shadow color setters exist only from Android 9 (API 28), so older
            // devices keep the default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.cardExam.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                holder.cardExam.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The exam's one-question mark is stored as text under ONE_QUE_MARK before the
                    // subject fragment opens.
                    SecurePreferences.savePreferences(activity, AppConstant.ONE_QUE_MARK, model.getOneQuestionMark() + "");
                    loadFragmentFromBottom(new ExamSubjectFragment(model), "ExamSubjectFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return examList.size();
        }
        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgExam)
            ImageView imgExam;
            @BindView(R.id.txtExamName)
            TextView txtExamName;
            @BindView(R.id.txtTotalQuestions)
            TextView txtTotalQuestions;
            @BindView(R.id.txtTotalVideos)
            TextView txtTotalVideos;
            @BindView(R.id.cardExam)
            CardView cardExam;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Fills the sideways book row from bookList. Each card gets a three-color gradient from the
     * server and opens the book's detail when tapped.
     */
    class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(activity).inflate(R.layout.row_item_book, viewGroup, false);
            return new ItemHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final BookDataModel model = bookList.get(position);
            Glide.with(activity)
                    .load(model.getBookImage())
                    .placeholder(R.drawable.ic_book_placeholder)
                    .into(holder.imgBook);
            holder.txtBookTitle.setText(model.getBookName());

            // The pattern keeps at most two decimals and drops trailing zeros, so 250.0 shows as
            // 250 and 99.999 rounds to 100. The number follows the currency text from
            // R.string.ruppe.
            holder.txtPrice.setText(getResources().getString(R.string.ruppe) + new DecimalFormat("##.##").format(model.getDiscountPrice()));

            // Color.parseColor reads forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for any text it cannot read.
            int[] colors = {
                    Color.parseColor(model.getColor1()),
                    Color.parseColor(model.getColor2()),
                    Color.parseColor(model.getColor3())
            };
            // The three colors blend from the top-left corner to the bottom-right, in the order
            // color1, color2, color3.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            holder.viewGradient.setBackground(gradient);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadFragmentFromBottom(new BookDetailFragment(model), "BookDetailFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return bookList.size();
        }
        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgBook)
            ImageView imgBook;
            @BindView(R.id.txtBookTitle)
            TextView txtBookTitle;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.viewGradient)
            View viewGradient;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Lists recently visited chapters from recentActivityList, numbered from 1, and opens the
     * chapter when a row is tapped.
     */
    class RecentVisited extends RecyclerView.Adapter<RecentVisited.ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView = LayoutInflater.from(activity).inflate(R.layout.row_recent_visited, viewGroup, false);
            return new ItemHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final RecentActivityModel model = recentActivityList.get(position);
            // The number is the 1-based row position, so the first row shows 1. It follows list
            // order, not any value in the model.
            holder.txtCurrent.setText((position + 1) + "");
            holder.txtChapterName.setText(model.getChapterName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chapter fragment gets a ChapterModel that carries only the id and the
                    // name. Its other fields keep their defaults.
                    ChapterModel chapterModel = new ChapterModel();
                    chapterModel.setChapterId(model.getChapterId());
                    chapterModel.setChapterName(model.getChapterName());
                    loadFragmentFromBottom(new ChapterDetailFragment(chapterModel), "ChapterDetailFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return recentActivityList.size();
        }
        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtCurrent)
            TextView txtCurrent;
            @BindView(R.id.txtChapterName)
            TextView txtChapterName;

            public ItemHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Posts the stored push token and location to the home endpoint. showPrgress goes to the web
     * helper unchanged. On a true status, the callback stores the four lists and rebuilds each
     * section.
     */
    void callGetHomeDataApi(boolean showPrgress) {
        RequestParams params = new RequestParams();
        params.put("token", SecurePreferences.getStringPreference(activity, AppConstant.FCM_TOKEN));
        params.put("latitude", SecurePreferences.getStringPreference(activity, AppConstant.LATITUDE));
        params.put("longitude", SecurePreferences.getStringPreference(activity, AppConstant.LONGITUDE));
        WebApiHelper.callPostApi(activity, AppConstant.GET_HOME_API, params, showPrgress, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not valid JSON makes Gson throw. The catch below prints the
                    // error, and the screen stays on the shimmer.
                    final StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    // With a false status nothing changes, so the shimmer keeps running and the
                    // content area stays as it was.
                    if (model.getStatus()) {
                        shimmerViewContainer.setVisibility(View.GONE);
                        shimmerViewContainer.stopShimmer();
                        nestedArea.setVisibility(View.VISIBLE);
                        // The fields are replaced before any adapter is built, because each
                        // adapter reads these fields directly.
                        list_slider = model.getSliderDataList();
                        examList = model.getExamsList();
                        bookList = model.getBookDataList();
                        recentActivityList = model.getRecentActivityList();

                        // The server's version is compared with the installed one part by part, so
                        // "2.10" is later than "2.5". A newer version returns early, skipping the ad
                        // and every section, although the shimmer is already hidden.
                        if (AppConstant.isNewerVersion(model.getOther().getAppVersion(), BuildConfig.VERSION_NAME)) {
                            showAppUpdateDialog(model.getOther().getAppVersion());
                            return;
                        }

                        // The ad needs a non-empty image. MainActivity's flag is set before the ad
                        // fragment loads, so later responses do not load it again while that flag
                        // stays set. The cast needs the host activity to be a MainActivity.
                        if (model.getAdImageModel() != null && model.getAdImageModel().getAdImage() != null && !model.getAdImageModel().getAdImage().isEmpty()) {
                            if (!((MainActivity) activity).getAdVariable()) {
                                ((MainActivity) activity).setAdVariable();
                                loadFragmentFull(new HomeAdFragment(model.getAdImageModel()), "HomeAdFragment");
                            }
                        }

                        // Every section follows the same rule: a non-empty list shows its area and
                        // attaches a new adapter, and an empty list hides the area.
                        if (list_slider.size() > 0) {
                            linearSliderArea.setVisibility(View.VISIBLE);
                            // The slider moves to the right every 3 seconds and starts cycling at
                            // once.
                            slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
                            slider.setSliderAdapter(new SliderAdapter());
                            slider.setScrollTimeInSec(3); //set slide interval in seconds.
                            slider.setAutoCycle(true);
                            slider.startAutoCycle();
                        } else {
                            linearSliderArea.setVisibility(View.GONE);
                        }

                        if (examList.size() > 0) {
                            linearCourseArea.setVisibility(View.VISIBLE);
                            rvExamList.setAdapter(new ExamListAdapter());
                            // The helper snaps the nearest item to the center when scrolling
                            // stops. A new helper is created for each response.
                            GravitySnapHelper helper = new GravitySnapHelper(Gravity.CENTER);
                            helper.attachToRecyclerView(rvExamList);
                            AppConstant.runLayoutAnimation(rvExamList);
                        } else {
                            linearCourseArea.setVisibility(View.GONE);
                        }

                        if (bookList.size() > 0) {
                            linearBooksArea.setVisibility(View.VISIBLE);
                            rvBooks.setAdapter(new BooksAdapter());
                            GravitySnapHelper helper = new GravitySnapHelper(Gravity.CENTER);
                            helper.attachToRecyclerView(rvBooks);
                            AppConstant.runLayoutAnimation(rvBooks);
                        } else {
                            linearBooksArea.setVisibility(View.GONE);
                        }

                        if (recentActivityList.size() > 0) {
                            linearRecentVisitedArea.setVisibility(View.VISIBLE);
                            // Attaching the adapter is what first draws these rows; before this
                            // the list was only stored.
                            rvRecentVisited.setAdapter(new RecentVisited());
                            GravitySnapHelper helper = new GravitySnapHelper(Gravity.CENTER);
                            helper.attachToRecyclerView(rvRecentVisited);
                            AppConstant.runLayoutAnimation(rvRecentVisited);
                        } else {
                            linearRecentVisitedArea.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating ends the update at that step and is
                    // only printed. Sections after the failing step keep their previous state.
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch. Update is the only way out:
     * it opens the store listing and finishes the activity. The server's version text is shown as
     * it is, so "3.0" shows as "V3.0".
     */
    private void showAppUpdateDialog(String newVersion) {
        final Dialog dialog = new Dialog(activity);
        // This must run before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // The transparent window background removes the default dialog backdrop, so only the
            // layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialoge_update);

        TextView txtVersionCode = dialog.findViewById(R.id.txtVersionCode);
        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);

        // The version text from the server is shown as is, with no check of its form.
        txtVersionCode.setText("V" + newVersion);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                dialog.dismiss();
                activity.finish();
            }
        });

        dialog.show();
    }

    /**
     * This override adds no back handling for this fragment.
     */
    @Override
    public void onBack() {

    }
}
