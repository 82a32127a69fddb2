// Plain stand-in for Facebook login, which reaches a service that can't be had here. The login
// Intent names no screen: the host hands the result back through onActivityResult and its
// CallbackManager. RESULT_CANCELED is a cancelled login; otherwise the extras are read: "error"
// (a failed login, with its message) or "user_id" (the signed-in user).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 0xFACE;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN")
            .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String error = data == null ? null : data.getStringExtra("error");
            String userId = data == null ? null : data.getStringExtra("user_id");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (error != null || userId == null) {
                callback.onError(new FacebookException(error != null ? error : "the login result holds no user"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(userId)));
            }
            return true;
        });
    }
}
