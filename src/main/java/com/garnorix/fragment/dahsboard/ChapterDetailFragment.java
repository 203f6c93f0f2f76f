/*
 * Fills the chapter screen. The chapter name and headings are drawn as gradient text, the quiz tab
 * is selected on start, and when the device is online the chapter's videos are fetched and shown
 * in a two-column grid. The fetched list lives in videoList, which the inner VideoAdapter reads on
 * every bind and count, so the adapter shows the list the last successful response stored. The tab
 * handlers recolour the tab labels and underlines and swap the video and quiz areas. The remaining
 * buttons open the quiz, leaderboard or attempts screens with the same chapter model.
 */
package com.garnorix.fragment.dahsboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.quiz.LoadingQuestionFragment;
import com.garnorix.fragment.global.LeaderBoardFragment;
import com.garnorix.fragment.history.AllAttemptsHistoryFragment;
import com.garnorix.fragment.video.VideoActivity;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.GravitySnapHelper;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.StatusModel;
import com.garnorix.model.VideoDataModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one chapter's videos and its quiz entry, with two tabs that switch between them. initView
 * reads model, which the one-argument constructor keeps in the arguments, so a fragment recreated
 * through the empty constructor gets it back in onCreate.
 */
public class ChapterDetailFragment extends BaseFragment {
    @BindView(R.id.txtChapterName)
    TextView txtChapterName;
    @BindView(R.id.txtItsQuiz)
    TextView txtItsQuiz;
    @BindView(R.id.linearVideoArea)
    LinearLayout linearVideoArea;
    @BindView(R.id.relativeVideo)
    RelativeLayout relativeVideo;
    @BindView(R.id.txtVideo)
    TextView txtVideo;
    @BindView(R.id.viewVideo)
    View viewVideo;
    @BindView(R.id.linearQuizArea)
    LinearLayout linearQuizArea;
    @BindView(R.id.relativeQuiz)
    RelativeLayout relativeQuiz;
    @BindView(R.id.txtQuiz)
    TextView txtQuiz;
    @BindView(R.id.viewQuiz)
    View viewQuiz;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.imgItsQuiz)
    ImageView imgItsQuiz;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
    @BindView(R.id.txtLeaderboard)
    TextView txtLeaderboard;

    /**
     * initView, the API call and the navigation handlers read this, so it must be non-null before
     * initView runs.
     */
    ChapterModel model;
    /**
     * Starts as an empty list in initView and is then replaced by the server's list. It may become
     * null when the response has none, but the adapter is only attached when the list is
     * non-empty.
     */
    List<VideoDataModel> videoList;

    public ChapterDetailFragment() {
    }

    public ChapterDetailFragment(ChapterModel model) {
        this.model = model;
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (ChapterModel) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chapter_details, container, false);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override

    public void initView() {
        videoList = new ArrayList<>();
        // Both areas start hidden, and the onQuizClick call below then shows only the quiz area,
        // so the quiz tab is the default.
        linearVideoArea.setVisibility(View.GONE);
        linearQuizArea.setVisibility(View.GONE);
        if (model.getChapterName() != null && !model.getChapterName().isEmpty())
            AppConstant.setGradientText(txtChapterName, model.getChapterName(), activity);
        AppConstant.setGradientText(txtItsQuiz, getResources().getString(R.string.its_quiz_time), activity);
        AppConstant.setGradientText(txtLeaderboard, getResources().getString(R.string.leaderboard), activity);
        rvVideo.setLayoutManager(new GridLayoutManager(activity, 2));
        onQuizClick();

        // When offline, no request is made and rvVideo is left without an adapter.
        if (AppConstant.isOnline(activity)) {
            callGetChapterVideoApi();
        }
    }


    private void callGetChapterVideoApi() {
        RequestParams params = new RequestParams();
        params.put("chapter_id", model.getChapterId());
        WebApiHelper.callPostApi(activity, AppConstant.GET_CHAPTER_VIDEO_API, params, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    // This local StatusModel hides the chapter field of the same name inside the
                    // callback. A false status leaves the screen as it was.
                    StatusModel model = new Gson().fromJson(response, StatusModel.class);
                    if (model.getStatus()) {

                        // A null response list shows the no-data view, as an empty one does.
                        videoList = model.getVideoList();
                        if (videoList != null && videoList.size() > 0) {
                            rvVideo.setVisibility(View.VISIBLE);
                            linearNoData.setVisibility(View.GONE);

                            rvVideo.setAdapter(new VideoAdapter());
                            // Snaps the nearest card to the centre after scrolling.
                            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
                            snapHelper.attachToRecyclerView(rvVideo);
                            AppConstant.runLayoutAnimation(rvVideo);
                        } else {
                            rvVideo.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (Exception e) {
                    // A malformed body or an exception while updating views is only logged, and
                    // the views already set stay in place.
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick(R.id.linearBack)
    @Override
    public void onBack() {
        // Returns to the previous entry on the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }


    @OnClick(R.id.txtLeaderboard)
    public void onLeaderboardClick(){
        // Passes the current chapter on to the leaderboard screen, loaded through
        // loadFragmentFromBottom under its tag.
        loadFragmentFromBottom(new LeaderBoardFragment(model,true),"LeaderBoardFragment");
    }


    @OnClick(R.id.relativeVideo)
    public void onVideoClick() {
        // The selected tab gets a purple label and underline and the other tab gets black ones.
        // onQuizClick does the reverse.
        txtQuiz.setTextColor(getResources().getColor(R.color.black));
        viewQuiz.setBackgroundColor(getResources().getColor(R.color.black));
        txtVideo.setTextColor(getResources().getColor(R.color.purple));
        viewVideo.setBackgroundColor(getResources().getColor(R.color.purple));

        changeDataVisibility(0);
    }

    @OnClick(R.id.relativeQuiz)
    public void onQuizClick() {
        txtQuiz.setTextColor(getResources().getColor(R.color.purple));
        viewQuiz.setBackgroundColor(getResources().getColor(R.color.purple));
        txtVideo.setTextColor(getResources().getColor(R.color.black));
        viewVideo.setBackgroundColor(getResources().getColor(R.color.black));

        changeDataVisibility(1);

        // The animated quiz image is loaded again each time the quiz tab is selected, including
        // the first call from initView.
        Glide.with(activity).asGif().load(R.raw.ic_its_quiz).into(imgItsQuiz);

    }


    private void changeColorsView(float videoViewAlpha, float quizViewAlpha) {
        txtVideo.setAlpha(videoViewAlpha);
        viewVideo.setAlpha(videoViewAlpha);

        txtQuiz.setAlpha(quizViewAlpha);
        viewQuiz.setAlpha(quizViewAlpha);
    }

    private void changeDataVisibility(int tab) {
        // Any tab value other than 0 or 1 leaves both areas as they are.
        if (tab == 0) {
            linearVideoArea.setVisibility(View.VISIBLE);
            linearQuizArea.setVisibility(View.GONE);
        } else if (tab == 1) {
            linearVideoArea.setVisibility(View.GONE);
            linearQuizArea.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.btnQuiz)
    public void onClickOfQuiz() {
        // Opens the quiz screen with this chapter's model, the "Chapter" label and the other fixed
        // arguments as they stand.
        loadFragmentFromBottom(new LoadingQuestionFragment(20,"Chapter",model,true),"LoadingQuestionFragment");
    }

    @OnClick(R.id.btnViewAllAttempts)
    public void onViewAttemptsClick() {
        // The attempts history gets the same chapter and label, but the fragment is stored under
        // the tag ViewAllAttemptsFragment.
        loadFragmentFromBottom(new AllAttemptsHistoryFragment(model, "Chapter"), "ViewAllAttemptsFragment");
    }


    /**
     * This inner, non-static adapter reads the fragment's videoList and activity directly, so it
     * works only while the fragment holds them.
     */
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ItemHolder> {


        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_video, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // This row's VideoDataModel hides the chapter field named model.
            VideoDataModel model = videoList.get(position);

            // The thumbnail address is derived from the video link. The placeholder drawable shows
            // until Glide has loaded the image.
            String thumbnailUrl = AppConstant.getYoutubeThumbnailUrlFromVideoUrl(model.getVideoLink());
            Glide.with(holder.itemView).load(thumbnailUrl)
                    .placeholder(R.drawable.placeholder).into(holder.imgBackground);

            holder.txtTitle.setText(model.getVideoTitle());
            // The duration is narrowed to int before formatting, and the result is followed by a
            // space and the min string.
            holder.txtMin.setText(AppConstant.formatHoursAndMinutes((int) model.getVideoDuration()) + " " + getString(R.string.min));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, VideoActivity.class);
                    // The whole list and the tapped index go to VideoActivity. The index is the
                    // position captured when this row was bound.
                    intent.putExtra("videos_list", (Serializable) videoList);
                    intent.putExtra("current_video_click", position);
                    startActivity(intent);

                }
            });

        }

        @Override
        public int getItemCount() {
            // The adapter is set only after videoList was checked to be non-null and non-empty, so
            // this count is at least one at that moment.
            return videoList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgBackground)
            ImageView imgBackground;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtMin)
            TextView txtMin;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the three row fields from itemView through the matching binding class,
                // which throws if the row layout lacks any of them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
