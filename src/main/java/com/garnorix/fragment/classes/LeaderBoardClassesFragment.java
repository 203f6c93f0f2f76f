/*
 * Shows a chapter's leaderboard: when the device is online, it posts the chapter id to the
 * leaderboard endpoint, parses the reply with Gson into a list of entries and fills the screen
 * from that list. With more than three entries, the first three go to a separate winners area and
 * their list rows collapse to zero height. With one to three entries, every entry stays in the
 * list and the top rows show medal images. The adapter reads the fragment's leaderboardList field
 * directly, so a new adapter is attached each time that list is replaced. Binding the row that
 * belongs to the stored user id also fills the "you" area with that user's picture, score and
 * rank.
 */
package com.garnorix.fragment.classes;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.LeaderboardModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardClassesFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    TextView txtHeader;

    @BindView(R.id.linearWinnersArea)
    LinearLayout linearWinnersArea;
    @BindView(R.id.imgWinnerOne)
    ImageView imgWinnerOne;
    @BindView(R.id.txtWinnerOneName)
    TextView txtWinnerOneName;
    @BindView(R.id.txtWinnerOneScore)
    TextView txtWinnerOneScore;
    @BindView(R.id.imgWinnerTwo)
    ImageView imgWinnerTwo;
    @BindView(R.id.txtWinnerTwoName)
    TextView txtWinnerTwoName;
    @BindView(R.id.txtWinnerTwoScore)
    TextView txtWinnerTwoScore;
    @BindView(R.id.imgWinnerThree)
    ImageView imgWinnerThree;
    @BindView(R.id.txtWinnerThreeName)
    TextView txtWinnerThreeName;
    @BindView(R.id.txtWinnerThreeScore)
    TextView txtWinnerThreeScore;
    @BindView(R.id.linearYouArea)
    LinearLayout linearYouArea;
    @BindView(R.id.imgYouProfile)
    ImageView imgYouProfile;
    @BindView(R.id.txtYourScore)
    TextView txtYourScore;
    @BindView(R.id.txtYourRank)
    TextView txtYourRank;
    @BindView(R.id.rvLeaderBoard)
    RecyclerView rvLeaderBoard;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;

    Drawable medal1;
    Drawable medal2;
    Drawable medal3;

    /**
     * Each API reply replaces this list, and the adapter, the winners area and the "you" area all
     * index into whichever list it holds at that moment.
     */
    List<LeaderboardModel> leaderboardList;
    LeaderBoardAdapter leaderBoardAdapter;
    /**
     * True when the current list has more than three entries; onBindViewHolder uses it to choose
     * between collapsing the top three rows and decorating them with medals.
     */
    boolean isMoreThenThree = false;
    /**
     * Set to true once a bound row matches the stored user id, and never set back to false within
     * this fragment.
     */
    boolean isYourNameInList = false;
    /**
     * Sent to the server as the "id" request parameter.
     */
    long chapterId;

    public LeaderBoardClassesFragment() {
    }

    /**
     * chapterId is also kept in the arguments, so an instance the system rebuilds with the
     * no-argument constructor reads it back in onCreate.
     */
    public LeaderBoardClassesFragment(long chapterId) {
        this.chapterId = chapterId;
        Bundle args = new Bundle();
        args.putLong("chapterId", chapterId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, chapterId keeps its default of 0, and that value is what gets sent to
        // the server.
        if (getArguments() != null) {
            chapterId = getArguments().getLong("chapterId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_leader_board, container, false);
        // Views must be bound before initView runs, because initView uses txtHeader and
        // rvLeaderBoard straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        leaderboardList = new ArrayList<>();
        AppConstant.setGradientText(txtHeader, getString(R.string.leaderboard), activity);

        rvLeaderBoard.setLayoutManager(new LinearLayoutManager(activity));

        // When offline, no request is made and no adapter is attached, so the list and the no-data
        // panel keep the visibility the layout gives them.
        if (AppConstant.isOnline(activity)) {
            callGetLeaderboardDataApi();

            setRankImages();
        }
    }

    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // Reached through the click listener that the binding class sets on the back view.
        getParentFragmentManager().popBackStack();
    }

    public void setRankImages() {
        // ContextCompat.getDrawable loads each medal, and setBounds sets it to an 80 by 80 pixel
        // box, which is the size it uses when drawn by its bounds rather than inside an ImageView.
        medal1 = ContextCompat.getDrawable(activity, R.drawable.medal1);
        medal1.setBounds(0, 0, 80, 80);

        medal2 = ContextCompat.getDrawable(activity, R.drawable.medal2);
        medal2.setBounds(0, 0, 80, 80);

        medal3 = ContextCompat.getDrawable(activity, R.drawable.medal3);
        medal3.setBounds(0, 0, 80, 80);
    }

    void setStaticList() {
        leaderboardList = new ArrayList<>();
        LeaderboardModel leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(1L);
        leaderboardModel.setRightMcq(10L);
        leaderboardModel.setUserName("Player One");
        leaderboardList.add(leaderboardModel);

        leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(3L);
        leaderboardModel.setRightMcq(8L);
        leaderboardModel.setUserName("Player Two");
        leaderboardList.add(leaderboardModel);

        leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(4L);
        leaderboardModel.setRightMcq(9L);
        leaderboardModel.setUserName("Player Three");
        leaderboardList.add(leaderboardModel);

        leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(5L);
        leaderboardModel.setRightMcq(7L);
        leaderboardModel.setUserName("Player Four");
        leaderboardList.add(leaderboardModel);

        leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(6L);
        leaderboardModel.setRightMcq(4L);
        leaderboardModel.setUserName("Player Five");
        leaderboardList.add(leaderboardModel);

        leaderboardModel = new LeaderboardModel();
        leaderboardModel.setUserId(7L);
        leaderboardModel.setRightMcq(2L);
        leaderboardModel.setUserName("Player Six");
        leaderboardList.add(leaderboardModel);

        if (leaderboardList.size() > 0) {
            if (leaderboardList.size() > 3) {
                isMoreThenThree = true;
                linearWinnersArea.setVisibility(View.VISIBLE);

                setFirstThreeRank();
            } else if (leaderboardList.size() <= 3) {
                isMoreThenThree = false;
                linearWinnersArea.setVisibility(View.GONE);
            }

            rvLeaderBoard.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);

            leaderBoardAdapter = new LeaderBoardAdapter();
            rvLeaderBoard.setAdapter(leaderBoardAdapter);

            AppConstant.runLayoutAnimation(rvLeaderBoard);
        } else {
            rvLeaderBoard.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }
    }

    void callGetLeaderboardDataApi() {
        // The form parameters are: id is chapterId, type is the fixed string "Chapter", and
        // dist_id and state_id are both 0.
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", chapterId);
        requestParams.put("type", "Chapter");
        requestParams.put("dist_id", 0);
        requestParams.put("state_id", 0);
        WebApiHelper.callPostApi(activity, AppConstant.GET_CHAPTER_LEADERBOARD_DATA_API, requestParams, true, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any exception from malformed JSON or from a reply without a list is caught
                    // below and only printed, so the views stay as they were.
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    leaderboardList = statusModel.getLeaderboardList();

                    if (leaderboardList.size() > 0) {
                        // Example: with six entries, the winners area shows entries 0 to 2 and the
                        // visible list rows start at #4; with three entries, the winners area is
                        // hidden and all three rows show medals.
                        if (leaderboardList.size() > 3) {
                            isMoreThenThree = true;
                            linearWinnersArea.setVisibility(View.VISIBLE);

                            setFirstThreeRank();
                        } else if (leaderboardList.size() <= 3) {
                            isMoreThenThree = false;
                            linearWinnersArea.setVisibility(View.GONE);
                        }

                        rvLeaderBoard.setVisibility(View.VISIBLE);
                        linearNoData.setVisibility(View.GONE);

                        // A new adapter is attached instead of notifying an old one, because the
                        // list object the adapter reads has just been replaced.
                        leaderBoardAdapter = new LeaderBoardAdapter();
                        rvLeaderBoard.setAdapter(leaderBoardAdapter);

                        AppConstant.runLayoutAnimation(rvLeaderBoard);
                    } else {
                        // An empty list hides the RecyclerView and shows the no-data panel in its
                        // place.
                        rvLeaderBoard.setVisibility(View.GONE);
                        linearNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Walks the list, but only indices 0, 1 and 2 write to the winner views. It is called only
     * when the list has more than three entries, so all three slots get filled. Glide loads each
     * profile URL asynchronously into its ImageView and shows the placeholder until the image
     * arrives.
     */
    void setFirstThreeRank() {
        for (int i = 0; i < leaderboardList.size(); i++) {
            if (i == 0) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile()).placeholder(R.drawable.placeholder).into(imgWinnerOne);
                txtWinnerOneName.setText(leaderboardList.get(i).getUserName());
                // Appending an empty string turns the score into text, so setText shows the number
                // instead of treating it as a resource id.
                txtWinnerOneScore.setText(leaderboardList.get(i).getRightMcq() + "");
            } else if (i == 1) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile()).placeholder(R.drawable.placeholder).into(imgWinnerTwo);
                txtWinnerTwoName.setText(leaderboardList.get(i).getUserName());
                txtWinnerTwoScore.setText(leaderboardList.get(i).getRightMcq() + "");
            } else if (i == 2) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile()).placeholder(R.drawable.placeholder).into(imgWinnerThree);
                txtWinnerThreeName.setText(leaderboardList.get(i).getUserName());
                txtWinnerThreeScore.setText(leaderboardList.get(i).getRightMcq() + "");
            }
        }
    }

    /**
     * Shows or hides the "you" area. It scans the whole list for entries whose user id equals the
     * stored user_id preference; if several entries match, the last one's picture, score and rank
     * are the ones shown. The rank is the one-based index, so a match at index 4 shows "#5".
     */
    void setYouData() {
        if (isYourNameInList) {
            linearYouArea.setVisibility(View.VISIBLE);

            for (int i = 0; i < leaderboardList.size(); i++) {
                if (leaderboardList.get(i).getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                    Glide.with(activity).load(leaderboardList.get(i).getUserProfile()).placeholder(R.drawable.placeholder).into(imgYouProfile);
                    txtYourScore.setText(leaderboardList.get(i).getRightMcq() + "");
                    txtYourRank.setText("#" + (i + 1));
                }
            }
        } else {
            linearYouArea.setVisibility(View.GONE);
        }
    }

    class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ItemHolder> {

        @NonNull
        @Override
        public LeaderBoardAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent without attaching it, so it gets the parent's
            // layout params and RecyclerView adds the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.row_leaderboard, parent, false);
            return new LeaderBoardAdapter.ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LeaderBoardAdapter.ItemHolder holder, int position) {
            LeaderboardModel leaderboardModel = leaderboardList.get(position);

            // A profile pointing at default.png or default.jpg under IMAGE_URL gets the local
            // placeholder instead of a download. The comparison ignores case and needs a non-null
            // profile URL.
            if (leaderboardModel.getUserProfile().equalsIgnoreCase(AppConstant.IMAGE_URL + "default.png") || leaderboardModel.getUserProfile().equalsIgnoreCase(AppConstant.IMAGE_URL + "default.jpg")) {
                Glide.with(activity).load(R.drawable.placeholder).into(holder.imgProfile);
            } else {
                Glide.with(activity).load(leaderboardModel.getUserProfile()).placeholder(R.drawable.placeholder).into(holder.imgProfile);
            }
            holder.txtName.setText(leaderboardModel.getUserName());
            holder.txtScore.setText(getResources().getString(R.string.score) + " " + leaderboardModel.getRightMcq());
            // The rank is the position plus one, so position 0 shows "#1".
            holder.txtRank.setText("#" + (position + 1));

            // Binding the user's own row is the only place setYouData is called, so the "you" area
            // keeps the visibility the layout gives it until that row is bound.
            if (leaderboardModel.getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                isYourNameInList = true;

                setYouData();
            }

            if (isMoreThenThree) {
                // Positions 0 to 2 are the same entries that setFirstThreeRank placed in the
                // winners area.
                if (position > 2) {
                    // A recycled holder may come from a collapsed top-three row
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.itemView.setLayoutParams(layoutParams);
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.imgRanker.setVisibility(View.GONE);
                    holder.txtRank.setVisibility(View.VISIBLE);
                    // Every row below the top three gets a black rank and a theme-colored name,
                    // whether or not it is the user's row.
                    holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    holder.txtName.setTextColor(getResources().getColor(R.color.theme_color));
                } else {
                    // The top three are shown in the winners area, so their rows are collapsed
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                    holder.itemView.setVisibility(View.GONE);
                }
            } else {
                // With up to three entries, positions 0, 1 and 2 replace the numeric rank with
                // medal1, medal2 or medal3, and the user's own row stands out only by its
                // theme-colored name.
                if (position == 0) {
                    if (leaderboardModel.getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal1);
                        holder.txtName.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal1);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else if (position == 1) {
                    if (leaderboardModel.getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal2);
                        holder.txtName.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal2);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else if (position == 2) {
                    if (leaderboardModel.getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal3);
                        holder.txtName.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);
                        holder.imgRanker.setImageResource(R.drawable.medal3);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    if (leaderboardModel.getUserId() == SecurePreferences.getLongPreference(activity, "user_id")) {
                        holder.imgRanker.setVisibility(View.GONE);
                        holder.txtRank.setVisibility(View.VISIBLE);
                        holder.txtName.setTextColor(getResources().getColor(R.color.theme_color));
                    } else {
                        holder.imgRanker.setVisibility(View.GONE);
                        holder.txtRank.setVisibility(View.VISIBLE);
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the collapsed top three rows, so adapter positions stay equal to
            // list indices.
            return leaderboardList.size();
        }

        /**
         * Holds one row's views; ButterKnife fills the fields in the constructor through the
         * matching ItemHolder_ViewBinding class.
         */
        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgProfile)
            ImageView imgProfile;
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtScore)
            TextView txtScore;
            @BindView(R.id.imgRanker)
            ImageView imgRanker;
            @BindView(R.id.txtRank)
            TextView txtRank;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
