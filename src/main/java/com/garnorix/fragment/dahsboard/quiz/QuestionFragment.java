/*
 * Runs a multiple-choice quiz over a list of QuestionModel items, showing one question at a time
 * at index current_ques. prepareQuestion redraws the question, paragraph, four options and
 * navigation for that index. Every navigation path (previous, next, or tapping a number in the
 * horizontal strip) changes the index and then calls it. Choosing an option writes the answer,
 * skip, selected and right flags back into the shared list, and the strip adapter reads those
 * flags to color each number. Finishing counts results from the list, requires more than 75% of
 * questions attempted, and posts the score before opening the result screen.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.fragment.ZoomQuestionFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.MathView;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.QuestionModel;
import com.garnorix.model.StatusModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionFragment extends BaseFragment {


    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.rvQueList)
    RecyclerView rvQueList;
    @BindView(R.id.txtCurrentAndTotalQue)
    TextView txtCurrentAndTotalQue;
    @BindView(R.id.txtQuestion)
    MathView txtQuestion;
    @BindView(R.id.txtParagraph)
    MathView txtParagraph;
    @BindView(R.id.lin_mcq_paragraph)
    LinearLayout lin_mcq_paragraph;
    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.txtMcqAns1)
    MathView txtMcqAns1;
    @BindView(R.id.txtMcqAns2)
    MathView txtMcqAns2;
    @BindView(R.id.txtMcqAns3)
    MathView txtMcqAns3;
    @BindView(R.id.txtMcqAns4)
    MathView txtMcqAns4;

    @BindView(R.id.relativeAns1)
    RelativeLayout relativeAns1;
    @BindView(R.id.relativeAns2)
    RelativeLayout relativeAns2;
    @BindView(R.id.relativeAns3)
    RelativeLayout relativeAns3;
    @BindView(R.id.relativeAns4)
    RelativeLayout relativeAns4;
    @BindView(R.id.linearPreviousQue)
    LinearLayout linearPreviousQue;
    @BindView(R.id.txtNextQue)
    TextView txtNextQue;

    @BindView(R.id.lin_mcq_background)
    LinearLayout lin_mcq_background;

    /**
     * Number of questions with a non-zero user answer, recounted from scratch in quizResult.
     */
    long total_attempt = 0;
    /**
     * Zero-based index into questionList of the question on screen; prepareQuestion, the adapter
     * and selectOption all read it.
     */
    int current_ques = 0;
    /**
     * Result counters, reset and recomputed on each quizResult call so that pressing Finish again
     * does not add to earlier totals.
     */
    long right = 0, wrong = 0, total_skip = 0, total_score = 0;
    int totalBack = 0;
    /**
     * exam_time keeps "00:00" until quizResult stops the chronometer and copies its text.
     */
    String header = "", exam_type = "", exam_time = "00:00";
    //data store
    List<QuestionModel> questionList;
    QuizHighLightAdapter quizHighLightAdapter;
    boolean isPractice;
    /**
     * Gson serialization of questionList built in quizResult. callResultApi sends it, so
     * quizResult must run first.
     */
    String json_data;

    public QuestionFragment() {
    }

    /**
     * Sets the fields directly and also copies them into the arguments bundle, so onCreate can
     * restore them when the fragment is recreated through the no-argument constructor.
     */
    public QuestionFragment(List<QuestionModel> questionList, int totalBack, String header, String exam_type, boolean isPractice) {
        this.questionList = new ArrayList<>();
        this.questionList = questionList;
        this.totalBack = totalBack;
        this.header = header;
        this.exam_type = exam_type;
        this.isPractice = isPractice;
        Bundle args = new Bundle();
        // Wrapped in an ArrayList because putSerializable needs a Serializable, and List itself is
        // not.
        args.putSerializable("questionList", new ArrayList<>(questionList));
        args.putInt("totalBack", totalBack);
        args.putString("header", header);
        args.putString("exam_type", exam_type);
        args.putBoolean("isPractice", isPractice);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reassigns every field from the arguments, overriding the values set by the
            // constructor.
            questionList = (List<QuestionModel>) getArguments().getSerializable("questionList");
            totalBack = getArguments().getInt("totalBack");
            header = getArguments().getString("header");
            exam_type = getArguments().getString("exam_type");
            isPractice = getArguments().getBoolean("isPractice");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        AppConstant.setGradientText(txtHeader, header, activity);
        rvQueList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        quizHighLightAdapter = new QuizHighLightAdapter();
        rvQueList.setAdapter(quizHighLightAdapter);
        // Offline, nothing is loaded and the chronometer stays hidden, so the quiz screen shows no
        // question.
        if (AppConstant.isOnline(activity)) {
            prepareQuestion();
            chronometer.setVisibility(View.VISIBLE);
            chronometer.start();
        }

    }


    void setMathConfig(MathView mathView) {
        // Turns on automatic line breaking for all three MathJax output modes, so long formulas
        // wrap inside the option boxes instead of overflowing.
        mathView.config("MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true } },\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } },\n" +
                "         SVG: { linebreaks: { automatic: true } }\n" +
                "});");
    }

    /**
     * Needs a non-empty questionList and a current_ques within range, since every branch calls
     * get(current_ques).
     */
    public void prepareQuestion() {

        lin_mcq_background.startAnimation(AppConstant.overShootAnimation(activity));
        relativeAns1.startAnimation(AppConstant.fromLeftAnimation(activity));
        relativeAns2.startAnimation(AppConstant.fromRightAnimation(activity));
        relativeAns3.startAnimation(AppConstant.fromLeftAnimation(activity));
        relativeAns4.startAnimation(AppConstant.fromRightAnimation(activity));
        // Rebinds the whole strip, so the previously current number loses its current style and
        // any answer just chosen shows as selected.
        quizHighLightAdapter.notifyDataSetChanged();

        // Questions of type "P" (matched ignoring case) also show their shared paragraph; any
        // other type hides that block.
        if (questionList.get(current_ques).getQuestionType().equalsIgnoreCase("P")) {
            lin_mcq_paragraph.setVisibility(View.VISIBLE);
            // Removing the text "font-size" from the HTML means inline styles no longer name that
            // property, so the MathView's own sizing applies.
            txtParagraph.setText(questionList.get(current_ques).getQuestion_paragraph().replaceAll("font-size", ""));
        } else {
            lin_mcq_paragraph.setVisibility(View.GONE);
        }
        // Shows a one-based position, for example index 4 of 10 questions displays "5/10".
        txtCurrentAndTotalQue.setText((current_ques + 1) + "/" + questionList.size());
        if (questionList.get(current_ques).getQuestionTitle() != null && !questionList.get(current_ques).getQuestionTitle().isEmpty()) {
            txtQuestion.setText(questionList.get(current_ques).getQuestionTitle().replaceAll("font-size", ""));
            setMathConfig(txtQuestion);
        } else {
            txtQuestion.setText("");
        }
        // All four options go back to the unselected background first; the stored answer is
        // highlighted again further down.
        relativeAns1.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns2.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns3.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns4.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        if (questionList.get(current_ques).getOptionOne() != null && !questionList.get(current_ques).getOptionOne().isEmpty()) {
            txtMcqAns1.setText("A : " + questionList.get(current_ques).getOptionOne().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns1);
        } else {
            txtMcqAns1.setText("");
        }
        if (questionList.get(current_ques).getOptionTwo() != null && !questionList.get(current_ques).getOptionTwo().isEmpty()) {
            txtMcqAns2.setText("B : " + questionList.get(current_ques).getOptionTwo().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns2);
        } else {
            txtMcqAns2.setText("");
        }
        if (questionList.get(current_ques).getOptionThree() != null && !questionList.get(current_ques).getOptionThree().isEmpty()) {
            txtMcqAns3.setText("C : " + questionList.get(current_ques).getOptionThree().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns3);
        } else {
            txtMcqAns3.setText("");
        }
        if (questionList.get(current_ques).getOptionFour() != null && !questionList.get(current_ques).getOptionFour().isEmpty()) {
            txtMcqAns4.setText("D : " + questionList.get(current_ques).getOptionFour().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns4);
        } else {
            txtMcqAns4.setText("");
        }
        // The last question shows the Finish label, which onNextClick checks to decide whether to
        // submit.
        if (current_ques == questionList.size() - 1) {
            txtNextQue.setText(getString(R.string.finish));
        } else {
            txtNextQue.setText(getString(R.string.next));
        }
        // A user answer of 0 means the question has not been answered, so no option is
        // highlighted.
        if (questionList.get(current_ques).getUserAnswer() != 0) {
            setSelected(questionList.get(current_ques).getUserAnswer(), questionList.get(current_ques).getRightAnswer());
        }

        // On the first question, Previous is dimmed to 40% alpha and disabled.
        if (current_ques == 0) {
            linearPreviousQue.setAlpha(0.4f);
            linearPreviousQue.setEnabled(false);
        } else {
            linearPreviousQue.setEnabled(true);
            linearPreviousQue.setAlpha(1);
        }
        // Long-press listeners are attached again on each redraw so that the zoom shows the
        // current question's HTML rather than an earlier one.
        openZoomView(lin_mcq_background, questionList.get(current_ques).getQuestionTitle());
        openZoomView(relativeAns1, questionList.get(current_ques).getOptionOne());
        openZoomView(relativeAns2, questionList.get(current_ques).getOptionTwo());
        openZoomView(relativeAns3, questionList.get(current_ques).getOptionThree());
        openZoomView(relativeAns4, questionList.get(current_ques).getOptionFour());

        // Transparent MathView backgrounds let the option box drawables set above show through.
        txtQuestion.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns1.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns2.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns3.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns4.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Returning true consumes the long press, so releasing it over an option does not also run
     * that option's click handler.
     */
    void openZoomView(View view, String html) {
        // setOnLongClickListener replaces any earlier listener on the view, so repeated calls
        // leave only the latest html bound.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadFragmentFull(new ZoomQuestionFragment(html), "ZoomQuestionFragment");
                return true;
            }
        });
    }

    /**
     * Highlights only the option numbered selected. Values outside 1 to 4, including 0, leave
     * every option unselected.
     */
    public void setSelected(int selected, int rightAnswer) {

        switch (selected) {
            case 1:
                relativeAns1.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 2:
                relativeAns2.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 3:
                relativeAns3.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 4:
                relativeAns4.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
        }
    }

    @OnClick(R.id.relativeAns1)
    public void onAnswerClick1() {
        // Clearing all four backgrounds first keeps exactly one option highlighted when the user
        // changes an answer.
        setUnselected();
        selectOption(1);
    }

    @OnClick(R.id.relativeAns2)
    public void onAnswerClick2() {
        setUnselected();
        selectOption(2);
    }

    @OnClick(R.id.relativeAns3)
    public void onAnswerClick3() {
        setUnselected();
        selectOption(3);
    }

    @OnClick(R.id.relativeAns4)
    public void onAnswerClick4() {
        setUnselected();
        selectOption(4);
    }

    public void setUnselected() {
        relativeAns1.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns2.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns3.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns4.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
    }

    /**
     * Records the choice on the current question: it sets the answer, clears is_skip and sets
     * is_selected. is_right is set by comparing the choice with the right answer; for example,
     * with a right answer of 3, choosing 2 stores is_right false. The strip is not refreshed here,
     * so the selected style appears at the next prepareQuestion.
     */
    public void selectOption(int selectedAns) {
        int rightAns = questionList.get(current_ques).getRightAnswer();
        questionList.get(current_ques).setUserAnswer(selectedAns);
        questionList.get(current_ques).is_skip = false;
        questionList.get(current_ques).is_selected = true;
        if (rightAns == selectedAns) {
            questionList.get(current_ques).setIs_right(true);
        } else {
            questionList.get(current_ques).setIs_right(false);
        }
        switch (selectedAns) {
            case 1:
                relativeAns1.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 2:
                relativeAns2.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 3:
                relativeAns3.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
            case 4:
                relativeAns4.setBackground(getResources().getDrawable(R.drawable.while_fill_10));
                break;
        }

    }

    @OnClick(R.id.linearPreviousQue)
    public void onPreviousClick() {
        // Also guarded here, because the disabled state set in prepareQuestion is the only other
        // protection against stepping below index 0.
        if (current_ques != 0) {
            current_ques--;
            prepareQuestion();
        }
    }

    @OnClick(R.id.linearNextQue)
    public void onNextClick() {
        // Relies on the label text: quizResult is reached only when the finish string resource
        // reads "finish" in any letter case.
        if (txtNextQue.getText().toString().equalsIgnoreCase("finish")) {
            quizResult();
        } else {
            // Advances only while not on the last question, then scrolls the strip so the new
            // current number is visible.
            if (current_ques < questionList.size() - 1) {
                current_ques++;
                quizHighLightAdapter.notifyDataSetChanged();
                rvQueList.scrollToPosition(current_ques);
                prepareQuestion();
            }
        }
    }

    /**
     * Draws one numbered chip per question. It shares questionList and current_ques with the
     * fragment, so any change to them shows after notifyDataSetChanged.
     */
    public class QuizHighLightAdapter extends RecyclerView.Adapter<QuizHighLightAdapter.QuizHighLightHolder> {


        @Override
        public QuizHighLightHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_quiz_high_light, viewGroup, false);
            return new QuizHighLightHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull QuizHighLightHolder holder, final int position) {

            final QuestionModel questionModel = questionList.get(position);
            // Style priority: an answered question uses the filled purple style even when current;
            // otherwise the current question gets the bordered style, and a skipped one gets the
            // gray style.
            if (questionModel.is_selected) {
                holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.gradient_purple_fill_30));
                holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (current_ques == position) {
                    holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.gradient_purple_border_fill_gray_20));
                    holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (questionModel.is_skip) {
                        holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_20));
                        holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
            // Chip labels are one-based, so position 0 shows "1".
            holder.txtCurrentQue.setText(position + 1 + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps straight to the tapped question. prepareQuestion then rebinds the
                    // strip so the new current chip is styled.
                    current_ques = position;
                    prepareQuestion();
                }
            });
        }

        @Override
        public int getItemCount() {
            return questionList.size();
        }

        public class QuizHighLightHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtCurrentQue)
            TextView txtCurrentQue;
            @BindView(R.id.lin_high_light)
            LinearLayout lin_high_light;

            public QuizHighLightHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public void quizResult() {
        // Offline, pressing Finish does nothing, with no message and no counting.
        if (AppConstant.isOnline(activity)) {
            total_attempt = 0;
            total_score = 0;
            right = 0;
            wrong = 0;
            total_skip = 0;
            for (int i = 0; i < questionList.size(); i++) {
                // A question counts as attempted only when its user answer is non-zero.
                if (questionList.get(i).getUserAnswer() != 0) {
                    ++total_attempt;
                }
            }
            // The list is serialized once with Gson. The same string is read back below for
            // counting, sent as mcq_data, and passed to the result screen.
            json_data = new Gson().toJson(questionList);

            try {
                JSONArray jsonArray = new JSONArray(json_data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Counting uses only the serialized is_skip and is_right flags: a skipped
                    // question never counts as right or wrong.
                    boolean is_skip = jsonObject.getBoolean("is_skip");
                    if (is_skip) {
                        total_skip += 1;
                    } else {
                        boolean is_right = jsonObject.getBoolean("is_right");
                        if (is_right) {
                            ++right;
                        } else {
                            ++wrong;
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException, such as a missing key, ends the loop early and keeps the counts
                // reached so far.
                e.printStackTrace();
            }
            total_score = right;
            // The multiply happens in long arithmetic before the float division. For example, 15
            // of 20 attempted gives 1500 / 20 = 75.0, which fails the strict check below, while 16
            // of 20 gives 80.0 and submits.
            float attempt_percentage = (total_attempt * 100) / (float) questionList.size();
            if (attempt_percentage > 75f) {
                // The timer stops only when submission goes ahead, and its displayed text becomes
                // the recorded test time.
                chronometer.stop();
                exam_time = chronometer.getText().toString();
                callResultApi();
            } else {
                Toast.makeText(activity, "You must have to attempt 75% of total questions", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the counts computed by quizResult. The standard, subject and chapter ids come from the
     * first question, so the list must not be empty.
     */
    public void callResultApi() {
        RequestParams params = new RequestParams();
        params.put("std_id", questionList.get(0).getStdId());
        params.put("subject_id", questionList.get(0).getSubjectId());
        params.put("chapter_id", questionList.get(0).getChapterId());
        params.put("mcq_test_id", 0);
        params.put("total_mcq", questionList.size());
        params.put("right_mcq", right);
        params.put("wrong_mcq", wrong);
        params.put("skip_mcq", total_skip);
        params.put("test_time", exam_time);
        params.put("mcq_data", json_data);
        params.put("exam_type", exam_type);


        WebApiHelper.callPostApi(activity, AppConstant.SUBMIT_SCORE_API, params, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);
                    // Only a true status opens the result screen, passing the counts, the first
                    // question's ids, the returned score id, json_data, header and exam_time.
                    // Otherwise the server message is shown.
                    if (statusModel.getStatus()) {
                        loadFragmentFull(new QuizResultFragment(right, wrong, total_skip, totalBack, questionList.get(0).getBoardId(), questionList.get(0).getStdId(), questionList.get(0).getSubjectId(), questionList.get(0).getChapterId(), statusModel.getScoreId(), json_data, header, exam_time), "QuizResultFragment");
                    } else {
                        showToast(1, statusModel.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick(R.id.imgBack)
    public void onBack() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dg_title_msg_yes_no);
        TextView txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_msg = dialog.findViewById(R.id.txt_dialog_msg);
        TextView txt_positive = dialog.findViewById(R.id.txt_positive);
        TextView txt_negative = dialog.findViewById(R.id.txt_negative);
        txt_dialog_title.setText(R.string.exit_title);
        txt_dialog_msg.setText(R.string.quiz_exit_msg);
        txt_positive.setText(R.string.yes);
        txt_negative.setText(R.string.no);

        txt_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Each call queues a separate pop, so confirming removes two back-stack entries:
                // this quiz and the entry beneath it.
                getParentFragmentManager().popBackStack();
                getParentFragmentManager().popBackStack();
            }
        });
        txt_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
