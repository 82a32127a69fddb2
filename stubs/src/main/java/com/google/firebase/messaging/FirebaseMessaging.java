// Plain stand-in for Firebase Cloud Messaging, which reaches a service that can't be had here.
// The push token is made on the device, the same each time for the same device build.
package com.google.firebase.messaging;

import android.os.Build;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        String token = UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes(StandardCharsets.UTF_8)).toString();
        return new Task<>(token, null);
    }
}
