// Plain stand-in for Google sign-in, which reaches a service that can't be had here: the account
// a sign-in result carries.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
