package com.garnorix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class QuizFlowTest extends AppTestBase {

    @Test
    public void chapterQuizSubmitsShowsResultAndAnswerSheet() throws Exception {
        MainActivity main = loginAs("5550100001");
        int before = backend.records("attempts").size();
        Fragment chapter = openFirstChapter(main);
        click(chapter.requireView(), R.id.btnQuiz);
        Fragment quiz = fragment(main, "QuestionFragment");
        List<Integer> right = rightAnswers(101);
        assertEquals("1/20", text(quiz, R.id.txtCurrentAndTotalQue));
        // 12 right, 5 wrong, 3 skipped: 85% answered
        for (int i = 0; i < 20; i++) {
            if (i < 17) {
                click(quiz.requireView(), OPTIONS[(i < 12 ? right.get(i) : right.get(i) % 4 + 1) - 1]);
            }
            click(quiz.requireView(), R.id.linearNextQue);
        }
        Fragment result = fragment(main, "QuizResultFragment");
        List<JsonObject> attempts = backend.records("attempts");
        assertEquals(before + 1, attempts.size());
        JsonObject attempt = attempts.get(attempts.size() - 1);
        assertEquals(30.0, attempt.get("obtain_mark").getAsDouble(), 0);
        assertEquals("12 5 3 20 30.00 / 50", text(result, R.id.txt_total_right) + " " + text(result, R.id.txt_total_wrong) + " "
                + text(result, R.id.txt_total_skip) + " " + text(result, R.id.txt_total_num_questions) + " " + text(result, R.id.txt_obtained_mark));

        click(result.requireView(), R.id.txtViewAnswerSheet);
        Fragment sheet = fragment(main, "ViewQuizAnswerFragment");
        idleUntil(() -> "1/20".equals(text(sheet, R.id.txtCurrentAndTotalQue)));
        assertMarks(sheet, right.get(0), right.get(0));
        for (int i = 0; i < 12; i++) {
            click(sheet.requireView(), R.id.linearNextQue);
        }
        assertMarks(sheet, right.get(12), right.get(12) % 4 + 1);
    }

    static final int[] OPTIONS = {R.id.relativeAns1, R.id.relativeAns2, R.id.relativeAns3, R.id.relativeAns4};
    static final int[] MARKS = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4};

    /** The right option shows the tick, a different chosen one the cross, the others nothing. */
    static void assertMarks(Fragment sheet, int right, int chosen) {
        for (int i = 1; i <= 4; i++) {
            ImageView mark = view(sheet, MARKS[i - 1]);
            int expected = i == right ? R.drawable.correct_ans : i == chosen ? R.drawable.incorrect : 0;
            assertEquals("option " + i, expected == 0 ? View.INVISIBLE : View.VISIBLE, mark.getVisibility());
            if (expected != 0) {
                assertEquals("option " + i, expected, shadowOf(mark.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** From the home screen: the first course, then its first chapter. */
    static Fragment openFirstChapter(MainActivity main) {
        Fragment home = fragment(main, "DashboardFragment");
        tapRow(view(home, R.id.rvExamList), 0);
        Fragment course = fragment(main, "ExamSubjectFragment");
        tapRow(view(course, R.id.rvSubject), 0);
        return fragment(main, "ChapterDetailFragment");
    }

    static void tapRow(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /** The right options (1-4) of the chapter's questions, in the order the server sends them. */
    static List<Integer> rightAnswers(long chapterId) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        List<Integer> out = new ArrayList<>();
        for (JsonElement q : data.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("chapter_id").getAsLong() == chapterId) {
                out.add(q.getAsJsonObject().get("right_answer").getAsInt());
            }
        }
        return out;
    }
}
