/*
 * Tests the home screen against the backend: courses, books, slider and recent chapters, the home
 * ad shown only once, the update dialog for newer server versions, the notification list and the
 * share text. The version tests change the backend's app version and put it back in a finally
 * block.
 */
package com.garnorix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.fragment.dahsboard.DashboardFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends HomeTestBase {

    @Test
    public void homeShowsTheServersCoursesBooksSliderAndRecentChaptersAndTheAdOnlyOnce() throws Exception {
        MainActivity main = loginAs("5550100001");
        // Waits for the ad, which opens over the home after login, then closes it.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HomeAdFragment") != null);
        main.getSupportFragmentManager().popBackStack();
        // Finishing chapter 102 on the server should make it appear among the recent chapters
        // after the reload.
        post(SecurePreferences.getStringPreference(main, AppConstant.API_TOKEN), "save-activity", "chapter_id", "102");

        DashboardFragment home = fragment(main, "DashboardFragment");
        // The home reloads in the same activity, as after a package purchase.
        Method reload = DashboardFragment.class.getDeclaredMethod("callGetHomeDataApi", boolean.class);
        // callGetHomeDataApi is private, so it is called by reflection with false to reload the
        // home in place.
        reload.setAccessible(true);
        reload.invoke(home, false);
        // Waits for the recent chapter because the reload answers asynchronously; the other lists
        // are read after it.
        idleUntil(() -> texts(view(home, R.id.rvRecentVisited)).contains("Polynomials"));
        String courses = texts(view(home, R.id.rvExamList));
        assertTrue(courses, courses.contains("Class 10 Mathematics") && courses.contains("Class 10 Science"));
        String books = texts(view(home, R.id.rvBooks));
        assertTrue(books, books.contains("Mathematics Workbook 10") && books.contains("Science Practice Papers"));
        assertTrue(texts(view(home, R.id.rvRecentVisited)).contains("Polynomials"));
        // The slider must hold exactly one child.
        assertEquals(1, ((ViewGroup) view(home, R.id.slider)).getChildCount());
        // The reload must not open the ad again.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("HomeAdFragment"));
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogInsteadOfTheAd() {
        // The server reports a newer version than the app's, so the update dialog must open in
        // place of the ad.
        backend.appVersion("2.6");
        // The finally block puts the version back to 2.5 even when an assertion fails.
        try {
            MainActivity main = loginAs("5550100001");
            // Waits for a showing dialog that holds the version view, so that other dialogs are
            // not taken for the update dialog.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.txtVersionCode) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("V2.6", ((TextView) dialog.findViewById(R.id.txtVersionCode)).getText().toString());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("HomeAdFragment"));
            dialog.findViewById(R.id.btnUpdate).performClick();
            // Pressing update finishes the activity.
            assertTrue(main.isFinishing());
        } finally {
            backend.appVersion("2.5");
        }
    }

    @Test
    public void twoDigitMinorVersionCountsAsNewer() {
        // Minor versions are compared as numbers: 10 is greater than 5, so 2.10 is newer than 2.5,
        // although 2.10 is smaller as a decimal.
        backend.appVersion("2.10");
        try {
            loginAs("5550100001");
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.txtVersionCode) != null);
            assertEquals("V2.10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtVersionCode)).getText().toString());
        } finally {
            backend.appVersion("2.5");
        }
    }

    @Test
    public void bellListsTheServersNotifications() {
        MainActivity main = loginAs("5550100001");
        Fragment home = fragment(main, "DashboardFragment");
        click(home.requireView(), R.id.linearNotification);
        Fragment list = fragment(main, "NotificationFragment");
        // Waits for one notification title because the list is filled from the server; the other
        // texts are checked after it.
        idleUntil(() -> texts(list.requireView()).contains("Welcome"));
        String shown = texts(list.requireView());
        assertTrue(shown, shown.contains("New paper added") && shown.contains("Start with the first chapter: it is free."));
    }

    @Test
    public void shareSendsTheAppsStoreLink() {
        MainActivity main = loginAs("5550100001");
        click(fragment(main, "DashboardFragment").requireView(), R.id.relativeShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The started activity is a chooser; the send intent sits inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with the store-details query for this app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.garnorix"));
    }
}
