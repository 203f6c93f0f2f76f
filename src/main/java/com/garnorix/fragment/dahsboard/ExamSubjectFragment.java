/*
 * Shows one exam's content as two tabs, chapters and papers, in a single list, plus a card for the
 * most recent activity. The exam comes in through the constructor and is also stored in the
 * arguments, so onCreate can restore it. initView requests the exam data when online; the response
 * fills chapterList, paperList and activityModel and opens the chapters tab. Each tab click puts a
 * new ChapterAdapter on rvSubject, which locks rows by order: the first chapter is open, later
 * rows need a paid exam and a done row before them, and papers also wait for every chapter to be
 * done. Tapping an open row pushes a chapter detail screen, and in an unpaid exam it pushes the
 * purchase screen instead.
 */
package com.garnorix.fragment.dahsboard;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.garnorix.helper.GravitySnapHelper;
import com.garnorix.helper.WebApiHelper;
import com.garnorix.model.ActivityModel;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.ExamsModel;
import com.garnorix.model.StatusModel;
import com.garnorix.model.SubjectModel;
import com.example.readmoretextview.ReadMoreTextView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ExamSubjectFragment extends BaseFragment {

    @BindView(R.id.txt_chapter)
    TextView txt_chapter;

    @BindView(R.id.txt_paper)
    TextView txt_paper;

    @BindView(R.id.txt_quiz_notes)
    TextView txt_quiz_notes;

    @BindView(R.id.linearNoData)
    LinearLayout linearNoData;

    @BindView(R.id.linearRecyclerArea)
    LinearLayout linearRecyclerArea;

    @BindView(R.id.txtExamName)
    TextView txtExamName;

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;

    @BindView(R.id.view_chapters)
    View view_chapters;

    @BindView(R.id.view_paper)
    View view_paper;

    @BindView(R.id.linearActivityArea)
    LinearLayout linearActivityArea;

    @BindView(R.id.txtChapterName)
    TextView txtChapterName;

    /**
     * Start empty so the tab handlers can read sizes before any data arrives; callGetExamDataApi
     * replaces the chapter and paper lists with the server's.
     */
    List<SubjectModel> subjectList = new ArrayList<>();
    List<ChapterModel> chapterList = new ArrayList<>();
    List<ChapterModel> paperList = new ArrayList<>();

    /**
     * Written only by chaptersClick: true when chapterList is non-empty and every chapter is done.
     * ChapterAdapter reads it to unlock paper rows, so its value is whatever the last chapters-tab
     * build left.
     */
    boolean isAllChapterQuizFinish = false;

    /**
     * Recent activity from the last successful response; the activity card is shown only when this
     * is non-null.
     */
    ActivityModel activityModel;

    /**
     * Read back from the arguments in onCreate. When it is null, initView makes no request, and
     * callGetExamDataApi, if called, sends std_id 0.
     */
    ExamsModel examsModel;

    /**
     * Used when the framework recreates the fragment; onCreate reads examsModel back from the
     * arguments that the constructor below keeps.
     */
    public ExamSubjectFragment() {
    }

    /**
     * Keeps the exam both in the field and in the arguments under the key examsModel. The key must
     * match the one onCreate reads, so the exam survives the framework rebuilding the fragment
     * through the empty constructor.
     */
    public ExamSubjectFragment(ExamsModel examsModel) {
        this.examsModel = examsModel;
        Bundle args = new Bundle();
        args.putSerializable("examsModel", examsModel);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field with the copy from the arguments; a fragment built with the empty
        // constructor has no arguments, so examsModel stays null.
        if (getArguments() != null) {
            examsModel = (ExamsModel) getArguments().getSerializable("examsModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_exam_subject, container, false);

        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void initView() {
        // The lists are reset each time the view is created and are filled again only by the
        // response to callGetExamDataApi.
        subjectList = new ArrayList<>();
        chapterList = new ArrayList<>();
        paperList = new ArrayList<>();

        if (examsModel != null && examsModel.getStdName() != null && !examsModel.getStdName().isEmpty())
            AppConstant.setGradientText(txtExamName, examsModel.getStdName(), activity);

        // The activity card stays hidden until a response carries an activity.
        linearActivityArea.setVisibility(View.GONE);

        rvSubject.setLayoutManager(new LinearLayoutManager(activity));

        // Offline, or without an exam, nothing is requested, so neither tab is ever built and the
        // lists stay empty.
        if (examsModel != null && AppConstant.isOnline(activity)) {
            callGetExamDataApi(true);
        }
    }

    @OnClick(R.id.btnBack)
    @Override
    public void onBack() {
        getParentFragmentManager().popBackStack();
    }

    @OnClick(R.id.linearChapters)
    void chaptersClick() {
        // The ReadMoreTextView object is not stored, so whatever it does to txt_quiz_notes happens
        // in its constructor.
        txt_quiz_notes.setVisibility(View.VISIBLE);
        txt_quiz_notes.setText(getResources().getString(R.string.quiz_note));
        txt_quiz_notes.setTextColor(getResources().getColor(R.color.purple));

        new ReadMoreTextView(txt_quiz_notes, 2, "Read More", "Read less", "#787878");

        // The flag is true only if no chapter is unfinished. For example, with done, done, not
        // done the loop stops at the third chapter and sets it false. An empty list also gives
        // false, which keeps papers locked.
        if (chapterList.size() > 0) {
            isAllChapterQuizFinish = true;
            for (int i = 0; i < chapterList.size(); i++) {
                if (!chapterList.get(i).isInDone()) {
                    isAllChapterQuizFinish = false;
                    break;
                }
            }
            linearRecyclerArea.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // A new adapter is made on every click, so the rows are rebuilt from the current list
            // and the current flag value.
            rvSubject.setAdapter(new ChapterAdapter(chapterList, "chapter"));

            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
            snapHelper.attachToRecyclerView(rvSubject);

            AppConstant.runLayoutAnimation(rvSubject);
        } else {
            isAllChapterQuizFinish = false;
            linearRecyclerArea.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }

        // The selected tab's text turns black and the other grey, and only the selected tab's
        // underline view is visible.
        txt_chapter.setTextColor(getResources().getColor(R.color.black));
        txt_paper.setTextColor(getResources().getColor(R.color.darker_gray));

        view_chapters.setVisibility(View.VISIBLE);
        view_paper.setVisibility(View.GONE);
    }


    /**
     * Mirrors chaptersClick for paperList but does not recompute isAllChapterQuizFinish, so paper
     * locks use the value from the last chapters-tab build.
     */
    @OnClick(R.id.linearPaper)
    void paperClick() {

        txt_quiz_notes.setText(getResources().getString(R.string.quiz_note));
        txt_quiz_notes.setTextColor(getResources().getColor(R.color.purple));

        new ReadMoreTextView(txt_quiz_notes, 2, "Read More", "Read less", "#787878");
        txt_quiz_notes.setVisibility(View.VISIBLE);

        if (paperList.size() > 0) {
            linearRecyclerArea.setVisibility(View.VISIBLE);
            linearNoData.setVisibility(View.GONE);
            // Type "paper" makes ChapterAdapter apply the paper lock rules instead of the chapter
            // ones.
            rvSubject.setAdapter(new ChapterAdapter(paperList, "paper"));

            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
            snapHelper.attachToRecyclerView(rvSubject);

            AppConstant.runLayoutAnimation(rvSubject);
        } else {
            linearRecyclerArea.setVisibility(View.GONE);
            linearNoData.setVisibility(View.VISIBLE);
        }

        txt_chapter.setTextColor(getResources().getColor(R.color.darker_gray));
        txt_paper.setTextColor(getResources().getColor(R.color.black));

        view_chapters.setVisibility(View.GONE);
        view_paper.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.linearActivityArea)
    public void onRecentActivityClick() {
        // The card is shown only after a response with an activity, so activityModel is set by the
        // time this runs. The detail screen gets a ChapterModel that holds only the chapter id and
        // name.
        ChapterModel model = new ChapterModel();
        model.setChapterId(activityModel.getChapterId());
        model.setChapterName(activityModel.getChapterName());

        loadFragmentFromBottom(new ChapterDetailFragment(model), "ChapterDetailFragment");
    }

    private void setText() {
        // A null or empty chapter name hides the line instead of showing blank text.
        if (activityModel.getChapterName() != null && !activityModel.getChapterName().isEmpty()) {
            txtChapterName.setVisibility(View.VISIBLE);
            txtChapterName.setText(activityModel.getChapterName());
        } else {
            txtChapterName.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the chapters, papers and recent activity of the selected exam.
     */
    public void callGetExamDataApi(boolean showLoader) {
        RequestParams params = new RequestParams();
        // std_id comes from the exam; 0 is sent when no exam is set.
        if (examsModel != null)
            params.put("std_id", examsModel.getStdId());
        else
            params.put("std_id", 0);

        // showLoader is passed straight to WebApiHelper; initView passes true.
        WebApiHelper.callPostApi(activity, AppConstant.GET_COURSE_CHAPTER_API, params, showLoader, new CallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    StatusModel statusModel = gson.fromJson(response, StatusModel.class);
                    // A false status leaves the lists, the activity and both tabs as they were.
                    if (statusModel.getStatus()) {

                        // These lists replace the old ones, so adapters made earlier still point
                        // to the old lists; chaptersClick below builds a new adapter on the new
                        // data.
                        chapterList = statusModel.getChapterList();
                        paperList = statusModel.getPaperList();

                        activityModel = statusModel.getActivity();
                        // Opening the chapters tab here sets isAllChapterQuizFinish before any
                        // paper tab can be built from this data.
                        chaptersClick();
                        if (activityModel != null) {
                            linearActivityArea.setVisibility(View.VISIBLE);
                            setText();
                        } else {
                            linearActivityArea.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception ex) {
                    // A response that cannot be parsed, or a failure while updating the views, is
                    // printed and otherwise ignored.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Lists the subjects from the fragment's subjectList, each with a horizontal strip of its
     * chapters; it holds no list of its own.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_category, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            SubjectModel subjectModel = subjectList.get(position);

            // The title is the 1-based index, the subject name, and the chapter count with the
            // chapters label. For position 1, subject Math and 4 chapters it starts "2. Math (4".
            // It goes through Html.fromHtml, so markup in the name is rendered.
            holder.txtTitle.setText(Html.fromHtml((position + 1) + ". " + subjectModel.getSubjectName() + " (" + subjectModel.getChapterList().size() + " " + getResources().getString(R.string.chapters) + ")"));

            // Only a subject that has chapters gets the horizontal child list, centre snapping and
            // the entry animation.
            if (subjectModel.getChapterList().size() > 0) {
                holder.rvCategoryChild.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                holder.rvCategoryChild.setAdapter(new CategoryChildAdapter(subjectModel.getChapterList()));

                GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
                snapHelper.attachToRecyclerView(holder.rvCategoryChild);

                AppConstant.runLayoutAnimation(holder.rvCategoryChild);
            }

            // The divider view is hidden under the last subject only.
            if (position == subjectList.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return subjectList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.rvCategoryChild)
            RecyclerView rvCategoryChild;

            @BindView(R.id.view)
            View view;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Horizontal chapter cards for one subject. Unlike ChapterAdapter, it locks rows by exam
     * payment alone, not by chapter order.
     */
    class CategoryChildAdapter extends RecyclerView.Adapter<CategoryChildAdapter.ItemHolder> {

        List<ChapterModel> chapterList;

        public CategoryChildAdapter(List<ChapterModel> chapterList) {
            this.chapterList = chapterList;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_category_child, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final ChapterModel model = chapterList.get(position);

            // The label is the chapter string, a dot and the 1-based position, so position 2 ends
            // in ".3".
            holder.txtChapter.setText(getResources().getString(R.string.chapter) + "." + (position + 1));
            holder.txtTopicName.setText(Html.fromHtml(model.getChapterName()));

            // A paid exam shows every card open on a transparent background; otherwise every card
            // gets the grey tint and the lock overlay.
            if (examsModel != null && examsModel.isPaid()) {
                holder.linearView.setBackgroundColor(getResources().getColor(R.color.transprent));
                holder.viewLock.setVisibility(View.GONE);
            } else {
                holder.linearView.setBackgroundColor(getResources().getColor(R.color.off_gray));
                holder.viewLock.setVisibility(View.VISIBLE);
            }

            // Shadow colours can only be set from Android P (API 28); older devices keep the
            // default shadow. Done chapters get a purple shadow, all others black.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                if (model.isInDone()) {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                } else {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }
            // The background cycles through softColors3 by position: if it held 5 colours,
            // position 7 would use index 2.
            holder.cardView.setCardBackgroundColor(AppConstant.softColors3[position % (AppConstant.softColors3.length)]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null exam the tap does nothing; an unpaid exam opens the purchase
                    // screen with type "package".
                    if (examsModel != null) {
                        if (examsModel.isPaid()) {
                            loadFragmentFromBottom(new ChapterDetailFragment(model), "ChapterDetailFragment");
                        } else {
                            loadFragmentFromBottom(new PurchaseFragment(examsModel, "package"), "PurchaseFragment");
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapterList.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtChapter)
            TextView txtChapter;

            @BindView(R.id.txtTopicName)
            TextView txtTopicName;

            @BindView(R.id.linearView)
            LinearLayout linearView;

            @BindView(R.id.viewLock)
            View viewLock;

            @BindView(R.id.cardView)
            CardView cardView;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Rows for either the chapters tab or the papers tab; type, compared ignoring case against
     * "chapter", picks the lock rules.
     */
    class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ItemHolder> {

        List<ChapterModel> list_data;
        String type;

        public ChapterAdapter(List<ChapterModel> list_data, String type) {
            this.list_data = list_data;
            this.type = type;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_item_category_child, parent, false);
            return new ItemHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final ChapterModel model = list_data.get(position);

            holder.txtChapter.setText(getResources().getString(R.string.chapter) + "." + (position + 1));
            holder.txtTopicName.setText(Html.fromHtml(model.getChapterName()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (model.isInDone()) {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.purple));
                } else {
                    holder.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                    holder.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }
            holder.cardView.setCardBackgroundColor(AppConstant.softColors3[position % (AppConstant.softColors3.length)]);

            // The done tick follows isInDone here, but the locked branches below hide it again.
            if (model.isInDone()) {
                holder.imgIsDone.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsDone.setVisibility(View.GONE);
            }

            // Every row starts on a transparent background; only viewLock marks a locked row.
            holder.linearView.setBackgroundColor(getResources().getColor(R.color.transprent));

            // The first chapter is always open, even in an unpaid exam. A later chapter opens when
            // the exam is paid and the chapter before it is done, so done, not done, not done
            // opens rows 0 and 1 only. Papers need a paid exam and every chapter done, and then
            // follow the same rule with the first paper open. In an unpaid exam every other row is
            // locked.
            if (position == 0 && type.equalsIgnoreCase("chapter")) {
                holder.viewLock.setVisibility(View.GONE);
            } else {
                if (examsModel.isPaid()) {
                    if (type.equalsIgnoreCase("chapter")) {
                        if (list_data.get(position - 1).isInDone()) {
                            holder.viewLock.setVisibility(View.GONE);
                        } else {
                            holder.viewLock.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // This is the value left by the last chaptersClick; while it is false
                        // every paper row is locked and loses its done tick.
                        if (isAllChapterQuizFinish) {
                            if (position == 0) {
                                holder.viewLock.setVisibility(View.GONE);
                            } else if (list_data.get(position - 1).isInDone()) {
                                holder.viewLock.setVisibility(View.GONE);
                            } else {
                                holder.viewLock.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.viewLock.setVisibility(View.VISIBLE);
                            holder.imgIsDone.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.viewLock.setVisibility(View.VISIBLE);
                    holder.imgIsDone.setVisibility(View.GONE);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The first chapter always opens. In an unpaid exam every other row leads to
                    // the purchase screen.
                    if (position == 0 && type.equalsIgnoreCase("chapter")) {
                        loadFragmentFromBottom(new ChapterDetailFragment(model), "ChapterDetailFragment");
                    } else {
                        if (examsModel.isPaid()) {
                            // Reads the lock state set during binding instead of checking the
                            // rules again, so tapping a locked row in a paid exam does nothing.
                            if (holder.viewLock.getVisibility() != View.VISIBLE)
                                loadFragmentFromBottom(new ChapterDetailFragment(model), "ChapterDetailFragment");
                        } else {
                            loadFragmentFromBottom(new PurchaseFragment(examsModel, "package"), "PurchaseFragment");
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_data.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtChapter)
            TextView txtChapter;

            @BindView(R.id.txtTopicName)
            TextView txtTopicName;

            @BindView(R.id.linearView)
            LinearLayout linearView;

            @BindView(R.id.viewLock)
            View viewLock;

            @BindView(R.id.imgIsDone)
            ImageView imgIsDone;

            @BindView(R.id.cardView)
            CardView cardView;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
