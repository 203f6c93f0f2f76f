/*
 * Reviews a finished quiz one question at a time, using the answers fetched for scoreId. initView
 * sends a POST request when the device is online. A successful response fills questionList,
 * attaches the horizontal strip adapter and calls prepareQuestion, which draws the question at
 * current_ques. The paragraph, title, options, correct and wrong marks, previous/next state,
 * explanation and long-press zoom are all redrawn on each call. The previous and next buttons and
 * taps on strip items change current_ques and redraw the screen. The adapter and prepareQuestion
 * share questionList and current_ques, and prepareQuestion may run only after the adapter exists
 * and the list is non-empty.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewQuizAnswerFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    TextView txtHeader;
    @BindView(R.id.lin_mcq_background)
    LinearLayout lin_mcq_background;
    @BindView(R.id.txtQuestion)
    MathView txtQuestion;
    @BindView(R.id.txtMcqAns1)
    MathView txtMcqAns1;
    @BindView(R.id.txtMcqAns2)
    MathView txtMcqAns2;
    @BindView(R.id.txtMcqAns3)
    MathView txtMcqAns3;
    @BindView(R.id.txtMcqAns4)
    MathView txtMcqAns4;
    @BindView(R.id.rvQueList)
    RecyclerView rvQueList;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.txtCurrentAndTotalQue)
    TextView txtCurrentAndTotalQue;
    @BindView(R.id.linearPreviousQue)
    LinearLayout linearPreviousQue;
    @BindView(R.id.linearNextQue)
    LinearLayout linearNextQue;
    @BindView(R.id.relativeAns1)
    RelativeLayout relativeAns1;
    @BindView(R.id.relativeAns2)
    RelativeLayout relativeAns2;
    @BindView(R.id.relativeAns3)
    RelativeLayout relativeAns3;
    @BindView(R.id.relativeAns4)
    RelativeLayout relativeAns4;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.img_4)
    ImageView img_4;
    @BindView(R.id.lin_explanation_view)
    LinearLayout lin_explanation_view;
    @BindView(R.id.txt_explanation)
    MathView txt_explanation;
    @BindView(R.id.txtNextQue)
    TextView txtNextQue;


    @BindView(R.id.txtParagraph)
    MathView txtParagraph;
    @BindView(R.id.lin_mcq_paragraph)
    LinearLayout lin_mcq_paragraph;


    /**
     * Index of the question on screen. The previous/next guards and strip taps keep it within 0 to
     * questionList.size() - 1.
     */
    int current_ques = 0;
    /**
     * Starts empty and is replaced as a whole by the parsed mcq_data. The adapter reads it
     * directly for its count and items.
     */
    List<QuestionModel> questionList;
    /**
     * Stays null until a response with at least one question arrives. Only that path reaches
     * prepareQuestion and onNextClick's notify call.
     */
    QuizHighLightAdapter quizHighLightAdapter;
    String header = "";
    /**
     * Sent to the server as score_id. When no arguments are set it stays 0.
     */
    long scoreId;


    /**
     * The platform uses this constructor when it recreates the fragment; onCreate then reads
     * header and scoreId back from the arguments that the constructor below keeps.
     */
    public ViewQuizAnswerFragment() {
    }

    /**
     * The fields are also set directly, so they hold values even before onCreate copies them back
     * from the arguments.
     */
    public ViewQuizAnswerFragment(String header, long scoreId) {
        this.header = header;
        this.scoreId = scoreId;
        Bundle args = new Bundle();
        args.putString("header", header);
        args.putLong("scoreId", scoreId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, header stays "" and scoreId stays 0.
        if (getArguments() != null) {
            header = getArguments().getString("header");
            scoreId = getArguments().getLong("scoreId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_quiz_answer_new, container, false);
        // Binding must come before initView, which uses txtHeader and rvQueList.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        questionList = new ArrayList<>();
        // When offline, no request is sent and nothing here retries. The list stays empty and the
        // strip has no adapter.
        if (AppConstant.isOnline(activity)) {
            getMCQDataApi();
        }
        AppConstant.setGradientText(txtHeader, header, activity);

        // The strip scrolls horizontally in normal order, one item per question.
        rvQueList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    private void getMCQDataApi() {
        RequestParams requestParams = new RequestParams();
        // The request carries only the score id.
        requestParams.put("score_id", scoreId);
        WebApiHelper.callPostApi(activity, AppConstant.GET_TEST_DETAIL_API, requestParams, true, new CallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    StatusModel statusModel = new Gson().fromJson(result, StatusModel.class);
                    // A false status leaves the screen untouched, with no message and no
                    // navigation.
                    if (statusModel.getStatus()) {
                        lin_bottom.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject(result);
                        // mcq_data is read as a string from the raw JSON and then parsed into
                        // question models.
                        questionList = new Gson().fromJson(jsonObject.optString("mcq_data"), new TypeToken<List<QuestionModel>>() {
                        }.getType());
                        // An empty list leaves the screen with nothing to review, so the fragment
                        // pops itself off the back stack.
                        if (questionList.size() > 0) {
                            // The adapter is created only now, after questionList holds the parsed
                            // data, because its count and items read that list.
                            quizHighLightAdapter = new QuizHighLightAdapter();
                            rvQueList.setAdapter(quizHighLightAdapter);
                            // On first load current_ques is still 0, so the first question is
                            // shown.
                            prepareQuestion();
                        } else {
                            lin_bottom.setVisibility(View.INVISIBLE);
                            onBack();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this block, such as a malformed body, hides the bottom bar
                    // and leaves the list as it was.
                    lin_bottom.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A long press opens the given text in a zoom view. Each call replaces the earlier listener,
     * so the text follows the current question and may be null. Returning false leaves the long
     * press unconsumed.
     */
    void openZoomView(View view, final String html) {

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                loadFragmentFull(new ZoomQuestionFragment(html), "ZoomQuestionFragment");
                return false;
            }
        });
    }


    @OnClick(R.id.linearClose)
    @Override
    public void onBack() {
        // Pops the parent manager's back stack. The close button and the empty-result case both
        // use this.
        getParentFragmentManager().popBackStack();
    }


    /**
     * Redraws every part of the screen from questionList.get(current_ques). Views keep their state
     * from the previous question, so each part is reset or overwritten here.
     */
    public void prepareQuestion() {

        // The entry animations restart on every call, including a tap on the strip item that is
        // already shown.
        lin_mcq_background.startAnimation(AppConstant.overShootAnimation(activity));
        relativeAns1.startAnimation(AppConstant.fromLeftAnimation(activity));
        relativeAns2.startAnimation(AppConstant.fromRightAnimation(activity));
        relativeAns3.startAnimation(AppConstant.fromLeftAnimation(activity));
        relativeAns4.startAnimation(AppConstant.fromRightAnimation(activity));

        // Rebinds every strip item, which also renews each item's click listener.
        quizHighLightAdapter.notifyDataSetChanged();


        // Type "P", in any letter case, shows the shared paragraph. getQuestion_paragraph must
        // then be non-null.
        if (questionList.get(current_ques).getQuestionType().equalsIgnoreCase("P")) {
            lin_mcq_paragraph.setVisibility(View.VISIBLE);
            // replaceAll removes only the word font-size. For example, style="font-size:20px"
            // becomes style=":20px", which the renderer drops, so the view's own size applies.
            txtParagraph.setText(questionList.get(current_ques).getQuestion_paragraph().replaceAll("font-size", ""));

        } else {
            lin_mcq_paragraph.setVisibility(View.GONE);
        }


        // The ints are added before the string is joined. With current_ques 0 and 10 questions
        // this shows "1/10", not "01/10".
        txtCurrentAndTotalQue.setText(current_ques + 1 + "/" + questionList.size());

        if (questionList.get(current_ques).getQuestionTitle() != null && !questionList.get(current_ques).getQuestionTitle().isEmpty()) {
            txtQuestion.setText(questionList.get(current_ques).getQuestionTitle().replaceAll("font-size", ""));
            setMathConfig(txtQuestion);

        } else {
            // An empty or null title clears the view, so text from the previous question does not
            // remain.
            txtQuestion.setText("");
        }


        // Every option returns to the neutral background and every mark is hidden. Marks from the
        // previous question would otherwise stay.
        relativeAns1.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns2.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns3.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));
        relativeAns4.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_10));

        img_1.setVisibility(View.INVISIBLE);
        img_2.setVisibility(View.INVISIBLE);
        img_3.setVisibility(View.INVISIBLE);
        img_4.setVisibility(View.INVISIBLE);


        if (questionList.get(current_ques).getOptionOne() != null && !questionList.get(current_ques).getOptionOne().isEmpty()) {
            // Options get letter prefixes A to D, in the same order as the values 1 to 4 used by
            // setSelected.
            txtMcqAns1.setText("A" + " : " + questionList.get(current_ques).getOptionOne().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns1);
        } else {
            txtMcqAns1.setText("");
        }
        if (questionList.get(current_ques).getOptionTwo() != null && !questionList.get(current_ques).getOptionTwo().isEmpty()) {
            txtMcqAns2.setText("B" + " : " + questionList.get(current_ques).getOptionTwo().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns2);
        } else {
            txtMcqAns2.setText("");
        }
        if (questionList.get(current_ques).getOptionThree() != null && !questionList.get(current_ques).getOptionThree().isEmpty()) {
            txtMcqAns3.setText("C" + " : " + questionList.get(current_ques).getOptionThree().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns3);
        } else {
            txtMcqAns3.setText("");
        }

        if (questionList.get(current_ques).getOptionFour() != null && !questionList.get(current_ques).getOptionFour().isEmpty()) {
            txtMcqAns4.setText("D" + " : " + questionList.get(current_ques).getOptionFour().replaceAll("font-size", ""));
            setMathConfig(txtMcqAns4);
        } else {
            txtMcqAns4.setText("");
        }


        // A user answer of 0 skips setSelected. A skipped question therefore shows no mark at all,
        // not even on the correct option.
        if (questionList.get(current_ques).getUserAnswer() != 0) {
            setSelected(questionList.get(current_ques).getUserAnswer(), questionList.get(current_ques).getRightAnswer());
        }


        // At either end the button is dimmed to 0.4 alpha and disabled. With a single question,
        // both buttons are disabled.
        if (current_ques == 0) {
            linearPreviousQue.setAlpha(0.4f);
            linearPreviousQue.setEnabled(false);
        } else {
            linearPreviousQue.setEnabled(true);
            linearPreviousQue.setAlpha(1f);
        }

        if (current_ques == questionList.size() - 1) {
            linearNextQue.setAlpha(0.4f);
            linearNextQue.setEnabled(false);
        } else {
            linearNextQue.setEnabled(true);
            linearNextQue.setAlpha(1f);
        }


        // The explanation goes through the same empty check and font-size removal as the other
        // texts.
        if (questionList.get(current_ques).getExplaination() != null && !questionList.get(current_ques).getExplaination().isEmpty()) {
            txt_explanation.setText(questionList.get(current_ques).getExplaination().replaceAll("font-size", ""));
            setMathConfig(txt_explanation);
        } else {
            txt_explanation.setText("");
        }

        // The zoom views get the raw text, without the font-size removal and possibly null. Each
        // call replaces the earlier long-press listener.
        openZoomView(lin_mcq_background, questionList.get(current_ques).getQuestionTitle());
        openZoomView(relativeAns1, questionList.get(current_ques).getOptionOne());
        openZoomView(relativeAns2, questionList.get(current_ques).getOptionTwo());
        openZoomView(relativeAns3, questionList.get(current_ques).getOptionThree());
        openZoomView(relativeAns4, questionList.get(current_ques).getOptionFour());
        openZoomView(lin_explanation_view, questionList.get(current_ques).getExplaination());
        // A transparent background lets the parent's drawable show behind each MathView.
        txtQuestion.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns1.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns2.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns3.setBackgroundColor(Color.TRANSPARENT);
        txtMcqAns4.setBackgroundColor(Color.TRANSPARENT);
        txt_explanation.setBackgroundColor(Color.TRANSPARENT);

    }

    // Lets MathJax wrap long formulas automatically
    void setMathConfig(MathView mathView) {
        // Runs after setText for each non-empty field. It sets the option for all three MathJax
        // output modes, so wrapping holds whichever mode renders.
        mathView.config("MathJax.Hub.Config({\n" +
                "  CommonHTML: { linebreaks: { automatic: true } },\n" +
                "  \"HTML-CSS\": { linebreaks: { automatic: true } },\n" +
                "         SVG: { linebreaks: { automatic: true } }\n" +
                "});");
    }


    /**
     * userAnswer is the user's choice and rightAnswer is the correct option, both 1–4. Values
     * outside that range draw nothing for that side.
     */
    public void setSelected(int userAnswer, int rightAnswer) {

        // The correct mark is drawn first. A wrong choice always falls on a different image, so
        // neither mark overwrites the other.
        switch (rightAnswer) {

            case 1:
                img_1.setVisibility(View.VISIBLE);
                img_1.setImageDrawable(getResources().getDrawable(R.drawable.correct_ans));
                break;

            case 2:
                img_2.setVisibility(View.VISIBLE);
                img_2.setImageDrawable(getResources().getDrawable(R.drawable.correct_ans));
                break;

            case 3:
                img_3.setVisibility(View.VISIBLE);
                img_3.setImageDrawable(getResources().getDrawable(R.drawable.correct_ans));
                break;

            case 4:
                img_4.setVisibility(View.VISIBLE);
                img_4.setImageDrawable(getResources().getDrawable(R.drawable.correct_ans));
                break;
        }

        // If the user chose correctly, only the correct mark shows. For example, user 2 and right
        // 4 put the correct mark on img_4 and the incorrect mark on img_2.
        if (userAnswer != rightAnswer) {
            switch (userAnswer) {

                case 1:
                    img_1.setVisibility(View.VISIBLE);
                    img_1.setImageDrawable(getResources().getDrawable(R.drawable.incorrect));
                    break;

                case 2:
                    img_2.setVisibility(View.VISIBLE);
                    img_2.setImageDrawable(getResources().getDrawable(R.drawable.incorrect));
                    break;

                case 3:
                    img_3.setVisibility(View.VISIBLE);
                    img_3.setImageDrawable(getResources().getDrawable(R.drawable.incorrect));
                    break;

                case 4:
                    img_4.setVisibility(View.VISIBLE);
                    img_4.setImageDrawable(getResources().getDrawable(R.drawable.incorrect));
                    break;
            }
        }
    }





    @OnClick(R.id.linearPreviousQue)
    public void onPreviousClick(){
        // The guard keeps current_ques at 0 or above. Unlike next, this does not scroll the strip.
        if (current_ques != 0) {
            current_ques--;
            prepareQuestion();
        }
    }

    @OnClick(R.id.linearNextQue)
    public void onNextClick() {
        // With an empty list, size() - 1 is -1, so nothing happens. At the last question the index
        // does not move.
        if (current_ques < questionList.size() - 1) {
            current_ques++;
            quizHighLightAdapter.notifyDataSetChanged();
            // Scrolls the strip so the new question's item comes into view.
            rvQueList.scrollToPosition(current_ques);
            prepareQuestion();
        }
    }


    /**
     * An inner class that reads the fragment's questionList and writes current_ques, so it works
     * only inside a live fragment.
     */
    public class QuizHighLightAdapter extends RecyclerView.Adapter<QuizHighLightAdapter.QuizHighLightHolder> {
        @Override
        public QuizHighLightHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.row_item_quiz_high_light, viewGroup, false);
            return new QuizHighLightHolder(v);
        }

        @Override
        public void onBindViewHolder(QuizHighLightHolder holder, @SuppressLint("RecyclerView") int position) {
            // is_right is checked first, so a question flagged both right and skipped shows green.
            // A question that is neither right nor skipped shows red.
            QuestionModel questionModel = questionList.get(position);
            if (questionModel.is_right) {
                holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.green_fill_30));
                holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.white));
            } else if (questionModel.is_skip) {
                holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.f4f4f4_mcq_bg_30));
                holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.black));
            } else if (!questionModel.is_right) {
                holder.lin_high_light.setBackground(getResources().getDrawable(R.drawable.red_fill_30));
                holder.txtCurrentQue.setTextColor(getResources().getColor(R.color.white));
            }

            // Shows a 1-based number, so position 0 reads "1".
            holder.txtCurrentQue.setText("" + (position + 1));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the item is bound. A tap jumps straight to
                    // that question and redraws it without scrolling the strip.
                    current_ques = position;
                    prepareQuestion();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reads the live list, so the count matches whatever questionList currently holds.
            return questionList.size();
        }

        public class QuizHighLightHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.lin_high_light)
            LinearLayout lin_high_light;
            @BindView(R.id.txtCurrentQue)
            TextView txtCurrentQue;

            public QuizHighLightHolder(View itemView) {
                super(itemView);
                // Binds this item's two views from itemView so onBindViewHolder can style them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
