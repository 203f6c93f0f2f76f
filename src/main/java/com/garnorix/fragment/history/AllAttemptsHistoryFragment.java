/*
 * Shows a user's past quiz attempts in a list, either all of them or those of one chapter. The id
 * and type are stored in the fragment arguments, and onCreate reads them back when the fragment is
 * recreated. onCreateView binds the views, and initView then starts the shimmer placeholder and,
 * when online, posts the id and type to the attempts endpoint. The response callback replaces
 * testHistoryList and then either installs an AttemptsAdapter over it or shows the empty view. The
 * adapter reads that shared list by position, fills and colours each row, and opens
 * ViewQuizAnswerFragment for the tapped attempt.
 */
package com.garnorix.fragment.history;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.quiz.ViewQuizAnswerFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.StatusModel;
import com.garnorix.model.TestHistoryModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllAttemptsHistoryFragment  extends BaseFragment {

    @BindView(R.id.txtChapterName)
    TextView txtChapterName;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.rvAttemptsList)
    RecyclerView rvAttemptsList;
    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;

    /**
     * The adapter keeps no copy of its own and reads this field on every bind and count, so
     * reassigning it changes what an attached adapter sees.
     */
    List<TestHistoryModel> testHistoryList;

    /** 0 and "All" list every attempt; a chapter and "Chapter" list that chapter's. */
    long id = 0;
    String type = "All";

    public AllAttemptsHistoryFragment() {
    }

    /**
     * The values also go into the arguments because the framework recreates fragments through the
     * empty constructor, and only the arguments survive that; onCreate reads them back.
     */
    public AllAttemptsHistoryFragment(ChapterModel model, String type) {
        this.id = model.getChapterId();
        this.type = type;
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made through the empty constructor has no arguments, so the defaults 0 and
        // "All" stay.
        if (getArguments() != null) {
            id = getArguments().getLong("id");
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_attempt_history, container,false);
        // Views must be bound before initView, which uses them at once.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void initView() {
        testHistoryList = new ArrayList<>();
        AppConstant.setGradientText(txtChapterName,getResources().getString(R.string.attempts_history),activity);
        rvAttemptsList.setLayoutManager(new LinearLayoutManager(activity));
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmer();
        // When offline no request is made, so the shimmer keeps running and neither the list nor
        // the empty view is shown.
        if (AppConstant.isOnline(activity)) {
            callGetQuizHistoryDataApi();
        }
    }

    void callGetQuizHistoryDataApi() {
        RequestParams params = new RequestParams();
        // The server receives the id and type exactly as held, for example 0 and "All" for the
        // whole history.
        params.put("id", id);
        params.put("type", type);

        WebApiHelper.callPostApi(activity, AppConstant.GET_ALL_ATTEMPTS_API, params, false, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    StatusModel statusModel = new Gson().fromJson(response, StatusModel.class);
                    // Views change only when the status flag is true; a false status leaves the
                    // shimmer showing.
                    if (statusModel.getStatus()) {
                        shimmerViewContainer.setVisibility(View.GONE);
                        shimmerViewContainer.stopShimmer();
                        // A null list from the server shows the empty view, as an empty one does.
                        testHistoryList = statusModel.getTestHistoryList();
                        if (testHistoryList != null && testHistoryList.size() > 0) {
                            rvAttemptsList.setVisibility(View.VISIBLE);
                            linearNoData.setVisibility(View.GONE);
                            // A new adapter is set on every successful response, over the list
                            // just assigned.
                            rvAttemptsList.setAdapter(new AttemptsAdapter());
                        } else {
                            rvAttemptsList.setVisibility(View.GONE);
                            linearNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged. The screen keeps whatever state it had
                    // reached.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBack() {
    }

    class AttemptsAdapter extends RecyclerView.Adapter<AttemptsAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_attempts, parent, false);
            return new ItemHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            TestHistoryModel model = testHistoryList.get(position);
            // Colours cycle through the palette by position: with a five-entry palette, rows 0, 5
            // and 10 share the first colour.
            holder.cardMain.setCardBackgroundColor(AppConstant.softColors2[position % AppConstant.softColors2.length]);
            if (model.getMcqTestTitle() != null && !model.getMcqTestTitle().isEmpty()) {
                // The title may carry markup, so it is rendered through Html.fromHtml instead of
                // being shown as raw text.
                holder.txt_quiz_title.setText(Html.fromHtml(model.getMcqTestTitle()));
            } else {
                holder.txt_quiz_title.setText("");
            }
            holder.txtAttemptDate.setText(AppConstant.getTimesAgo(model.getCreatedDate()));
            holder.txt_total_mcq.setText("" + model.getTotalMcq());
            holder.txt_total_right.setText("" + model.getRightMcq());
            holder.txt_total_wrong.setText("" + model.getWrongMcq());
            // Without any right answers the mark is shown as a plain 0. Otherwise the mark is cut
            // to two decimals with US symbols, so the dot separator parses back as a Double, and
            // is then padded: 7.456 becomes "7.46", then 7.46, then "7.46", and 5 becomes "5",
            // then 5.0, then "5.00".
            if (model.getRightMcq() > 0) {
                DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
                holder.txt_obtained_mark.setText(getString(R.string.mark) + " " + String.format("%.2f", Double.valueOf(df.format(model.getObtainMark()))));
            } else {
                holder.txt_obtained_mark.setText(getString(R.string.mark) + " 0");
            }
            // For chapter ("c") and subject ("s") exams, a non-empty chapter or subject name
            // replaces the quiz title set above, drawn as gradient text; other types, or an empty
            // name, keep the quiz title.
            if (model.getExamType().equalsIgnoreCase("c")) {
                if (model.getChapterName() != null && !model.getChapterName().isEmpty()) {
                    AppConstant.setGradientText(holder.txt_quiz_title, model.getChapterName(), activity);
                }
            } else if (model.getExamType().equalsIgnoreCase("s")) {
                if (model.getSubjectName() != null && !model.getSubjectName().isEmpty()) {
                    AppConstant.setGradientText(holder.txt_quiz_title, model.getSubjectName(), activity);
                }
            }
            // The listener captures this row's model, so a tap opens the answers for the attempt
            // bound at that moment; rows whose exam type is neither "c" nor "s" do nothing on tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getExamType().equalsIgnoreCase("c")) {
                        loadFragmentFull(new ViewQuizAnswerFragment(model.getChapterName(), model.getScoreId()),"ViewQuizAnswerFragment");
                    } else if (model.getExamType().equalsIgnoreCase("s")) {
                        loadFragmentFull(new ViewQuizAnswerFragment(model.getSubjectName(), model.getScoreId()),"ViewQuizAnswerFragment");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, which is non-empty whenever this
            // adapter is set.
            return testHistoryList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cardMain)
            CardView cardMain;
            @BindView(R.id.txt_quiz_title)
            TextView txt_quiz_title;
            @BindView(R.id.txt_total_mcq)
            TextView txt_total_mcq;
            @BindView(R.id.txt_total_right)
            TextView txt_total_right;
            @BindView(R.id.txt_total_wrong)
            TextView txt_total_wrong;
            @BindView(R.id.txtAttemptDate)
            TextView txtAttemptDate;
            @BindView(R.id.txt_obtained_mark)
            TextView txt_obtained_mark;

            public ItemHolder(View itemView) {
                super(itemView);
                // Binding in the holder's constructor means each recycled row looks its views up
                // once, not on every bind.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
