/*
 * Robolectric tests that drive ClassesActivity through its course dashboard, chapter leaderboard,
 * referred-user list, profile and profile editing, information pages, logout, sharing and
 * settings, all against the test backend. Each test seeds server data with register and post, logs
 * in with loginAs, then finds fragments by tag and views by id. Server answers arrive
 * asynchronously, so every check on loaded data waits inside idleUntil. rows and row read only the
 * RecyclerView children that are attached and shown, and openProfile waits until the profile has
 * loaded before returning it. Several tests recreate the activity through an ActivityController to
 * check what fragments and dialogs restore.
 */
package com.garnorix.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.activity.ClassesActivity;
import com.garnorix.activity.LoginActivity;
import com.garnorix.fragment.profile.CmsFragment;
import com.garnorix.fragment.profile.SettingsFragment;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

public class ClassesTest extends AppTestBase {

    /** The texts of the list's shown rows. */
    private static List<String> rows(RecyclerView list, int id) {
        // getChildCount counts only the row views that are currently attached, not the adapter's
        // items, so rows scrolled off screen are not in the result.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // isShown skips rows that are attached but hidden, for example inside a collapsed
            // chapter list, so the returned positions count shown rows only.
            if (list.getChildAt(i).isShown()) {
                // Every shown row must hold a TextView with this id, otherwise the cast or the
                // lookup throws.
                out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    private static View row(RecyclerView list, int id, String text) {
        // Waits until the text appears among the shown rows, because the list is filled from a
        // server answer after the screen opens.
        idleUntil(() -> rows(list, id).contains(text));
        // The row is picked by the text's position in the shown-row list, which is then passed to
        // getChildAt.
        return list.getChildAt(rows(list, id).indexOf(text));
    }

    private static Fragment openProfile(ClassesActivity classes) {
        // The profile tab is reached through the decor view because ClassesActivity itself holds
        // the linearProfile view.
        click(classes.getWindow().getDecorView(), R.id.linearProfile);
        Fragment profile = fragment(classes, "ProfileClassesFragment");
        // A non-empty user name marks that the profile answer has arrived, so callers can read the
        // other profile texts right away.
        idleUntil(() -> ((TextView) view(profile, R.id.txtUserName)).length() > 0);
        return profile;
    }

    @Test
    public void coursesOpenTheirChaptersAndAChapterItsRankedLeaderboard() throws Exception {
        // Two users submit scores for the same chapter 102; only right_mcq differs (1 against 2),
        // which decides their order on the leaderboard.
        String low = register("5550100701", "U", "user_name", "Low Scorer");
        String high = register("5550100702", "U", "user_name", "High Scorer");
        post(low, "submit-score", "std_id", "1", "chapter_id", "102", "exam_type", "C", "right_mcq", "1",
                "mcq_data", "[{\"question_id\":23,\"userAnswer\":1},{\"question_id\":24,\"userAnswer\":2}]");
        post(high, "submit-score", "std_id", "1", "chapter_id", "102", "exam_type", "C", "right_mcq", "2",
                "mcq_data", "[{\"question_id\":23,\"userAnswer\":1},{\"question_id\":24,\"userAnswer\":1}]");
        ClassesActivity classes = loginAs("5550100002");
        RecyclerView courses = view(fragment(classes, "ClassesDashboardFragment"), R.id.rvExamList);
        View maths = row(courses, R.id.txtExamName, "Class 10 Mathematics");
        assertTrue(rows(courses, R.id.txtExamName).contains("Class 10 Science"));
        RecyclerView chapters = maths.findViewById(R.id.rvCourseChapter);
        // The chapter list is nested inside the course row and stays collapsed until that row is
        // clicked.
        assertFalse(chapters.isShown());
        maths.performClick();
        // Clicking a chapter opens its leaderboard, which is fetched below by its fragment tag.
        row(chapters, R.id.txtTopicName, "Polynomials").performClick();
        assertEquals("[Real Numbers, Polynomials, Coordinate Geometry]", rows(chapters, R.id.txtTopicName).toString());

        RecyclerView board = view(fragment(classes, "LeaderBoardClassesFragment"), R.id.rvLeaderBoard);
        // Waits for more than one name, since the board is filled asynchronously and both seeded
        // scorers must be listed before their order is compared.
        idleUntil(() -> rows(board, R.id.txtName).size() > 1);
        List<String> names = rows(board, R.id.txtName);
        // The higher scorer must be listed and must come before the lower one; the list of names
        // is the failure message.
        assertTrue(names.toString(), names.indexOf("High Scorer") >= 0 && names.indexOf("High Scorer") < names.indexOf("Low Scorer"));
    }

    @Test
    public void aLongLeaderboardShowsEveryRowWhenScrolledAndTheSameChapterWhenRecreated() {
        List<String> names = new ArrayList<>();
        // Registers twelve users, Ranker 10 to Ranker 21, whose phone numbers are "55501009"
        // followed by i, and each submits an empty score for chapter 103.
        for (int i = 10; i < 22; i++) {
            names.add("Ranker " + i);
            post(register("55501009" + i, "U", "user_name", "Ranker " + i), "submit-score",
                    "std_id", "1", "chapter_id", "103", "exam_type", "C", "mcq_data", "[]");
        }
        loginAs("5550100002");
        // A separate controller is built after login so that this activity can later be recreated.
        ActivityController<ClassesActivity> controller = Robolectric.buildActivity(ClassesActivity.class).setup();
        View maths = row(view(fragment(controller.get(), "ClassesDashboardFragment"), R.id.rvExamList), R.id.txtExamName, "Class 10 Mathematics");
        maths.performClick();
        row(maths.findViewById(R.id.rvCourseChapter), R.id.txtTopicName, "Coordinate Geometry").performClick();
        Fragment board = fragment(controller.get(), "LeaderBoardClassesFragment");
        RecyclerView list = view(board, R.id.rvLeaderBoard);
        // Waits for the fourth name, because only names from index 3 on (Ranker 13 to Ranker 21,
        // nine names) must appear in the scrolled list.
        idleUntil(() -> rows(list, R.id.txtName).contains(names.get(3)));
        // The LinkedHashSet keeps each name once, in the order it was first seen, so the failure
        // message stays readable.
        Set<String> seen = new LinkedHashSet<>(rows(list, R.id.txtName));
        // Scrolls 40 pixels at a time while more content lies below, idling the main looper after
        // each step so that newly bound rows are attached before they are read.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 40);
            shadowOf(Looper.getMainLooper()).idle();
            seen.addAll(rows(list, R.id.txtName));
        }
        assertTrue(seen.toString(), seen.containsAll(names.subList(3, names.size())));

        // The first winner's name is read before recreation and compared after it, which shows the
        // recreated board loaded the same chapter.
        String winner = ((TextView) view(board, R.id.txtWinnerOneName)).getText().toString();
        controller.recreate();
        Fragment again = fragment(controller.get(), "LeaderBoardClassesFragment");
        // Waits for either the winners area or the empty view, because either one means the
        // recreated board has finished loading.
        idleUntil(() -> view(again, R.id.linearWinnersArea).isShown() || view(again, R.id.linearNoData).isShown());
        assertEquals(winner, ((TextView) view(again, R.id.txtWinnerOneName)).getText().toString());
    }

    @Test
    public void anInformationPageAndAMessageShowTheSameWhenRecreated() {
        loginAs("5550100002");
        ActivityController<ClassesActivity> controller = Robolectric.buildActivity(ClassesActivity.class).setup();
        // commitNow attaches the page at once with its tag, so it is part of the saved state when
        // the activity is recreated.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_full, new CmsFragment("contact_us"), "CmsFragment").commitNow();
        // Type 1 gives the title "Error", as the assertions below check.
        AppConstant.showToast(1, "No internet connection", controller.get().getSupportFragmentManager());
        // Idling lets the toast dialog fragment be added before recreation, so it is part of the
        // restored state.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = fragment(controller.get(), "CmsFragment");
        // The header comes from a string resource and is checked at once, while the content comes
        // from the server and is checked last, once it arrives.
        assertEquals(controller.get().getString(R.string.contact_us), ((TextView) view(page, R.id.txtHeader)).getText().toString());
        Fragment toast = controller.get().getSupportFragmentManager().findFragmentByTag("ToastDialogFrag");
        assertEquals("Error", ((TextView) view(toast, R.id.txt_title)).getText().toString());
        assertEquals("No internet connection", ((TextView) view(toast, R.id.txt_dis)).getText().toString());
        idleUntil(() -> ((TextView) view(page, R.id.txtContent)).getText().toString().contains("support@example.com"));
    }

    @Test
    public void referredUsersAreThoseWithTheCodeAndSearchNarrowsThem() throws Exception {
        // The new user signs up with the referral code that belongs to the logged-in account, so
        // that account should list them.
        register("5550100711", "U", "user_name", "Neha Verma", "referral_code", "CLS10002");
        ClassesActivity classes = loginAs("5550100002");
        click(classes.getWindow().getDecorView(), R.id.linearReferUser);
        Fragment refer = fragment(classes, "ReferUserFragment");
        RecyclerView users = view(refer, R.id.rvUser);
        row(users, R.id.txt_user_name, "Neha Verma");
        List<String> names = rows(users, R.id.txt_user_name);
        // One seeded user who holds the code is listed and one who does not is left out.
        assertTrue(names.toString(), names.contains("Ravi Shah") && !names.contains("Asha Patel"));
        // Counts the backend's attempt records for user id 3 to get the played-quiz number that
        // the checked row must show.
        int played = 0;
        for (JsonObject a : backend.records("attempts")) {
            played += a.get("user_id").getAsLong() == 3 ? 1 : 0;
        }
        assertEquals(String.valueOf(played), ((TextView) row(users, R.id.txt_user_name, "Ravi Shah").findViewById(R.id.txtTotalPlayedQuiz)).getText());

        // The search text has a leading space and is lower case, and the assertion below shows
        // that it still narrows the list to one user.
        type(refer.requireView(), R.id.edt_search, " neh");
        idleUntil(() -> rows(users, R.id.txt_user_name).size() == 1);
        assertEquals("[Neha Verma]", rows(users, R.id.txt_user_name).toString());
        click(refer.requireView(), R.id.linearClearSearch);
        // Clearing the search must bring back as many rows as were shown before searching.
        idleUntil(() -> rows(users, R.id.txt_user_name).size() == names.size());
    }

    @Test
    public void profileShowsTheServersValuesAndASavedEditWithPhoto() throws Exception {
        // A "C" account with a name and a locality buys one book, so the profile should show 1
        // book purchased and 0 quiz attempts.
        String token = register("5550100721", "C", "user_name", "Star Classes", "locality", "Vadodara, India");
        post(token, "purchase-book", "book_id", "1");
        ClassesActivity classes = loginAs("5550100721");
        Fragment profile = openProfile(classes);
        String shown = texts(profile.requireView());
        // The expected string fixes both the texts and their order on the profile screen.
        assertTrue(shown, shown.contains("Star Classes\nVadodara, India\nEdit Profile\n1\nBooks purchased\n0\nQuiz attempts"));

        click(profile.requireView(), R.id.linearEditArea);
        View form = fragment(classes, "EditProfileFragment").requireView();
        // Waits until the form is filled from the server, so the edits typed below are made after
        // the loaded values arrive.
        idleUntil(() -> ((TextView) form.findViewById(R.id.edt_state)).length() > 0);
        type(form, R.id.edt_member_name, "Star Tutorials");
        type(form, R.id.edtAddress, "7, Alkapuri, Vadodara");
        click(form, R.id.img_user_profile);
        click(fragment(classes, "PickerBottomSheet").requireView(), R.id.linearGallery);
        // Choosing the gallery must start a GET_CONTENT request for a result; that request is
        // answered below.
        ShadowActivity.IntentForResult gallery = shadowOf(classes).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // Writes a 64 by 64 JPEG into memory and registers it as the picked URI's content, so the
        // app can read the photo through its content resolver.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        shadowOf(classes.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpg.toByteArray()));
        shadowOf(classes).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        click(form, R.id.btnSave);

        // The new name on the profile shows the save has finished, so the stored user can then be
        // read from the backend.
        idleUntil(() -> texts(profile.requireView()).contains("Star Tutorials"));
        JsonObject user = backend.user("5550100721");
        assertEquals("7, Alkapuri, Vadodara", user.get("user_address").getAsString());
        // The stored photo name must be served from the backend's uploads path, and reading one
        // byte shows the file is not empty.
        try (InputStream served = new URL(backend.url() + "uploads/" + user.get("user_profile").getAsString()).openStream()) {
            assertTrue(served.read() >= 0);
        }
    }

    @Test
    public void eachInformationPageShowsItsContent() {
        ClassesActivity classes = loginAs("5550100002");
        Fragment profile = openProfile(classes);
        // links and content are matched by index, so each link's page must contain the text at the
        // same index.
        int[] links = {R.id.txtAboutUs, R.id.txtContactUs, R.id.txtTandC, R.id.txtPrivacyPolicy};
        String[] content = {"learn with short videos", "support@example.com", "cannot be transferred", "only to run your account"};
        for (int i = 0; i < links.length; i++) {
            click(profile.requireView(), links[i]);
            Fragment page = fragment(classes, "CmsFragment");
            // Copied into a local because the lambda cannot use the changing loop counter.
            String expected = content[i];
            idleUntil(() -> ((TextView) view(page, R.id.txtContent)).getText().toString().contains(expected));
            // Going back closes the page, so the next loop's lookup finds the new page and not
            // this one.
            click(page.requireView(), R.id.linearBack);
        }
    }

    @Test
    public void logoutOpensLoginAndTheOldTokenIsRefused() throws Exception {
        ClassesActivity classes = loginAs("5550100002");
        // The token is read before logout so that it can still be used against the server
        // afterwards.
        String token = SecurePreferences.getStringPreference(classes, AppConstant.API_TOKEN);
        click(openProfile(classes).requireView(), R.id.txtLogout);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.txt_positive);
        assertEquals(LoginActivity.class, next(classes).getClass());
        idleUntil(() -> {
            try {
                // Calls get-profile with the old token until the server answers 401; checked
                // exceptions are rethrown as AssertionError because the lambda cannot throw them.
                return call(token, "get-profile").getResponseCode() == 401;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void shareSendsTheLogoThroughTheFileProvider() throws Exception {
        ClassesActivity classes = loginAs("5550100002");
        click(fragment(classes, "ClassesDashboardFragment").requireView(), R.id.relativeShare);
        // The same check runs twice, once for the dashboard's share and once for the refer-app
        // page, and each run takes the next started activity.
        assertSharedLogo(classes);
        click(openProfile(classes).requireView(), R.id.txtReferApp);
        Fragment refer = fragment(classes, "ReferAppFragment");
        assertEquals("CLS10002", ((TextView) view(refer, R.id.txt_referral_code)).getText().toString());
        click(refer.requireView(), R.id.txt_refer_now);
        assertSharedLogo(classes);
    }

    private static void assertSharedLogo(ClassesActivity classes) {
        // The outer started activity is a chooser; the share intent sits inside it as
        // EXTRA_INTENT.
        idleUntil(() -> shadowOf(classes).peekNextStartedActivity() != null);
        Intent share = shadowOf(classes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"CLS10002\""));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The first 38 characters are exactly the FileProvider's files prefix, so the logo must be
        // shared through that provider.
        assertEquals("content://com.garnorix.provider/files/", uri.toString().substring(0, 38));
        // The URI's last segment names a non-empty file in the app's files directory, so the logo
        // was copied there before sharing.
        assertTrue(new File(classes.getFilesDir(), uri.getLastPathSegment()).length() > 0);
    }

    @Test
    public void settingsSwitchStoresTheNotificationChoice() {
        // The settings page is hosted in LoginActivity, so this test needs no login.
        FragmentActivity host = start(LoginActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame_login, new SettingsFragment()).commitNow();
        CompoundButton toggle = host.findViewById(R.id.switchNotification);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(SecurePreferences.getBooleanPreference(host, "is_notification"));
        // A new fragment instance reads the stored choice, so its switch starting out checked
        // shows the value was saved.
        SettingsFragment again = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame_login, again).commitNow();
        assertTrue(((CompoundButton) view(again, R.id.switchNotification)).isChecked());
    }
}
