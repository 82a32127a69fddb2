// Plain stand-in for Google sign-in, which reaches a service that can't be had here. A sign-in
// result is read from the extras of the Intent handed back to onActivityResult: "email" (the
// account's e-mail); without it the result is a failed sign-in (ApiException).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final String EXTRA_EMAIL = "email";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            return new Task<>(null, new ApiException("the sign-in result holds no account"));
        }
        return new Task<>(new GoogleSignInAccount(email), null);
    }
}
