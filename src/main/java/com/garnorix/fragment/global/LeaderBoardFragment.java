/*
 * Shows a leaderboard screen in one of two modes: a chapter leaderboard with state and district
 * tabs, or a single exam-standard leaderboard. initView picks the mode and triggers
 * callGetLeaderboardDataApi, whose callback replaces leaderboardList, fills the top-three winners
 * area when there are more than three entries, and refreshes LeaderBoardAdapter. The adapter reads
 * the fragment's leaderboardList, isMoreThenThree and isYourNameInList fields directly at bind
 * time. When it binds the current user's row it calls setYouData to fill the "you" area. Clicking
 * a tab resets the list and ids, restyles both tabs, requests data again and attaches a fresh
 * adapter.
 */
package com.garnorix.fragment.global;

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
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.LeaderboardModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeaderBoardFragment extends BaseFragment {
    @BindView(R.id.rvLeaderBoard)
    RecyclerView rvLeaderBoard;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;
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

    @BindView(R.id.imgYouProfile)
    ImageView imgYouProfile;
    @BindView(R.id.txtYourRank)
    TextView txtYourRank;
    @BindView(R.id.txtYourScore)
    TextView txtYourScore;

    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.txtStateLeaderBoard)
    TextView txtStateLeaderBoard;
    @BindView(R.id.txtDistrictLeaderBoard)
    TextView txtDistrictLeaderBoard;

    @BindView(R.id.linearStateDistrictLeaderboard)
    LinearLayout linearStateDistrictLeaderboard;
    @BindView(R.id.linearYouArea)
    LinearLayout linearYouArea;

    /**
     * Filled by setRankImages with fixed 80 by 80 bounds.
     */
    Drawable medal1, medal2, medal3;

    LeaderBoardAdapter leaderBoardAdapter;
    /**
     * The adapter reads this field on every call, so replacing the reference and then notifying
     * the adapter is how new data reaches the rows.
     */
    List<LeaderboardModel> leaderboardList;
    ChapterModel chapterModel;
    ExamsModel examsModel;
    /**
     * Set by the API callback. When true, the adapter collapses rows 0 to 2, because those entries
     * appear in the winners area instead.
     */
    boolean isMoreThenThree = false;
    /**
     * Set by the adapter once it binds a row whose user id matches the logged-in user; setYouData
     * shows the "you" area only while this is true.
     */
    boolean isYourNameInList = false;
    /**
     * True selects the chapter mode with state and district tabs, which needs chapterModel; false
     * selects the standard mode, which needs examsModel.
     */
    boolean isDistrictSateLeaderboard = false;

    /**
     * At most one of these is set from the user's details at a time, depending on the selected
     * tab, and both are sent only in chapter mode.
     */
    long stateId = 0, districtId = 0;

    public LeaderBoardFragment() {
    }

    /**
     * Both values are also stored in the arguments bundle, so onCreate can restore them when the
     * framework recreates the fragment through the no-argument constructor.
     */
    public LeaderBoardFragment(ChapterModel chapterModel, boolean isDistrictSateLeaderboard) {
        this.chapterModel = chapterModel;
        this.isDistrictSateLeaderboard = isDistrictSateLeaderboard;
        Bundle args = new Bundle();
        args.putSerializable("chapterModel", chapterModel);
        args.putBoolean("isDistrictSateLeaderboard", isDistrictSateLeaderboard);
        setArguments(args);
    }

    /**
     * The model key left out of the bundle reads back as null in onCreate, so only the model that
     * was passed in is restored.
     */
    public LeaderBoardFragment(ExamsModel examsModel,boolean isDistrictSateLeaderboard) {
        this.examsModel = examsModel;
        this.isDistrictSateLeaderboard = isDistrictSateLeaderboard;
        Bundle args = new Bundle();
        args.putSerializable("examsModel", examsModel);
        args.putBoolean("isDistrictSateLeaderboard", isDistrictSateLeaderboard);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor values with the bundle values, so the bundle is what counts
        // after the fragment is recreated.
        if (getArguments() != null) {
            chapterModel = (ChapterModel) getArguments().getSerializable("chapterModel");
            examsModel = (ExamsModel) getArguments().getSerializable("examsModel");
            isDistrictSateLeaderboard = getArguments().getBoolean("isDistrictSateLeaderboard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void initView() {
        // Starts with an empty list so that getItemCount returns 0 until the API responds.
        leaderboardList = new ArrayList<>();

        AppConstant.setGradientText(txtHeader, getString(R.string.leaderboard), activity);
        rvLeaderBoard.setLayoutManager(new LinearLayoutManager(activity));
        // When offline, nothing is requested and no adapter is attached, so the list stays empty.
        if (AppConstant.isOnline(activity)) {

            // Chapter mode opens on the state tab by running its click handler, which also
            // requests the data and attaches the adapter.
            if (isDistrictSateLeaderboard) {
                linearStateDistrictLeaderboard.setVisibility(View.VISIBLE);

                onStateLeaderBoardClick();
            } else {
                linearStateDistrictLeaderboard.setVisibility(View.GONE);

                // The adapter is attached right after the request is issued, and the response
                // callback later calls notifyDataSetChanged on it.
                callGetLeaderboardDataApi();
                setRankImages();

                leaderBoardAdapter = new LeaderBoardAdapter();
                rvLeaderBoard.setAdapter(leaderBoardAdapter);
            }
        }
    }

    /**
     * Bound to the back control in the layout; it pops this fragment off the parent back stack.
     */
    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Hides every result area so that stale rows are not shown, and only the response callback
     * makes them visible again.
     */
    @OnClick(R.id.txtStateLeaderBoard)
    public void onStateLeaderBoardClick() {
        linearWinnersArea.setVisibility(View.GONE);
        linearYouArea.setVisibility(View.GONE);
        rvLeaderBoard.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        leaderboardList = new ArrayList<>();
        // Sets the state id and zeroes the district id, so the request carries state_id for this
        // user's state and dist_id 0.
        stateId = AppConstant.getUserDetail(activity).getStateId();
        districtId = 0;

        // Highlights the state tab with the purple fill and white text, and dims the district tab
        // to half opacity with black text.
        txtStateLeaderBoard.setBackground(getResources().getDrawable(R.drawable.gradient_purple_fill_30));
        txtStateLeaderBoard.setAlpha(1);
        txtStateLeaderBoard.setTextColor(getResources().getColor(R.color.white));
        txtDistrictLeaderBoard.setBackground(null);
        txtDistrictLeaderBoard.setAlpha(0.5f);
        txtDistrictLeaderBoard.setTextColor(getResources().getColor(R.color.black));

        // When offline, no request is sent, and the areas hidden above stay hidden.
        if (AppConstant.isOnline(activity)) {
            callGetLeaderboardDataApi();
        }
        setRankImages();

        // A new adapter is attached to the new empty list, so the old rows disappear at once.
        leaderBoardAdapter = new LeaderBoardAdapter();
        rvLeaderBoard.setAdapter(leaderBoardAdapter);
    }


    /**
     * Mirror of the state tab: the state id becomes 0, the district id comes from the user's
     * details, and the district tab gets the highlight.
     */
    @OnClick(R.id.txtDistrictLeaderBoard)
    public void onDistrictLeaderBoardClick() {
        linearWinnersArea.setVisibility(View.GONE);
        linearYouArea.setVisibility(View.GONE);
        rvLeaderBoard.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        leaderboardList = new ArrayList<>();
        stateId = 0;
        districtId = AppConstant.getUserDetail(activity).getDistId();

        txtStateLeaderBoard.setBackground(null);
        txtStateLeaderBoard.setAlpha(0.5f);
        txtStateLeaderBoard.setTextColor(getResources().getColor(R.color.black));
        txtDistrictLeaderBoard.setBackground(getResources().getDrawable(R.drawable.gradient_purple_fill_30));
        txtDistrictLeaderBoard.setAlpha(1);
        txtDistrictLeaderBoard.setTextColor(getResources().getColor(R.color.white));

        if (AppConstant.isOnline(activity)) {
            callGetLeaderboardDataApi();
        }
        setRankImages();

        leaderBoardAdapter = new LeaderBoardAdapter();
        rvLeaderBoard.setAdapter(leaderBoardAdapter);
    }

    /**
     * Loads the three medal drawables into fields and sets each to bounds of 80 by 80.
     */
    public void setRankImages() {
        medal1 = ContextCompat.getDrawable(activity, R.drawable.medal1);
        medal1.setBounds(0, 0, 80, 80);

        medal2 = ContextCompat.getDrawable(activity, R.drawable.medal2);
        medal2.setBounds(0, 0, 80, 80);

        medal3 = ContextCompat.getDrawable(activity, R.drawable.medal3);
        medal3.setBounds(0, 0, 80, 80);
    }

    /**
     * Builds the request parameters from the mode, posts them through WebApiHelper, and handles
     * the JSON reply in the callback.
     */
    void callGetLeaderboardDataApi() {
        RequestParams params = new RequestParams();
        String apiName;

        // Chapter mode sends the chapter id with type "Chapter" plus both region ids. For example,
        // on the district tab that is state_id 0 and dist_id set to the user's district. Standard
        // mode sends the exam's standard id with type "Standard".
        if (isDistrictSateLeaderboard) {
            params.put("id", chapterModel.getChapterId());
            params.put("type", "Chapter");

            params.put("dist_id", districtId);
            params.put("state_id", stateId);
        } else {
            params.put("id", examsModel.getStdId());
            params.put("type", "Standard");
        }


        if (isDistrictSateLeaderboard) {
            apiName = AppConstant.GET_CHAPTER_LEADERBOARD_DATA_API;
        } else {
            apiName = AppConstant.GET_TEST_LEADERBOARD_DATA_API;
        }

        // The callback parses the reply into a StatusModel. If the status is false, nothing is
        // changed, so the areas hidden by a tab click stay hidden.
        WebApiHelper.callPostApi(activity, apiName, params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);

                    if (statusModel.getStatus()) {
                        // The server list replaces the field reference, and the adapter reads this
                        // new list on the notify below.
                        leaderboardList = statusModel.getLeaderboardList();

                        if (leaderboardList.size() > 0) {
                            // With more than three entries, the winners area shows ranks 1 to 3
                            // and the list shows the rest. For example, 5 entries give three
                            // winners plus visible rows "#4" and "#5". With 1 to 3 entries, every
                            // row stays in the list and the medals mark ranks 1 to 3.
                            if (leaderboardList.size() > 3) {
                                isMoreThenThree = true;

                                linearWinnersArea.setVisibility(View.VISIBLE);
                                setFirstThreeRank();
                            } else if (leaderboardList.size() <= 3) {
                                isMoreThenThree = false;
                                linearWinnersArea.setVisibility(View.GONE);
                            }

                            // The "you" area is not shown here; it appears only when the adapter
                            // binds the current user's row and calls setYouData.
                            rvLeaderBoard.setVisibility(View.VISIBLE);
                            linearNoData.setVisibility(View.GONE);

                            leaderBoardAdapter.notifyDataSetChanged();
                            AppConstant.runLayoutAnimation(rvLeaderBoard);
                        } else {
                            isMoreThenThree = false;

                            linearWinnersArea.setVisibility(View.GONE);
                            linearYouArea.setVisibility(View.GONE);
                            rvLeaderBoard.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    // Any failure in parsing or in updating the views, such as a null list, is
                    // caught here and only printed, so the screen keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only indices 0, 1 and 2 do anything. It is called only when the list has more than three
     * entries, so all three winner slots are filled. The scores are shown as the raw value, not
     * the two-decimal format used in the rows.
     */
    void setFirstThreeRank() {
        for (int i = 0; i < leaderboardList.size(); i++) {
            if (i == 0) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile())
                        .placeholder(R.drawable.placeholder).into(imgWinnerOne);
                txtWinnerOneName.setText(leaderboardList.get(i).getUserName());
                txtWinnerOneScore.setText(leaderboardList.get(i).getObtainMark() + "");
            } else if (i == 1) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile())
                        .placeholder(R.drawable.placeholder).into(imgWinnerTwo);
                txtWinnerTwoName.setText(leaderboardList.get(i).getUserName());
                txtWinnerTwoScore.setText(leaderboardList.get(i).getObtainMark() + "");
            } else if (i == 2) {
                Glide.with(activity).load(leaderboardList.get(i).getUserProfile())
                        .placeholder(R.drawable.placeholder).into(imgWinnerThree);
                txtWinnerThreeName.setText(leaderboardList.get(i).getUserName());
                txtWinnerThreeScore.setText(leaderboardList.get(i).getObtainMark() + "");
            }
        }
    }

    /**
     * Searches the list for the first entry whose user id matches the logged-in user and fills the
     * "you" area with its picture, score and rank.
     */
    void setYouData() {
        if (isYourNameInList) {
            linearYouArea.setVisibility(View.VISIBLE);

            for (int i = 0; i < leaderboardList.size(); i++) {
                if (leaderboardList.get(i).getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                    Glide.with(activity).load(leaderboardList.get(i).getUserProfile())
                            .placeholder(R.drawable.placeholder).into(imgYouProfile);

                    // The score goes through "#.##" with US symbols, so Double.valueOf can parse
                    // the dot decimal, and then through "%.2f". For example, 7.456 becomes "7.46",
                    // and 7 becomes "7", then 7.0, then "7.00". With no right answers it shows a
                    // plain "0" without the mark label.
                    if (leaderboardList.get(i).getRightMcq() > 0) {
                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                        txtYourScore.setText(getString(R.string.mark) + " " + String.format("%.2f",
                                Double.valueOf(df.format(leaderboardList.get(i).getObtainMark()))));
                    } else {
                        txtYourScore.setText("0");
                    }

                    // The rank is the list index plus one, so index 0 shows "#1".
                    txtYourRank.setText("#" + (i + 1));

                    break;
                }
            }
        } else {
            linearYouArea.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one row per entry of the fragment's current leaderboardList and picks each row's
     * layout from isMoreThenThree and the row's position.
     */
    class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(activity).inflate(R.layout.row_leaderboard, parent, false);
            return new ItemHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            LeaderboardModel leaderboardModel = leaderboardList.get(position);

            // A profile URL equal to the server's default.png or default.jpg, compared ignoring
            // case, is not loaded; the local placeholder is shown instead.
            if (leaderboardModel.getUserProfile().equalsIgnoreCase(AppConstant.IMAGE_URL + "default.png") ||
                    (leaderboardModel.getUserProfile().equalsIgnoreCase(AppConstant.IMAGE_URL + "default.jpg"))) {
                Glide.with(activity).load(R.drawable.placeholder).into(holder.imgProfile);
            } else {
                Glide.with(activity).load(leaderboardModel.getUserProfile())
                        .placeholder(R.drawable.placeholder).into(holder.imgProfile);
            }

            holder.txtName.setText(leaderboardModel.getUserName());

            // Uses the same two-decimal formatting as setYouData. For example, 12.3 becomes
            // "12.30" after the mark label, and a row with no right answers shows the label
            // followed by "0".
            if (leaderboardModel.getRightMcq() > 0) {
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                holder.txtScore.setText(getString(R.string.mark) + " " + String.format("%.2f",
                        Double.valueOf(df.format(leaderboardModel.getObtainMark()))));
            } else {
                holder.txtScore.setText(getString(R.string.mark) + " 0" );
            }

            // The rank comes from the position alone, so the list must arrive sorted from the
            // server.
            holder.txtRank.setText("#" + (position + 1));

            // Binding the user's own row is what turns on the "you" area, so it stays hidden until
            // that row is bound.
            if (leaderboardModel.getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                isYourNameInList = true;
                setYouData();
            }

            // In this mode, the top three rows get zero height and GONE, so the list seems to
            // start at rank 4.
            if (isMoreThenThree) {
                if (position > 2) {
                    // A recycled holder may come from a collapsed top-three row
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.itemView.setLayoutParams(layoutParams);
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.imgRanker.setVisibility(View.GONE);
                    holder.txtRank.setVisibility(View.VISIBLE);

                    holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    holder.txtName.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // The top three are shown in the winners area, so their rows are collapsed
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                    holder.itemView.setVisibility(View.GONE);
                }
            } else {
                // With three or fewer entries, positions 0 to 2 show medal images in place of the
                // rank text, and the current user's row uses white text while the other rows use
                // black.
                if (position == 0) {
                    if (leaderboardModel.getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal1);
                        holder.txtRank.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal1);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else if (position == 1) {
                    if (leaderboardModel.getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal2);
                        holder.txtRank.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal2);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else if (position == 2) {
                    if (leaderboardModel.getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal3);
                        holder.txtName.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.imgRanker.setVisibility(View.VISIBLE);
                        holder.txtRank.setVisibility(View.GONE);

                        holder.imgRanker.setImageResource(R.drawable.medal3);
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    // Rows past the third show the "#n" rank text, with white name text for the
                    // current user and black name text for everyone else.
                    if (leaderboardModel.getUserId() == AppConstant.getUserDetail(activity).getUserId()) {
                        holder.imgRanker.setVisibility(View.GONE);
                        holder.txtRank.setVisibility(View.VISIBLE);

                        holder.txtName.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.imgRanker.setVisibility(View.GONE);
                        holder.txtRank.setVisibility(View.VISIBLE);

                        holder.txtRank.setTextColor(getResources().getColor(R.color.black));
                        holder.txtName.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }

        /**
         * Reads the size live, so it follows each replacement of the leaderboardList reference.
         */
        @Override
        public int getItemCount() {
            return leaderboardList.size();
        }

        /**
         * Holds the row views that ButterKnife binds through its binding class when the holder is
         * constructed.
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
