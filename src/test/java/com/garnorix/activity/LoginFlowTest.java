package com.garnorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnorix.AppTestBase;

import org.junit.Test;

import java.time.Duration;

public class LoginFlowTest extends AppTestBase {

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class, next(splash).getClass());
    }

    @Test
    public void studentLogsInToMainActivity() {
        MainActivity main = loginAs("5550100001");
        assertTrue(texts(main.getWindow().getDecorView()), main.getSupportFragmentManager().findFragmentByTag("DashboardFragment") != null);
    }
}
