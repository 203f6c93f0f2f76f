/*
 * Tests the book detail screen: a home user opens a book from the dashboard's book list, sees the
 * server's details and opens its PDF in a WebView. A second test recreates the activity and checks
 * that the screen restores the same book.
 */
package com.garnorix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garnorix.R;
import com.garnorix.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BookTest extends HomeTestBase {

    @Test
    public void bookShowsItsDetailsAndOpensItsPdf() {
        MainActivity main = loginAs("5550100001");
        tapRow(view(fragment(main, "DashboardFragment"), R.id.rvBooks), "Mathematics Workbook 10");
        Fragment book = fragment(main, "BookDetailFragment");
        String shown = texts(book.requireView());
        // "(240" checks only the start of the page-count text that follows the title.
        for (String text : new String[]{"Mathematics Workbook 10\n(240", "R. Mehta", "Sarthi Publications", "01-06-2023", "English",
                "Worked examples and practice sets for every chapter.", "299", "350"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        click(book.requireView(), R.id.linearPdf);
        WebView web = view(fragment(main, "WebViewFragment"), R.id.webView);
        // The PDF address is built from the backend's uploads path, and the WebView shadow reports
        // the last URL it loaded.
        assertEquals(backend.url() + "uploads/book_maths_sample.pdf", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bookDetailKeepsItsBookWhenTheActivityIsRecreated() {
        loginAs("5550100001");
        // A separate controller is built after login so that this activity can be recreated.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        tapRow(view(fragment(host.get(), "DashboardFragment"), R.id.rvBooks), "Mathematics Workbook 10");
        // Fetching the fragment makes sure the detail screen is open before recreation.
        fragment(host.get(), "BookDetailFragment");
        host.recreate();
        // Idling lets the restored fragment reload its book before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(fragment(host.get(), "BookDetailFragment").requireView()).contains("R. Mehta"));
    }
}
