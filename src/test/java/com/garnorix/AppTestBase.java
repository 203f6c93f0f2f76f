/*
 * Shared harness for running the app. startBackend runs before each test; it grants location and,
 * the first time only, starts the backend and points the app's server, maps and thumbnail
 * properties at it. start and next build activities from a class or from the last started intent.
 * fragment and idleUntil pump the main looper until asynchronous answers arrive. type and click
 * act on views by id, and texts reads what is visible. call, post and register reach the backend
 * directly over HTTP to prepare users, while loginAs walks the real login and OTP screens.
 */
package com.garnorix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.garnorix.activity.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stub backend, started once per sandbox on a free port
 * of this machine; the app's server settings point at it before the app reads them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static and filled lazily, so later tests in the same class loader reuse one server and its
     * port.
     */
    protected static Backend backend;

    /** Location is granted: a permission screen never runs here, and Dexter would wait for it. */
    @Before
    public void startBackend() {
        // Granted before every test, because Robolectric resets application state between tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the first test sets the properties; later tests see them already in place.
        if (backend == null) {
            backend = Backend.start(0);
            // The maps and uploads suffixes, like "api/" in call, assume that url() ends with a
            // slash.
            System.setProperty("garnorix.server", backend.url());
            System.setProperty("garnorix.maps", backend.url() + "maps/api");
            System.setProperty("garnorix.thumbnails", backend.url() + "uploads/");
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive there), at most 10 s. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline of 10 s from entry, checked only after the condition fails, so the
        // last chance always gets one more idle.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Work already queued runs before the first check, so a condition that is already true
            // returns without any waiting.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances simulated time 50 ms to fire delayed posts such as timers, then sleeps 20
            // ms of real time so network threads can post answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapped as unchecked because idleUntil declares no exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup runs the lifecycle through resume and visible, so the decor view is ready for type
        // and click.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Sets up the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // Takes the next intent from the activity's queue of started intents, so each call returns
        // a different activity; a second call for one start fails the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // Unchecked cast: if the caller's T does not match the started class, a
            // ClassCastException comes at the caller's assignment, for example a MainActivity
            // variable when ClassesActivity opened.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        // Waits for both the tag and a created view, because transactions commit asynchronously
        // and requireView throws before the view exists.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    protected static <T extends View> T view(Fragment fragment, int id) {
        // findViewById returns null for an id not in the view; the generic return saves casts at
        // call sites.
        return fragment.requireView().findViewById(id);
    }

    /**
     * Throws ClassCastException if the id names something other than an EditText; setText fires
     * text watchers as typing would.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        // performClick runs listeners synchronously. Idling then runs what they posted, such as
        // fragment transactions, while network answers still need idleUntil.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text of the visible views under root, one per line. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // isShown requires the view and all its ancestors to be visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are added; buttons and edit fields are TextViews too, so labels and
        // typed input both appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Sends the form (key, value, ...) to the backend's API with the token (null for none). */
    protected static HttpURLConnection call(String token, String api, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // Reads the pairs two at a time; an odd count throws ArrayIndexOutOfBoundsException.
            // Values are URL-encoded and keys are not, so ("a","1","b","x y") gives a=1&b=x+y.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/" + api).openConnection();
            // Enabling output makes HttpURLConnection send the body as a POST.
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            // Writing the body sends the request; the connection is returned unread so callers can
            // check the status or read the answer.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return c;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts the form to the backend's API with the token; the answer. */
    protected static JsonObject post(String token, String api, String... form) {
        // The \A delimiter makes next() return the whole stream as one token. getInputStream
        // throws for status 400 and above, which becomes an AssertionError here.
        try (InputStream in = call(token, api, form).getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user (form: more key, value pairs) of the type on the number; its token. */
    protected static String register(String mobile, String type, String... form) {
        // The three fixed pairs come first and copyOf pads the array with nulls for the extras
        // that arraycopy then fills. register("5550100802","U") posts user_mobile=915550100802,
        // register_type=U and user_name=Test 5550100802; only here is 91 prefixed, and loginAs
        // types the bare number.
        String[] all = Arrays.copyOf(new String[]{"user_mobile", "91" + mobile, "register_type", type, "user_name", "Test " + mobile}, 6 + form.length);
        System.arraycopy(form, 0, all, 6, form.length);
        JsonObject answer = post(null, "register", all);
        // The whole answer is the assertion message, so a refused registration shows the server's
        // reason.
        assertNotNull(answer.toString(), answer.get("token"));
        return answer.get("token").getAsString();
    }

    /** Logs in through the login and OTP screens and returns the home activity that opens. */
    protected static <T extends Activity> T loginAs(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edt_phone, mobile);
        click(root, R.id.btnSendOTP);
        // Waits until the OTP fragment has a view, which happens only after the send request is
        // answered.
        Fragment otp = fragment(login, "VerifyOTPFragment");
        // Read only after the fragment appears, once the send request has reached the backend.
        String code = backend.lastOtp(mobile);
        View otpRoot = otp.requireView();
        // One digit per box; a code shorter than four characters throws
        // StringIndexOutOfBoundsException.
        type(otpRoot, R.id.edt1, code.substring(0, 1));
        type(otpRoot, R.id.edt2, code.substring(1, 2));
        type(otpRoot, R.id.edt3, code.substring(2, 3));
        type(otpRoot, R.id.edt4, code.substring(3, 4));
        click(otpRoot, R.id.btnVerify);
        // The caller's assignment decides T; a user whose type opens a different activity fails
        // there with ClassCastException.
        return next(login);
    }
}
