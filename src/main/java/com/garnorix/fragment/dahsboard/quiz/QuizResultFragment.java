/*
 * Shows the outcome of a finished quiz: counts of right, wrong and skipped answers, marks earned,
 * a verdict with a matching animation and a pie chart, and it reports the attempt to the server.
 * Values arrive through the parameterised constructor, which also stores them as arguments so
 * onCreate can restore them. onCreateView binds the views, then initView reads the mark per
 * question from preferences, fills the screen through setText and posts the save request. Back
 * pops back-stack entries and asks GlobalQuizFragment to reload its history; a successful save
 * asks ExamSubjectFragment to reload.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.dahsboard.ExamSubjectFragment;
import com.garnorix.fragment.global.GlobalQuizFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class QuizResultFragment extends BaseFragment {

    /**
     * Answer counts are held as doubles but shown rounded with Math.round. total is not passed in;
     * setText recomputes it as the sum of the three counts.
     */
    double right=0;
    double total=0;
    double total_skip=0;
    double wrong=0;
    /**
     * Marks per question, read in initView. It stays 0 when the preference is missing or empty,
     * which makes every mark shown 0.
     */
    double oneQuesMark=0;
    /**
     * Number of back-stack entries onBack pops; only the values 3 and 4 cause any pop.
     */
    int totalBack;
    long boardId,stdId,subjectId,chapterId,scoreId;
    String json_data_quiz,header,exam_time;

    @BindView(R.id.txt_result_head)
    TextView txt_result_head;

    @BindView(R.id.txt_result_score_msg)
    TextView txt_result_score_msg;

    @BindView(R.id.txt_pass_fail_msg)
    TextView txt_pass_fail_msg;

    @BindView(R.id.img_result)
    ImageView img_result;

    @BindView(R.id.txt_total_rights)
    TextView txt_total_rights;

    @BindView(R.id.txt_total_num_questions)
    TextView txt_total_num_questions;

    @BindView(R.id.txt_total_right)
    TextView txt_total_right;

    @BindView(R.id.txt_total_wrong)
    TextView txt_total_wrong;

    @BindView(R.id.txt_total_skip)
    TextView txt_total_skip;

    @BindView(R.id.txt_obtained_mark)
    TextView txt_obtained_mark;

    @BindView(R.id.your_score_view)
    LinearLayout your_score_view;

    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.txtQuizResult)
    TextView txtQuizResult;

    @BindView(R.id.txt_custom_msg)
    TextView txt_custom_msg;

    @BindView(R.id.txtStatistic)
    TextView txtStatistic;

    @BindView(R.id.lin_view_answer)
    LinearLayout lin_view_answer;

    @BindView(R.id.view_pie_chart)
    PieChart pie_chart;

    @BindView(R.id.imgCongo1)
    ImageView imgCongo1;

    @BindView(R.id.imgCongo2)
    ImageView imgCongo2;

    /**
     * Used when the framework recreates the fragment. onCreate reads the counts, ids and strings
     * back from the arguments that the constructor below keeps.
     */
    public QuizResultFragment(){

    }

    /**
     * Each value is set on the fields and also copied to the arguments bundle, because a fragment
     * rebuilt by the framework goes through the no-argument constructor and only the bundle
     * survives. The keys here must match those read in onCreate.
     */
    @SuppressLint("ValidFragment")
    public QuizResultFragment(double right, double wrong, double total_skip, int totalBack, long boardId, long stdId, long subjectId, long chapterId, long scoreId, String json_data_quiz, String header, String exam_time) {
        this.right = right;
        this.wrong = wrong;
        this.total_skip = total_skip;
        this.totalBack = totalBack;
        this.boardId = boardId;
        this.stdId = stdId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.scoreId = scoreId;
        this.json_data_quiz = json_data_quiz;
        this.header = header;
        this.exam_time = exam_time;
        Bundle args = new Bundle();
        args.putDouble("right", right);
        args.putDouble("wrong", wrong);
        args.putDouble("total_skip", total_skip);
        args.putInt("totalBack", totalBack);
        args.putLong("boardId", boardId);
        args.putLong("stdId", stdId);
        args.putLong("subjectId", subjectId);
        args.putLong("chapterId", chapterId);
        args.putLong("scoreId", scoreId);
        args.putString("json_data_quiz", json_data_quiz);
        args.putString("header", header);
        args.putString("exam_time", exam_time);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the instance came from the no-argument constructor and was
        // never given a bundle. The numbers then keep 0 and the strings stay null.
        if (getArguments() != null) {
            right = getArguments().getDouble("right");
            wrong = getArguments().getDouble("wrong");
            total_skip = getArguments().getDouble("total_skip");
            totalBack = getArguments().getInt("totalBack");
            boardId = getArguments().getLong("boardId");
            stdId = getArguments().getLong("stdId");
            subjectId = getArguments().getLong("subjectId");
            chapterId = getArguments().getLong("chapterId");
            scoreId = getArguments().getLong("scoreId");
            json_data_quiz = getArguments().getString("json_data_quiz");
            header = getArguments().getString("header");
            exam_time = getArguments().getString("exam_time");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_result,container,false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtQuizResult,getResources().getString(R.string.quiz_result),activity);
        AppConstant.setGradientText(txtStatistic,getResources().getString(R.string.statistics), activity);
        String queMarks = SecurePreferences.getStringPreference(activity, AppConstant.ONE_QUE_MARK);
        // A missing or empty preference falls back to 0. A non-numeric string makes parseDouble
        // throw NumberFormatException, which nothing here catches.
        if (queMarks != null && !queMarks.isEmpty()) {
            oneQuesMark = Double.parseDouble(queMarks);
        } else {
            oneQuesMark = 0;
        }
        setText();
        // The save request is sent each time initView runs, that is each time this fragment's view
        // is created.
        callSaveActivityAPI();

    }


    @Override
    @OnClick(R.id.linearBack)
    public void onBack() {
        // Pop the screens that led to this result, depending on how it was reached
        if(totalBack == 3) {
            // popBackStack only queues each pop, so the lookup below runs before the pops take
            // effect. A totalBack other than 3 or 4 pops nothing.
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        } else if(totalBack == 4) {
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
            getParentFragmentManager().popBackStack();
        }

        // The refresh runs only when a fragment with this tag is on the parent manager. It is cast
        // without a check, so that tag must belong to a GlobalQuizFragment.
        Fragment globalQuizFragment = getParentFragmentManager().findFragmentByTag("GlobalQuizFragment");
        if(globalQuizFragment != null) {
            ((GlobalQuizFragment)globalQuizFragment).callGetQuizHistoryDataApi(false);
        }

    }

    @OnClick(R.id.lin_view_answer)
    public void onViewAnswerSheetClick() {

        // header and scoreId are passed on to the answer-sheet screen, which is added under the
        // given tag.
        loadFragmentFull(new ViewQuizAnswerFragment(header,scoreId),
                "ViewQuizAnswerFragment");
    }

    private void setText() {
        // Example: right 7, wrong 2 and skip 1 give total 10; with oneQuesMark 1.5, total_marks is
        // 15.
        total=right+wrong+total_skip;
        double total_marks=Math.round(total)*oneQuesMark;

        txt_total_rights.setText(""+ Math.round(right));
        txt_total_num_questions.setText(""+Math.round(total));
        txt_total_right.setText(""+Math.round(right));
        txt_total_wrong.setText(""+Math.round(wrong));
        txt_total_skip.setText(""+Math.round(total_skip));
        txtTime.setText(getResources().getString(R.string.total_time)+" "+exam_time);

        if (right > 0) {
            // right goes through float before the multiply. With right 7 and oneQuesMark 1.5,
            // marks is 10.5. The US-locale format cuts it to at most two decimals as "10.5", which
            // Double.valueOf can parse, and %.2f then gives "10.50 / 15". %.2f uses the default
            // locale, so its separator may be a comma.
            double marks= (float)right * oneQuesMark;
            DecimalFormat f = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            txt_obtained_mark.setText(String.format("%.2f", (Double.valueOf(f.format(marks))))+" / "+Math.round(total_marks));
        } else {
            // With no right answers the mark is written as a bare 0, not as 0.00.
            txt_obtained_mark.setText("0"+" / "+Math.round(total_marks));
        }

        // avg is half the total rounded down and picks the verdict: above it is congratulations,
        // equal is average, below is fail. Total 10 gives 5; total 7 gives 3, so 4 right passes
        // and 3 right is average.
        double avg=Math.floor(total/2);

        // This view is hidden on every path.
        your_score_view.setVisibility(View.GONE);

        if(avg<right){
            // Each of the three listeners plays its GIF once by setting the loop count to 1.
            // Returning false lets Glide still put the image into the view, or handle a failed
            // load, on its own.
            Glide.with(activity)
                    .load(R.raw.ic_congo_bg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }

                            return false;
                        }
                    })
                    .into(imgCongo1);
            Glide.with(activity)
                    .load(R.raw.ic_congo_bg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }

                            return false;
                        }
                    })
                    .into(imgCongo2);
            Glide.with(activity)
                    .load(R.raw.ic_congo)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }

                            return false;
                        }
                    })
                    .into(img_result);
            txt_result_head.setText(R.string.congratulations);
            txt_pass_fail_msg.setText(R.string.good_score_msg);
        } else if(avg==right){
            // Unlike the congratulations branch, this load and the one for a low score set no loop
            // count on the GIF.
            Glide.with(activity)
                    .asGif()
                    .load(R.raw.ic_avg)
                    .into(img_result);
            txt_result_head.setText(R.string.average);
            // The style is applied first and bold is set after it, so bold holds whatever typeface
            // the style carries.
            txt_total_rights.setTextAppearance(activity, R.style.yellow_18);
            txt_total_rights.setTypeface(Typeface.DEFAULT_BOLD);
            txt_pass_fail_msg.setText(R.string.avg_score_msg);
        }else {

            Glide.with(activity)
                    .asGif()
                    .load(R.raw.ic_sad)
                    .into(img_result);
            txt_result_head.setText(getString(R.string.better_luck_next_time_msg));
            txt_total_rights.setTextAppearance(activity, R.style.red_18);
            txt_total_rights.setTypeface(Typeface.DEFAULT_BOLD);
            txt_pass_fail_msg.setText(R.string.fail_msg);
        }

        pie_chart.setCenterText(generateCenterText());
        // A center text size of 0 here and a value text size of 0 below keep the center text and
        // slice numbers out of sight; only the coloured slices show.
        pie_chart.setCenterTextSize(0);
        pie_chart.setHoleRadius(40f);
        pie_chart.setTransparentCircleRadius(40f);

        Legend l = pie_chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setEnabled(false);

        // Slices animate in along the Y axis over 1400 ms.
        pie_chart.animateY(1400, Easing.EaseInOutQuad);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Entry order right, wrong, skip must match the order of colors below, since colours are
        // assigned by index. A count of 0 gives a slice of zero size.
        entries.add(new PieEntry((float) right));
        entries.add(new PieEntry((float) wrong));
        entries.add(new PieEntry((float) total_skip));
        PieDataSet dataSet = new PieDataSet(entries, "Quarterly Revenues");

        // These template colours are replaced by colorList at the end of this setup, and the
        // dataset's label is not drawn because the legend is disabled.
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(0);

        pie_chart.getDescription().setEnabled(false);
        int[] colors = {getResources().getColor(R.color.right), getResources().getColor(R.color.wrong),
                getResources().getColor(R.color.skip)};
        ArrayList<Integer> colorList = new ArrayList<>();

        for (int i = 0; i < colors.length; i++) {
            colorList.add(colors[i]);
        }

        dataSet.setColors(colorList);
        pie_chart.setData(new PieData(dataSet));


    }

    private SpannableString generateCenterText() {
        // The first 8 characters, the word before the line break, are drawn at double size and the
        // rest in gray. The span indices hold only for this exact text.
        SpannableString s = new SpannableString("Revenues\nQuarters 2021");
        s.setSpan(new RelativeSizeSpan(2f), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 8, s.length(), 0);
        return s;
    }

    /**
     * Posts the quiz's ids without waiting for the reply. The callback parses the reply as
     * StatusModel and, only on a true status, asks ExamSubjectFragment to reload.
     */
    public void callSaveActivityAPI() {
        RequestParams params = new RequestParams();
        params.put("board_id", boardId);
        params.put("std_id", stdId);
        params.put("subject_id", subjectId);
        params.put("chapter_id", chapterId);
        params.put("score_id", scoreId);
        // The ids come from the constructor, or from its arguments for a recreated instance.
        WebApiHelper.callPostApi(activity, AppConstant.SAVE_ACTIVITY_API, params, false, new CallBack() {
            @Override
            public void onResponse(String response) {
                // The try also covers a null model from an empty reply, a failed parse, and
                // getParentFragmentManager throwing when the reply arrives after this fragment has
                // left its activity. Each of these is only printed.
                try {
                    Gson gson = new Gson();
                    StatusModel statusModel = gson.fromJson(response, StatusModel.class);
                    if (statusModel.getStatus()) {
                        Fragment examSubjectFragment = getParentFragmentManager().findFragmentByTag("ExamSubjectFragment");
                        if(examSubjectFragment != null) {
                            ((ExamSubjectFragment)examSubjectFragment).callGetExamDataApi(false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
