/*
 * Drives the real app screen by screen and asserts nothing. Starting from the launcher intent, it
 * builds each activity that the last one started, lets the main looper settle, and snapshots it
 * with show; the loop ends when an activity starts nothing further. It relies on the base class's
 * startBackend having set backend. The login branch uses the phone property once and reads the
 * code that the backend recorded for that number.
 */
package com.garnorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnorix.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test (the test command leaves it out): runs the app in its host, Robolectric,
 * against the stub backend. It opens the launcher entry of the manifest, follows each activity the
 * app starts, writes a PNG of each screen under target/start/ and prints its visible texts. With
 * -Dphone=NUMBER it logs in with that number on the login screen, using the code the backend sent.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class AppStart extends AppTestBase {

    /**
     * Counter for file names, incremented before each write, so snapshots sort in visit order
     * starting at 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        System.out.println("Stub backend at " + backend.url());
        // Null when the package has no launcher activity, and then the loop never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garnorix");
        // The empty default means the login screen is only shown, not filled in.
        String phone = System.getProperty("phone", "");
        while (intent != null) {
            // The intent's component picks the class; setup runs the lifecycle through resume and
            // makes the window visible.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            show(activity);
            if (activity instanceof LoginActivity && !phone.isEmpty()) {
                View root = activity.getWindow().getDecorView();
                type(root, R.id.edt_phone, phone);
                click(root, R.id.btnSendOTP);
                settle();
                Fragment otp = ((LoginActivity) activity).getSupportFragmentManager().findFragmentByTag("VerifyOTPFragment");
                // If no OTP fragment appeared, the current screen is saved and the run ends.
                if (otp == null) {
                    show(activity);
                    return;
                }
                // Reads the code straight from the backend; the four substring calls below need at
                // least four characters.
                String code = backend.lastOtp(phone);
                System.out.println("Code the server sent to " + phone + ": " + code);
                View otpRoot = otp.requireView();
                type(otpRoot, R.id.edt1, code.substring(0, 1));
                type(otpRoot, R.id.edt2, code.substring(1, 2));
                type(otpRoot, R.id.edt3, code.substring(2, 3));
                type(otpRoot, R.id.edt4, code.substring(3, 4));
                show(activity);
                click(otpRoot, R.id.btnVerify);
                // Cleared so a later return to the login screen is only photographed, not logged
                // in again.
                phone = "";
            }
            // Null once the current activity started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets timers and server answers arrive for up to three seconds. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms looper time plus 30 ms real sleep give 3 s of simulated time and
        // about 0.9 s of wall time, so network threads can post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1, because createBitmap throws on a zero size,
        // which a decor without layout would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A white fill means transparent areas come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // For example, the third shot, taken of LoginActivity, becomes 03-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")");
        System.out.print(texts(decor));
    }
}
