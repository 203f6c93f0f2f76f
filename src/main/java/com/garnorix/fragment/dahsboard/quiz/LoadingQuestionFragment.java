/*
 * Shows a loading screen for a quiz, then fetches its questions and hands them to the question
 * screen. The type string picks the mode, matched ignoring case: "Chapter" reads chapterModel and
 * "Standard" reads examsModel, so the constructor must set the model for that mode. onCreateView
 * binds the views, then initView fills in the title and greeting and, only when online, posts the
 * request. The response callback either replaces this screen with QuestionFragment or pops it off
 * the back stack with a toast.
 */
package com.garnorix.fragment.dahsboard.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorix.R;
import com.garnorix.fragment.BaseFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.CallBack;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.QuestionModel;
import com.garnorix.model.StatusModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class LoadingQuestionFragment extends BaseFragment {

    /**
     * Number of questions requested from the server, sent as ask_question.
     */
    int questionCount = 0;
    /**
     * Compared against chapter and subject. The no-argument constructor leaves it empty, so no
     * branch in initView or the request matches and no id is sent.
     */
    String type = "";
    String chapter = "Chapter";
    String subject = "Standard";
    List<QuestionModel> questionsList;

    @BindView(R.id.imgLoading)
    ImageView imgLoading;
    @BindView(R.id.imgBrain)
    ImageView imgBrain;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtChapterName)
    TextView txtChapterName;

    ChapterModel chapterModel;
    boolean isPractice;
    ExamsModel examsModel;

    public LoadingQuestionFragment() {
    }

    /**
     * Chapter mode: chapterModel is read whenever type equals "Chapter" ignoring case, so it must
     * be non-null then.
     */
    public LoadingQuestionFragment(int questionCount, String type, ChapterModel chapterModel, boolean isPractice) {
        this.questionCount = questionCount;
        this.type = type;
        this.chapterModel = chapterModel;
        this.isPractice = isPractice;
    }

    /**
     * Subject mode: examsModel is read only when type equals "Standard" ignoring case, while
     * chapterModel stays null.
     */
    public LoadingQuestionFragment(int questionCount, String type, ExamsModel examsModel, boolean isPractice) {
        this.questionCount = questionCount;
        this.type = type;
        this.examsModel = examsModel;
        this.isPractice = isPractice;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loading_question, container, false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        questionsList = new ArrayList<>();
        Glide.with(activity).asGif().load(R.raw.ic_loading).into(imgLoading);
        Glide.with(activity).asGif().load(R.raw.ic_brain).into(imgBrain);
        // If type matches neither mode, the title keeps whatever text the layout gives it.
        if (type.equalsIgnoreCase(chapter)) {
            AppConstant.setGradientText(txtChapterName, chapterModel.getChapterName() + " " + getResources().getString(R.string.quiz), activity);
        } else if (type.equalsIgnoreCase(subject)) {
            AppConstant.setGradientText(txtChapterName, examsModel.getStdName() + " " + getResources().getString(R.string.quiz), activity);
        }
        txtUserName.setText(getResources().getString(R.string.hey) + AppConstant.getUserDetail(activity).getUserName());
        // When offline no request is made and no message is shown, so the loading animation keeps
        // running.
        if (AppConstant.isOnline(activity)) {
            callGetQuestionListApi();
        }
    }

    @Override
    public void onBack() {
    }

    public void callGetQuestionListApi() {
        RequestParams params = new RequestParams();
        if (type.equalsIgnoreCase(chapter)) {
            params.put("id", chapterModel.getChapterId());
        } else if (type.equalsIgnoreCase(subject)) {
            params.put("id", examsModel.getStdId());
        }
        // For example, questionCount 10 in chapter mode sends id set to the chapter id,
        // ask_question=10 and type=Chapter.
        params.put("ask_question", questionCount);
        params.put("type", type);
        WebApiHelper.callPostApi(activity, AppConstant.GET_QUESTION_API, params, false, new CallBack() {
            @Override
            public void onResponse(String jsonString) {
                try {
                    StatusModel statusModel = new Gson().fromJson(jsonString, StatusModel.class);
                    // A false status leaves this screen as it is, with no message.
                    if (statusModel.getStatus()) {
                        questionsList = statusModel.getQuestionsData();
                        if (questionsList.size() > 0) {
                            if (type.equalsIgnoreCase(chapter)) {
                                // Passes the same title as the loading screen, plus "C" for
                                // chapter mode or "S" for subject mode.
                                loadFragmentFull(new QuestionFragment(questionsList, 3,
                                        chapterModel.getChapterName() + " " + getResources().getString(R.string.quiz), "C", isPractice), "QuestionFragment");
                            } else if (type.equalsIgnoreCase(subject)) {
                                loadFragmentFull(new QuestionFragment(questionsList, 3,
                                        examsModel.getStdName() + " " + getResources().getString(R.string.quiz), "S", isPractice), "QuestionFragment");
                            }
                        } else {
                            // An empty list removes this screen from the back stack, then tells
                            // the user that no questions were found.
                            getParentFragmentManager().popBackStack();
                            showToast(1, getResources().getString(R.string.sorry_we_dont_find_any_ques));
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Exception Throw:->" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }
}
