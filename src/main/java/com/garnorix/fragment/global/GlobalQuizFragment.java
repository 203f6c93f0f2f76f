/*
 * Shows a two-level list: an outer vertical list with one row per course, each holding a
 * horizontal, snapping strip of quiz cards. onCreateView inflates and binds the layout, then
 * initView starts a loading shimmer and, when online, requests the course list. The response
 * replaces completeSubjectList and installs a SubjectQuizAdapter, or shows the empty-state view
 * instead. Each outer row builds a CategoryChildAdapter for its course, whose cards stay dimmed
 * and locked unless the course's flags unlock them. The cards' buttons open a leaderboard or a
 * quiz-loading fragment, and both adapters read this fragment's list and activity.
 */
package com.garnorix.fragment.global;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.quiz.LoadingQuestionFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.GravitySnapHelper;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GlobalQuizFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    TextView txtHeader;

    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;

    @BindView(R.id.rvCompletedList)
    RecyclerView rvCompletedList;

    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;


    /**
     * Replaced wholesale by each successful response; SubjectQuizAdapter reads it by position, so
     * its size is the outer row count.
     */
    List<ExamsModel> completeSubjectList;
    /**
     * Written by every card bind and read right after, so it holds the color of whichever card was
     * bound last.
     */
    int colors;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_global_quiz, container, false);
        // Binding must come before initView, because initView uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Starts empty so the list is non-null before any response arrives.
        completeSubjectList = new ArrayList<>();
        AppConstant.setGradientText(txtHeader, getResources().getString(R.string.global_quiz), activity);
        rvCompletedList.setLayoutManager(new LinearLayoutManager(activity));
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        // When offline no request is made, so the shimmer started above keeps running and neither
        // the list nor the empty-state view is shown.
        if (AppConstant.isOnline(activity)) {
            callGetQuizHistoryDataApi(true);
        }
    }

    /**
     * isProgress is passed straight to WebApiHelper.callGetApi; initView passes true.
     */
    public void callGetQuizHistoryDataApi(boolean isProgress) {
        WebApiHelper.callGetApi(activity, AppConstant.GET_ALL_COURSE_API, isProgress, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // A false status leaves the screen as it was, shimmer included.
                    if (statusModel.getStatus()) {

                        shimmerViewContainer.setVisibility(View.GONE);
                        shimmerViewContainer.stopShimmer();

                        // A null course list makes size() throw into the catch below, after the
                        // shimmer has already been hidden.
                        completeSubjectList = statusModel.getCourseList();
                        if (completeSubjectList.size() > 0) {
                            rvCompletedList.setVisibility(View.VISIBLE);
                            linearNoData.setVisibility(View.GONE);
                            // A new adapter is set on each successful response rather than
                            // notifying an existing one.
                            rvCompletedList.setAdapter(new SubjectQuizAdapter());
                        } else {
                            rvCompletedList.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onBack() {

    }

    /**
     * Outer adapter: one row per entry of completeSubjectList, each showing the course name above
     * a nested strip of cards.
     */
    class SubjectQuizAdapter extends RecyclerView.Adapter<SubjectQuizAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_category, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ExamsModel examsModel = completeSubjectList.get(position);
            holder.txtTitle.setText(examsModel.getStdName());
            // On every bind the nested list gets a new horizontal layout manager and a
            // CategoryChildAdapter for this row's course, so a recycled row shows the new course's
            // cards.
            holder.rvCategoryChild.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            holder.rvCategoryChild.setAdapter(new CategoryChildAdapter(examsModel));
            new GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(holder.rvCategoryChild);
            AppConstant.runLayoutAnimation(holder.rvCategoryChild);
        }

        @Override
        public int getItemCount() {
            return completeSubjectList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rvCategoryChild)
            RecyclerView rvCategoryChild;

            @BindView(R.id.txtTitle)
            TextView txtTitle;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Inner adapter for one course; every card binds the same examsModel, so all cards share the
     * course's logo, name and lock flags.
     */
    class CategoryChildAdapter extends RecyclerView.Adapter<CategoryChildAdapter.ItemHolder> {
        ExamsModel examsModel;

        public CategoryChildAdapter(ExamsModel examsModel) {
            this.examsModel = examsModel;
        }

        @NonNull
        @Override
        public CategoryChildAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_subject_quiz, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final CategoryChildAdapter.ItemHolder holder, int position) {
            // Math.random() is in [0, 1), so the index never reaches the array length; with a
            // length of 5, a draw of 0.73 gives 3.65, cast to 3. A rebind of the same card can
            // pick a different color.
            colors = AppConstant.softColors2[(int) (Math.random() * AppConstant.softColors2.length)];
            holder.cardExam.setCardBackgroundColor(colors);
            Glide.with(activity).load(examsModel.getStdLogo()).placeholder(R.drawable.placeholder).into(holder.imgSubject);
            holder.txtSubjectName.setText(examsModel.getStdName());
            // These are reset to the layout's disabled, dimmed look first because holders are
            // recycled. Only the unlocked branch below turns them back on.
            holder.itemView.setEnabled(false);
            holder.txtLeaderboard.setEnabled(false);
            holder.txtPlay.setEnabled(false);
            holder.linearAlphaArea.setAlpha(0.5f);
            holder.linearView.setBackgroundColor(0x66E0E0E0);
            holder.txtPlay.setAlpha(1.0f);
            // A card unlocks only when isAllGiven() is true and getTotalQuiz() is at least its
            // position; with getTotalQuiz() of 3, positions 0 to 3 unlock and 4 and 5 stay locked.
            if (examsModel.isAllGiven()) {
                if (examsModel.getTotalQuiz() >= position) {
                    holder.linearAlphaArea.setAlpha(1.0f);
                    AppConstant.setGradientText(holder.txtLeaderboard, getResources().getString(R.string.leaderboard), activity);
                    AppConstant.setGradientText(holder.txtPlay, getResources().getString(R.string.play_quiz), activity);
                    holder.itemView.setEnabled(true);
                    holder.txtLeaderboard.setEnabled(true);
                    holder.txtPlay.setEnabled(true);
                    holder.linearView.setBackgroundColor(getResources().getColor(R.color.transprent));
                    holder.viewLock.setVisibility(View.GONE);
                    // Within an unlocked card, isGiven() decides whether Play stays usable, while
                    // the leaderboard stays enabled either way.
                    if (examsModel.isGiven()) {
                        holder.txtPlay.setEnabled(false);
                        holder.txtPlay.setAlpha(0.4f);
                    } else {
                        holder.txtPlay.setEnabled(true);
                        holder.txtPlay.setAlpha(1.0f);
                    }
                } else {
                    holder.viewLock.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewLock.setVisibility(View.VISIBLE);
            }

            // Listeners are set on locked cards too, but a disabled view does not deliver clicks,
            // so the enabled flags set above decide which ones fire.
            holder.txtLeaderboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFragmentFromBottom(new LeaderBoardFragment(examsModel, false), "LeaderBoardFragment");
                }
            });

            holder.txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No per-card value is passed, so every card of a course opens quiz loading
                    // with the same arguments.
                    loadFragmentFromBottom(new LoadingQuestionFragment(80, "Standard", examsModel, false), "LoadingQuestionFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Each course shows a fixed six cards regardless of its data, so positions run from 0
            // to 5.
            return 6;
        }

        /**
         * Holds one card's views, filled by ButterKnife.bind in its constructor.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgSubject)
            ImageView imgSubject;

            @BindView(R.id.txtSubjectName)
            TextView txtSubjectName;

            @BindView(R.id.txtLeaderboard)
            TextView txtLeaderboard;

            @BindView(R.id.txtPlay)
            TextView txtPlay;

            @BindView(R.id.cardExam)
            CardView cardExam;

            @BindView(R.id.linearView)
            LinearLayout linearView;

            @BindView(R.id.linearAlphaArea)
            LinearLayout linearAlphaArea;

            @BindView(R.id.viewLock)
            View viewLock;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
