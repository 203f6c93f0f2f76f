/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (a push service that can't be had
 * here): no push service runs, so there is no registration token and getToken() fails with an
 * exception saying so.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("No push service runs here: Firebase Cloud Messaging can't be reached, so there is no token"));
    }
}
