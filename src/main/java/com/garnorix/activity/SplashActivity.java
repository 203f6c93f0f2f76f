/*
 * Waits one second on the main thread, then picks the next screen from the stored login flag and
 * user type and finishes itself so Back does not return to the splash.
 */
package com.garnorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garnorix.R;
import com.garnorix.helper.AppConstant;
import com.garnorix.helper.SecurePreferences;

/**
 * The launcher: shows the logo for a moment, then opens the login screen, or the user's home when
 * logged in (ClassesActivity for a class user "C", MainActivity for the others).
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The delayed runnable is not cancelled, so it still runs one second later even if the
        // user has left the splash.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Class<?> next;
                if (!SecurePreferences.getBooleanPreference(SplashActivity.this, AppConstant.IS_LOGIN)) {
                    next = LoginActivity.class;
                } else if (SecurePreferences.getStringPreference(SplashActivity.this, "user_type").equalsIgnoreCase("C")) {
                    next = ClassesActivity.class;
                } else {
                    next = MainActivity.class;
                }
                startActivity(new Intent(SplashActivity.this, next));
                // finish removes the splash from the task's back stack.
                finish();
            }
        }, 1000);
    }
}
