/*
 * Plays chapter and course-wide quizzes under Robolectric and checks the result screen, answer
 * sheet, attempt list, leaderboards and completion marks against what the stub backend recorded.
 * `answer` turns a pattern of R, W and skips into taps, using the right options read from the
 * backend's data file in the server's order; `play` wraps opening the quiz, answering it and
 * reaching the result screen. Each `openChapter` starts a new `MainActivity`, so every step sees
 * freshly loaded server data. Attempt counts are taken relative to a `before` value because the
 * backend keeps records from other tests.
 */
package com.garnorix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.fragment.dahsboard.ChapterDetailFragment;
import com.garnorix.fragment.global.GlobalQuizFragment;
import com.garnorix.model.ChapterModel;
import com.garnorix.model.QuestionModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuizFlowTest extends AppTestBase {

    /**
     * Index i holds option i + 1, so a 1-based answer number n maps to `OPTIONS[n - 1]`; MARKS are
     * the tick or cross images beside the same options.
     */
    static final int[] OPTIONS = {R.id.relativeAns1, R.id.relativeAns2, R.id.relativeAns3, R.id.relativeAns4};
    static final int[] MARKS = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4};

    @Test
    public void chapterQuizSubmitsShowsResultAnswerSheetAndCountsAsDone() throws Exception {
        loginAs("5550100001");
        int before = backend.records("attempts").size();
        Fragment chapter = openChapter(0);
        MainActivity main = (MainActivity) chapter.requireActivity();
        click(chapter.requireView(), R.id.btnQuiz);
        Fragment quiz = fragment(main, "QuestionFragment");
        assertEquals("1/20", text(quiz, R.id.txtCurrentAndTotalQue));
        // A long press on option 2 opens its zoomed view; the "12" below is that option's text.
        quiz.requireView().findViewById(R.id.relativeAns2).performLongClick();
        Fragment zoom = fragment(main, "ZoomQuestionFragment");
        assertEquals("12", text(zoom, R.id.mathViewZoom).trim());
        click(zoom.requireView(), R.id.imgClose);
        // 12 right, 5 wrong and 3 skipped add up to the 20 questions; the expected 30.00 out of 50
        // matches 2.5 per right answer with nothing taken off for wrong ones, 12 × 2.5 = 30.
        answer(quiz, 101, "RRRRRRRRRRRRWWWWW---");
        Fragment result = fragment(main, "QuizResultFragment");
        List<JsonObject> attempts = backend.records("attempts");
        assertEquals(before + 1, attempts.size());
        JsonObject attempt = attempts.get(before);
        assertEquals(30.0, attempt.get("obtain_mark").getAsDouble(), 0);
        assertEquals("12 5 3 20 30.00 / 50", text(result, R.id.txt_total_right) + " " + text(result, R.id.txt_total_wrong) + " "
                + text(result, R.id.txt_total_skip) + " " + text(result, R.id.txt_total_num_questions) + " " + text(result, R.id.txt_obtained_mark));

        click(result.requireView(), R.id.txtViewAnswerSheet);
        Fragment sheet = fragment(main, "ViewQuizAnswerFragment");
        // The answer sheet starts on question 1, which was answered right, so only the tick shows.
        List<Integer> right = rightAnswers(101);
        idleUntil(() -> "1/20".equals(text(sheet, R.id.txtCurrentAndTotalQue)));
        assertMarks(sheet, right.get(0), right.get(0));
        // Twelve taps on Next reach question 13, the first wrong one: the chosen option is the
        // next one after the right answer, e.g. right 4 gives chosen 1.
        for (int i = 0; i < 12; i++) {
            click(sheet.requireView(), R.id.linearNextQue);
        }
        assertMarks(sheet, right.get(12), right.get(12) % OPTIONS.length + 1);
        // Five more taps reach question 18, the first skipped one, where neither a tick nor a
        // cross shows, not even on the right option.
        for (int i = 12; i < 17; i++) {
            click(sheet.requireView(), R.id.linearNextQue);
        }
        assertMarks(sheet, 0, 0);

        // The course screen below marks the chapter done, and home lists it as the latest activity
        RecyclerView chapters = view(main.getSupportFragmentManager().findFragmentByTag("ExamSubjectFragment"), R.id.rvSubject);
        // The course screen below the quiz reloads, so it waits until the first chapter's done
        // icon is actually shown.
        idleUntil(() -> chapters.findViewHolderForAdapterPosition(0) != null
                && chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgIsDone).isShown());
        List<JsonObject> activities = backend.records("activities");
        // The newest activity record must point to the attempt just submitted.
        assertEquals(attempt.get("score_id"), activities.get(activities.size() - 1).get("score_id"));
        // A new home screen loads the recent chapters from the server.
        Fragment home = fragment(start(MainActivity.class), "DashboardFragment");
        assertEquals("Real Numbers", rowText(view(home, R.id.rvRecentVisited), 0, R.id.txtChapterName));
    }

    @Test
    public void finishWithTooFewAnswersSubmitsNothingAndKeepsTheTimerRunning() throws Exception {
        loginAs("5550100001");
        int before = backend.records("attempts").size();
        Fragment chapter = openChapter(0);
        click(chapter.requireView(), R.id.btnQuiz);
        Fragment quiz = fragment(chapter.requireActivity(), "QuestionFragment");
        Chronometer timer = view(quiz, R.id.chronometer);
        // 15 of 20 answered is rejected: the message asks for 75%, and the quiz stays on question
        // 20.
        answer(quiz, 101, "RRRRRRRRRRRRRRR-----");
        assertEquals("You must have to attempt 75% of total questions", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.records("attempts").size());
        // Robolectric's windows stay hidden, so a Chronometer never ticks here: read whether it was stopped
        assertTrue(ReflectionHelpers.<Boolean>getField(timer, "mStarted"));

        // Answering question 20, still on screen after the refused Finish, brings it to 16
        // answered, which is accepted.
        click(quiz.requireView(), R.id.relativeAns1);
        click(quiz.requireView(), R.id.linearNextQue);
        fragment(chapter.requireActivity(), "QuizResultFragment");
        assertEquals(before + 1, backend.records("attempts").size());
        // Submitting stops the timer.
        assertFalse(ReflectionHelpers.<Boolean>getField(timer, "mStarted"));
    }

    @Test
    public void chapterWithoutQuestionsClosesTheLoadingScreen() {
        loginAs("5550100001");
        // Chapter 103 is opened directly, and its quiz has no questions in the stub data.
        Fragment chapter = openChapter(103, "Coordinate Geometry");
        click(chapter.requireView(), R.id.btnQuiz);
        Fragment toast = fragment(chapter.requireActivity(), "ToastDialogFrag");
        assertTrue(texts(toast.requireView()).contains("Sorry, we could not find any questions"));
        // The loading screen must be removed and the chapter screen left showing under the
        // message.
        assertNull(chapter.getParentFragmentManager().findFragmentByTag("LoadingQuestionFragment"));
        assertTrue(chapter.isVisible());
    }

    @Test
    public void leaderboardRanksByMarksAndDistrictTabFilters() throws Exception {
        loginAs("5550100001");
        // User 1 scores 16 right, then user 3 scores all 20 right, so user 3 must rank above user
        // 1.
        play(openChapter(0), 101, "RRRRRRRRRRRRRRRRWWWW");
        loginAs("5550100003");
        Fragment chapter = openChapter(0);
        Fragment result = play(chapter, 101, "RRRRRRRRRRRRRRRRRRRR");
        click(result.requireView(), R.id.linearClose);
        click(chapter.requireView(), R.id.txtLeaderboard);
        Fragment board = fragment(chapter.requireActivity(), "LeaderBoardFragment");
        RecyclerView rows = view(board, R.id.rvLeaderBoard);
        idleUntil(() -> rows.getAdapter().getItemCount() > 1);
        List<String> names = rowTexts(rows, R.id.txtName);
        int ravi = names.indexOf("Ravi Shah");
        int asha = names.indexOf("Asha Patel");
        assertTrue(names.toString(), ravi >= 0 && ravi < asha);
        assertEquals("Marks 50.00", rowText(rows, ravi, R.id.txtScore));
        // Attempts from other tests may have raised user 1's best, so the expected mark is the
        // best of all that user's chapter-101 attempts of type C.
        double best = 0;
        for (JsonObject a : backend.records("attempts")) {
            if (a.get("user_id").getAsLong() == 1 && a.get("chapter_id").getAsLong() == 101 && a.get("exam_type").getAsString().equals("C")) {
                best = Math.max(best, a.get("obtain_mark").getAsDouble());
            }
        }
        // `String.format` uses the default locale here, as the app's formatting does.
        assertEquals(String.format("Marks %.2f", best), rowText(rows, asha, R.id.txtScore));

        // The district tab keeps user 3's row and drops user 1's.
        click(board.requireView(), R.id.linearDistrictLeaderBoard);
        RecyclerView district = view(board, R.id.rvLeaderBoard);
        idleUntil(() -> district.getAdapter().getItemCount() > 0);
        assertTrue(rowTexts(district, R.id.txtName).contains("Ravi Shah"));
        assertFalse(rowTexts(district, R.id.txtName).contains("Asha Patel"));
    }

    @Test
    public void chapterAttemptsListOpensEachAnswerSheet() throws Exception {
        loginAs("5550100003");
        // User 3 also plays chapter 201, so the list below can prove it shows only chapter 101's
        // attempts.
        play(openChapter(1), 201, "RRRRR");
        play(openChapter(0), 101, "WWRRRRRRRRRRRRRRRRRR");
        Fragment chapter = openChapter(0);
        click(chapter.requireView(), R.id.btnViewAllAttempts);
        Fragment list = fragment(chapter.requireActivity(), "ViewAllAttemptsFragment");
        RecyclerView rows = view(list, R.id.rvAttemptsList);
        idleUntil(() -> rows.getAdapter() != null);
        // Counts every chapter-101 attempt of type C by user 3 in the backend, including any from
        // other tests.
        int mine = 0;
        for (JsonObject a : backend.records("attempts")) {
            mine += a.get("user_id").getAsLong() == 3 && a.get("chapter_id").getAsLong() == 101 && a.get("exam_type").getAsString().equals("C") ? 1 : 0;
        }
        // Only this chapter's: not the one of chapter 201
        assertEquals(mine, rows.getAdapter().getItemCount());
        // Row 0 holds the attempt just played: 20 questions, 18 right, 2 wrong, 18 × 2.5 = 45.
        assertEquals("Real Numbers 20 18 2 Marks 45.00", rowText(rows, 0, R.id.txt_quiz_title) + " " + rowText(rows, 0, R.id.txt_total_mcq)
                + " " + rowText(rows, 0, R.id.txt_total_right) + " " + rowText(rows, 0, R.id.txt_total_wrong) + " " + rowText(rows, 0, R.id.txt_obtained_mark));

        // In that attempt question 1 was wrong, so its sheet shows the tick on the right option
        // and the cross on the next one.
        tapRow(rows, 0);
        Fragment sheet = fragment(chapter.requireActivity(), "ViewQuizAnswerFragment");
        idleUntil(() -> "1/20".equals(text(sheet, R.id.txtCurrentAndTotalQue)));
        int right = rightAnswers(101).get(0);
        assertMarks(sheet, right, right % OPTIONS.length + 1);
    }

    @Test
    public void globalQuizUnlocksACourseWhoseChaptersAreDoneAndPlaysIt() throws Exception {
        loginAs("5550100003");
        // Finishing both chapters of user 3's second course unlocks that course's global quiz.
        play(openChapter(1), 201, "RRRRR");
        play(openChapter(202, "Acids, Bases and Salts"), 202, "RRR");
        MainActivity main = start(MainActivity.class);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_main, new GlobalQuizFragment(), "GlobalQuizFragment").commit();
        Fragment global = fragment(main, "GlobalQuizFragment");
        RecyclerView courses = view(global, R.id.rvCompletedList);
        // Row 1 is the science course; its cards are a nested list that binds on its own, so each
        // is waited for separately.
        idleUntil(() -> courses.getAdapter() != null && courses.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Class 10 Science", rowText(courses, 1, R.id.txtTitle));
        RecyclerView cards = courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvCategoryChild);
        idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        // Card 1 of the science course and card 0 of the first course are not yet playable, while
        // science card 0 is.
        assertFalse(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtPlay).isEnabled());
        RecyclerView maths = courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvCategoryChild);
        idleUntil(() -> maths.findViewHolderForAdapterPosition(0) != null);
        assertFalse(maths.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPlay).isEnabled());

        assertTrue(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPlay).isEnabled());
        int before = backend.records("attempts").size();
        click(cards.findViewHolderForAdapterPosition(0).itemView, R.id.txtPlay);
        Fragment quiz = fragment(main, "QuestionFragment");
        // The global quiz has 8 questions; id 2000 makes `rightAnswers` take the questions of
        // std_id 2.
        assertEquals("1/8", text(quiz, R.id.txtCurrentAndTotalQue));
        answer(quiz, 2000, "RRRRRRRR");
        Fragment result = fragment(main, "QuizResultFragment");
        JsonObject attempt = backend.records("attempts").get(before);
        // A global attempt is recorded with exam type S for that course, here with all 8 right.
        assertEquals("S 2 8", attempt.get("exam_type").getAsString() + " " + attempt.get("std_id") + " " + attempt.get("right_mcq"));
        // Kept to notice when the list is rebuilt after the result screen closes.
        RecyclerView.Adapter<?> shown = courses.getAdapter();
        click(result.requireView(), R.id.linearClose);
        // Given now: the reloaded list turns its play off
        idleUntil(() -> courses.getAdapter() != shown && courses.findViewHolderForAdapterPosition(1) != null);
        RecyclerView after = courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvCategoryChild);
        idleUntil(() -> after.findViewHolderForAdapterPosition(0) != null
                && !after.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPlay).isEnabled());
    }

    @Test
    public void chapterQuizAndResultKeepTheirContentWhenTheActivityIsRecreated() throws Exception {
        loginAs("5550100003");
        // A controller is needed so the activity can be recreated at each stage.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        tapRow(view(fragment(host.get(), "DashboardFragment"), R.id.rvExamList), 0);
        tapRow(view(fragment(host.get(), "ExamSubjectFragment"), R.id.rvSubject), 0);
        fragment(host.get(), "ChapterDetailFragment");
        // Each recreation checks that the visible screen restores its content from saved state.
        recreate(host);
        Fragment chapter = fragment(host.get(), "ChapterDetailFragment");
        assertEquals("Real Numbers", text(chapter, R.id.txtChapterName));

        click(chapter.requireView(), R.id.btnQuiz);
        fragment(host.get(), "QuestionFragment");
        recreate(host);
        Fragment quiz = fragment(host.get(), "QuestionFragment");
        assertEquals("1/20", text(quiz, R.id.txtCurrentAndTotalQue));
        answer(quiz, 101, "RRRRRRRRRRRRWWWWW---");
        fragment(host.get(), "QuizResultFragment");
        recreate(host);
        Fragment result = fragment(host.get(), "QuizResultFragment");
        assertEquals("12 5 3 20 30.00 / 50", text(result, R.id.txt_total_right) + " " + text(result, R.id.txt_total_wrong) + " "
                + text(result, R.id.txt_total_skip) + " " + text(result, R.id.txt_total_num_questions) + " " + text(result, R.id.txt_obtained_mark));

        click(result.requireView(), R.id.linearClose);
        click(fragment(host.get(), "ChapterDetailFragment").requireView(), R.id.txtLeaderboard);
        fragment(host.get(), "LeaderBoardFragment");
        recreate(host);
        RecyclerView board = view(fragment(host.get(), "LeaderBoardFragment"), R.id.rvLeaderBoard);
        // The restored leaderboard must load its rows again.
        idleUntil(() -> board.getAdapter() != null && rowTexts(board, R.id.txtName).contains("Ravi Shah"));
    }

    @Test
    public void longPressOnAnOptionOpensItsZoomWithoutAnsweringIt() {
        loginAs("5550100001");
        Fragment chapter = openChapter(0);
        click(chapter.requireView(), R.id.btnQuiz);
        Fragment quiz = fragment(chapter.requireActivity(), "QuestionFragment");
        View option = view(quiz, R.id.relativeAns2);
        // Real touch events are sent instead of `performLongClick`, so the option's own click
        // handling also sees the press and release.
        long down = SystemClock.uptimeMillis();
        option.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Moves the clock past the long-press timeout so the long press fires before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        option.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        fragment(chapter.requireActivity(), "ZoomQuestionFragment");
        // A user answer of 0 means unanswered: the long press must open the zoom without choosing
        // the option.
        assertEquals(0, ReflectionHelpers.<List<QuestionModel>>getField(quiz, "questionList").get(0).getUserAnswer());
    }

    @Test
    public void halfMarksShowInALocaleWithADecimalComma() throws Exception {
        // A new user, so the result, leaderboard and attempt list show only this user's single
        // attempt.
        register("5550100461", "U");
        loginAs("5550100461");
        Locale locale = Locale.getDefault();
        // Set after login so only the quiz screens run under a German locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            Fragment chapter = openChapter(0);
            // 13 right gives 13 × 2.5 = 32.5, which German formats with a comma.
            Fragment result = play(chapter, 101, "RRRRRRRRRRRRRWWWWW--");
            assertEquals("32,50 / 50", text(result, R.id.txt_obtained_mark));
            click(result.requireView(), R.id.linearClose);

            click(chapter.requireView(), R.id.txtLeaderboard);
            Fragment board = fragment(chapter.requireActivity(), "LeaderBoardFragment");
            RecyclerView rows = view(board, R.id.rvLeaderBoard);
            idleUntil(() -> rows.getAdapter().getItemCount() > 0);
            // A user created by `register` shows on the leaderboard as "Test" followed by the
            // mobile number.
            assertEquals("Marks 32,50", rowText(rows, rowTexts(rows, R.id.txtName).indexOf("Test 5550100461"), R.id.txtScore));
            assertEquals("Marks 32,50", text(board, R.id.txtYourScore));
            click(board.requireView(), R.id.linearBack);

            click(chapter.requireView(), R.id.btnViewAllAttempts);
            RecyclerView attempts = view(fragment(chapter.requireActivity(), "ViewAllAttemptsFragment"), R.id.rvAttemptsList);
            idleUntil(() -> attempts.getAdapter() != null);
            assertEquals("Marks 32,50", rowText(attempts, 0, R.id.txt_obtained_mark));
        } finally {
            // Restores the locale even if an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void leaderboardRowsPastTheTopThreeStayShownWhenTheListScrolls() {
        // Nine new users each post a chapter-202 score straight to the API, so the leaderboard has
        // rows beyond the top three.
        for (int i = 0; i < 9; i++) {
            String token = register("555010047" + i, "U");
            post(token, "submit-score", "std_id", "2", "subject_id", "21", "chapter_id", "202", "total_mcq", "6", "mcq_data", "[]", "exam_type", "C");
        }
        loginAs("5550100470");
        Fragment chapter = openChapter(202, "Acids, Bases and Salts");
        click(chapter.requireView(), R.id.txtLeaderboard);
        RecyclerView rows = view(fragment(chapter.requireActivity(), "LeaderBoardFragment"), R.id.rvLeaderBoard);
        idleUntil(() -> rows.getAdapter().getItemCount() >= 9);
        // Rows from index 3 on are checked one by one: each is scrolled to, and since hidden
        // Robolectric windows do not lay out on their own, the list is measured and laid out by
        // hand before the row's visibility and height are read.
        for (int i = 3; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertTrue("row " + i, row.getVisibility() == View.VISIBLE && row.getHeight() > 0);
        }
    }

    static void recreate(ActivityController<MainActivity> host) {
        // Recreates the activity and runs the queued work so the restored fragments exist before
        // they are looked up.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The right option shows the tick, a different chosen one the cross, the others nothing (0: none). */
    static void assertMarks(Fragment sheet, int right, int chosen) {
        for (int i = 1; i <= MARKS.length; i++) {
            ImageView mark = view(sheet, MARKS[i - 1]);
            // The right option wins over the chosen one, so a right answer shows only the tick;
            // with right and chosen both 0 every mark must be hidden.
            int expected = i == right ? R.drawable.correct_ans : i == chosen ? R.drawable.incorrect : 0;
            assertEquals("option " + i, expected == 0 ? View.INVISIBLE : View.VISIBLE, mark.getVisibility());
            if (expected != 0) {
                // Checks which drawable resource the mark was created from, not only that it is
                // visible.
                assertEquals("option " + i, expected, shadowOf(mark.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Plays the chapter's quiz as the pattern says and returns the result screen. */
    static Fragment play(Fragment chapter, long chapterId, String pattern) throws Exception {
        click(chapter.requireView(), R.id.btnQuiz);
        answer(fragment(chapter.requireActivity(), "QuestionFragment"), chapterId, pattern);
        return fragment(chapter.requireActivity(), "QuizResultFragment");
    }

    /** Per question: R picks the right option, W a wrong one, anything else skips; then Next (last: Finish). */
    static void answer(Fragment quiz, long quizId, String pattern) throws Exception {
        // Pattern index i is question i in the server's order, matching the list returned here.
        List<Integer> right = rightAnswers(quizId);
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == 'R' || c == 'W') {
                // A wrong pick is the option after the right one, wrapping 4 to 1, so it is never
                // the right one; subtracting 1 turns the option number into an array index.
                click(quiz.requireView(), OPTIONS[(c == 'R' ? right.get(i) : right.get(i) % OPTIONS.length + 1) - 1]);
            }
            // Tapped after every question, skipped ones included; on the last question Next acts
            // as Finish.
            click(quiz.requireView(), R.id.linearNextQue);
        }
    }

    /** A new home screen, then the course's first chapter. */
    static Fragment openChapter(int courseRow) {
        // A new home screen so the course list reflects what the server holds now.
        MainActivity main = start(MainActivity.class);
        tapRow(view(fragment(main, "DashboardFragment"), R.id.rvExamList), courseRow);
        tapRow(view(fragment(main, "ExamSubjectFragment"), R.id.rvSubject), 0);
        return fragment(main, "ChapterDetailFragment");
    }

    /** A chapter that the home screen keeps locked, opened over a new home screen. */
    static Fragment openChapter(long id, String name) {
        MainActivity main = start(MainActivity.class);
        // The home has loaded, and its ad is closed
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HomeAdFragment") != null);
        main.getSupportFragmentManager().popBackStack();
        // The chapter is built from just its id and name and opened directly, bypassing the lock
        // on the home screen.
        ChapterModel model = new ChapterModel();
        model.setChapterId(id);
        model.setChapterName(name);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frame_main, new ChapterDetailFragment(model), "ChapterDetailFragment").commit();
        return fragment(main, "ChapterDetailFragment");
    }

    static void tapRow(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rowText(RecyclerView list, int position, int id) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(rowText(list, i, id));
        }
        return out;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /** The right options (1-4) of the chapter's questions (or a course's: id 1000 × std_id), in the server's order. */
    static List<Integer> rightAnswers(long id) throws Exception {
        // Reads the stub backend's data file, relative to the directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        List<Integer> out = new ArrayList<>();
        for (JsonElement q : data.getAsJsonArray("questions")) {
            JsonObject o = q.getAsJsonObject();
            // Ids of 1000 and above select a whole course, e.g. 2000 gives std_id 2; smaller ids
            // select one chapter.
            if (id >= 1000 ? o.get("std_id").getAsLong() == id / 1000 : o.get("chapter_id").getAsLong() == id) {
                out.add(o.get("right_answer").getAsInt());
            }
        }
        return out;
    }
}
