// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging (served, but it only
// talks to the Play services app and Google's servers, which these machines lack): the instance, the device
// token as a task, token deletion and auto-init. The token is made on this device (random, kept for the
// process) instead of by the Firebase backend.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final SecureRandom random = new SecureRandom();
    private String token;

    FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The current token; a new one is made when there is none (first use or after deleteToken). */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(currentToken());
        return source.getTask();
    }

    /** Drops the token, so that this device gets a different one next time. */
    public Task<Void> deleteToken() {
        synchronized (this) {
            token = null;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** With auto-init on, a token is made at once if the device has none. */
    public void setAutoInitEnabled(boolean enable) {
        if (enable) {
            currentToken();
        }
    }

    private synchronized String currentToken() {
        if (token == null) {
            token = randomPart(16) + ":APA91b" + randomPart(100);
        }
        return token;
    }

    private String randomPart(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
