// Plain stand-in for Google sign-in, which reaches a service that can't be had here. The sign-in
// Intent names no screen: the host hands the result back through onActivityResult (see
// GoogleSignIn for the extras it reads).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }

    /** Nothing is kept signed in here, so signing out only completes. */
    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
