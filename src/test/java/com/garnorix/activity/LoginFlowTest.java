/*
 * Checks the login path end to end, on the real screens against the backend. It covers splash
 * routing for logged-out users and for both kinds of logged-in user, input checks that stop a
 * request, sign-up for an unknown number, wrong and resent codes, an OTP screen that is rebuilt,
 * logout on an unauthorized answer, error reporting when a request fails, and blocking of screen
 * capture. 5550100001 to 5550100003 must exist in the backend's data, 5550100801 and 5550100802
 * are registered by the tests, and 5550109999 must be unknown.
 */
package com.garnorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garnorix.AppTestBase;
import com.garnorix.R;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;
import com.garnorix.helper.WebApiHelper;
import com.loopj.android.http.RequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginFlowTest extends AppTestBase {

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        SplashActivity splash = start(SplashActivity.class);
        // Two seconds of simulated time let the splash delay pass before the test checks that
        // splash has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // A fresh sandbox has no stored login, so splash routes to LoginActivity.
        assertEquals(LoginActivity.class, next(splash).getClass());
    }

    @Test
    public void studentLogsInToHomeAndSplashReturnsThere() {
        MainActivity main = loginAs("5550100001");
        Fragment home = fragment(main, "DashboardFragment");
        // The dashboard must show the name that the backend stores for this number.
        assertTrue(texts(home.requireView()).contains("Asha Patel"));

        // A second splash in the same test sees the login saved by loginAs and goes straight to
        // MainActivity.
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, next(splash).getClass());
    }

    @Test
    public void classUserLogsInToClassesAndSplashReturnsThere() {
        // This number's user type leads to ClassesActivity; the generic return of loginAs would
        // fail with ClassCastException if another activity opened.
        ClassesActivity classes = loginAs("5550100002");
        fragment(classes, "ClassesDashboardFragment");

        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ClassesActivity.class, next(splash).getClass());
    }

    @Test
    public void emptyOrShortNumberIsRefusedWithoutRequest() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        // With the field empty, the first message must appear.
        click(root, R.id.btnSendOTP);
        assertTrue(texts(root).contains(login.getString(R.string.enter_your_mobile_no)));

        // Five digits are too few; the second message is checked after a second of looper time.
        type(root, R.id.edt_phone, "55501");
        click(root, R.id.btnSendOTP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(root).contains(login.getString(R.string.plz_enter_proper_number)));
        assertNull(login.getSupportFragmentManager().findFragmentByTag("VerifyOTPFragment"));
        // An empty stored token shows that no login answer was saved.
        assertTrue(SecurePreferences.getStringPreference(login, AppConstant.API_TOKEN).isEmpty());
    }

    @Test
    public void unknownNumberOpensSignUpWithTheNumber() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_phone, "5550109999");
        click(root, R.id.btnSendOTP);
        // An unknown number opens sign-up instead of the OTP screen and carries the typed number
        // into the sign-up field.
        Fragment signUp = fragment(login, "SignUpFragment");
        assertEquals("5550109999", ((EditText) view(signUp, R.id.edt_phone)).getText().toString());
    }

    @Test
    public void wrongCodeStaysAndResentCodeEntersAndNoTimerOutlivesTheScreen() {
        // The controller is kept so the activity can later be paused, stopped and destroyed by
        // hand.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_phone, "5550100003");
        click(root, R.id.btnSendOTP);
        Fragment otp = fragment(login, "VerifyOTPFragment");
        String first = backend.lastOtp("5550100003");
        // Picks a code that surely differs: 1111, or 2222 when the real code is 1111.
        String wrong = first.equals("1111") ? "2222" : "1111";
        enter(otp, wrong);
        click(otp.requireView(), R.id.btnVerify);
        // The mismatch is reported in a dialog fragment tagged ToastDialogFrag, not in a system
        // toast.
        Fragment toast = fragment(login, "ToastDialogFrag");
        assertTrue(texts(toast.requireView()).contains(login.getString(R.string.otp_not_math)));
        // No started activity shows that the wrong code did not log in.
        assertNull(shadowOf(login).getNextStartedActivity());

        click(otp.requireView(), R.id.tvResendOtp);
        // A changed OTP preference shows that the resend answer arrived; if the backend sent the
        // same code again, this wait would time out.
        idleUntil(() -> !SecurePreferences.getStringPreference(login, AppConstant.OTP).equals(first));
        String resent = backend.lastOtp("5550100003");
        assertNotEquals(first, resent);
        enter(otp, resent);
        click(otp.requireView(), R.id.btnVerify);
        assertEquals(MainActivity.class, next(login).getClass());
        // Android destroys the finished login; no OTP timer may tick on without a context.
        controller.pause().stop().destroy();
        // Two seconds of looper time after destroy run any pending timer callbacks, and one that
        // touched the destroyed context would throw here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void rebuiltOtpScreenStillTakesTheCodeSentToTheNumber() {
        register("5550100802", "U");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        type(root, R.id.edt_phone, "5550100802");
        click(root, R.id.btnSendOTP);
        fragment(controller.get(), "VerifyOTPFragment");
        // A rotation rebuilds the screen through its no-argument constructor.
        controller.recreate();
        // Lets the recreated activity reattach its fragments before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = controller.get();
        Fragment otp = fragment(login, "VerifyOTPFragment");
        // The rebuilt fragment must accept the code the backend holds for the number, so whatever
        // it needs to verify must survive recreation.
        enter(otp, backend.lastOtp("5550100802"));
        click(otp.requireView(), R.id.btnVerify);
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void unauthorizedAnswerLogsOutToLogin() {
        MainActivity main = loginAs("5550100001");
        // Replaces the stored token with one the backend refuses, so the next call is answered as
        // unauthorized.
        SecurePreferences.savePreferences(main, AppConstant.API_TOKEN, "ended-token");
        WebApiHelper.callGetApi(main, AppConstant.GET_PROFILE_API, false, response -> {
        });
        // Cleared after the call is queued but before its answer is handled, so any toast seen
        // afterwards comes from that answer.
        ShadowToast.reset();
        // MainActivity finishing is the sign that logout happened.
        idleUntil(main::isFinishing);
        assertNull("no toast for Unauthorized", ShadowToast.getLatestToast());
        assertFalse(SecurePreferences.getBooleanPreference(main, AppConstant.IS_LOGIN));
        // Logout starts the splash, which routes to login because the stored login flag is now
        // false.
        SplashActivity splash = next(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class, next(splash).getClass());
    }

    @Test
    public void failedRequestShowsTheErrorAndTheServersAnswer() {
        MainActivity main = loginAs("5550100001");
        ShadowToast.reset();
        // An unknown API path draws an error answer; the callback throws, so being called on
        // failure fails the test.
        WebApiHelper.callPostApi(main, "no-such-api", new RequestParams(), false, response -> {
            throw new AssertionError("called on failure");
        });
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast carries the status text, while the alert dialog shows the text from the
        // server's answer; the two are checked separately.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not found"));
        // A failure that is not unauthorized leaves the user logged in.
        assertTrue(SecurePreferences.getBooleanPreference(main, AppConstant.IS_LOGIN));
    }

    @Test
    public void screenCaptureIsBlockedButForTheListedNumbers() {
        ClassesActivity listed = loginAs("5550100002");
        // Masking with FLAG_SECURE isolates that one bit: 0 means capture is allowed for the
        // listed number, and the flag's own value means it is blocked.
        assertEquals(0, listed.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // A newly registered user of type C is not among the listed numbers, so its window must
        // get the flag.
        register("5550100801", "C");
        ClassesActivity other = loginAs("5550100801");
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, other.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Fills the four OTP boxes with one digit each; the code needs at least four characters.
     */
    private static void enter(Fragment otp, String code) {
        View root = otp.requireView();
        type(root, R.id.edt1, code.substring(0, 1));
        type(root, R.id.edt2, code.substring(1, 2));
        type(root, R.id.edt3, code.substring(2, 3));
        type(root, R.id.edt4, code.substring(3, 4));
    }
}
