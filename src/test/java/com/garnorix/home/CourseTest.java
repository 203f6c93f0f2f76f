/*
 * Tests which screen each chapter or paper row opens, depending on whether the user bought the
 * course and which chapters they finished. openCourse opens the course from the home, and open
 * taps a row, reports the tag of any screen pushed onto the back stack and pops it again, so that
 * the same list can be tapped again.
 */
package com.garnorix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.R;
import com.garnorix.activity.MainActivity;

import org.junit.Test;

public class CourseTest extends HomeTestBase {

    /** Opens the course from the home and returns its chapter list once the server's answer fills it. */
    private static RecyclerView openCourse(MainActivity main, String course) {
        tapRow(view(fragment(main, "DashboardFragment"), R.id.rvExamList), course);
        RecyclerView list = view(fragment(main, "ExamSubjectFragment"), R.id.rvSubject);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the row and returns the tag of the screen it opened (null for none), closing that screen. */
    private static String open(MainActivity main, RecyclerView list, String row) {
        FragmentManager fm = main.getSupportFragmentManager();
        // A tap that opens nothing leaves the back stack size unchanged, which is returned as
        // null.
        int before = fm.getBackStackEntryCount();
        tapRow(list, row);
        if (fm.getBackStackEntryCount() == before) {
            return null;
        }
        // The fragment just added is the last one in the manager's list.
        Fragment top = fm.getFragments().get(fm.getFragments().size() - 1);
        // Popped at once, so the chapter list is back on top before the next tap.
        fm.popBackStackImmediate();
        return top.getTag();
    }

    @Test
    public void unpaidCourseOpensTheFirstChapterAndSellsTheRest() {
        // A new "U" user without a purchase gets the first chapter free; the second chapter and
        // the papers lead to the purchase screen.
        register("5550100451", "U");
        MainActivity main = loginAs("5550100451");
        RecyclerView chapters = openCourse(main, "Class 10 Mathematics");
        assertEquals("ChapterDetailFragment", open(main, chapters, "Real Numbers"));
        assertEquals("PurchaseFragment", open(main, chapters, "Polynomials"));
        // linearPaper switches the same list to the sample papers.
        click(fragment(main, "ExamSubjectFragment").requireView(), R.id.linearPaper);
        assertEquals("PurchaseFragment", open(main, chapters, "Sample Paper 1"));
    }

    @Test
    public void paidCourseOpensChaptersInOrderAndPapersAfterAllChapters() {
        String token = register("5550100452", "U");
        // After buying package 1 and finishing chapter 101, the next chapter opens but the one
        // after it does not.
        post(token, "purchase-package", "package_id", "1", "total_price", "499");
        post(token, "save-activity", "chapter_id", "101");
        MainActivity main = loginAs("5550100452");
        RecyclerView chapters = openCourse(main, "Class 10 Mathematics");
        assertEquals("ChapterDetailFragment", open(main, chapters, "Polynomials"));
        assertNull(open(main, chapters, "Coordinate Geometry"));
        click(fragment(main, "ExamSubjectFragment").requireView(), R.id.linearPaper);
        // Papers stay locked while any chapter is unfinished.
        assertNull(open(main, chapters, "Sample Paper 1"));

        post(token, "save-activity", "chapter_id", "102");
        post(token, "save-activity", "chapter_id", "103");
        // Closes the course screen so that reopening it fetches the new progress from the server.
        main.getSupportFragmentManager().popBackStackImmediate();
        chapters = openCourse(main, "Class 10 Mathematics");
        click(fragment(main, "ExamSubjectFragment").requireView(), R.id.linearPaper);
        assertEquals("ChapterDetailFragment", open(main, chapters, "Sample Paper 1"));
    }
}
