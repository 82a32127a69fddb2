/*
 * Handles every button of the sign-in screen with one listener class, choosing the action by the
 * id given at construction. Two ids open other screens, one starts Google sign-in through the
 * activity, one forwards the tap to the Facebook login button, and one validates the typed e-mail
 * and password before handing them to the activity-scoped LoginActivityViewmodel.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent;
import rs.laguna.edenbooks.ui.view.forgot_password.ForgotPasswordActivity;
import rs.laguna.edenbooks.ui.view.login.LoginActivity;
import rs.laguna.edenbooks.ui.view.register.RegisterActivity;
import rs.laguna.edenbooks.viewmodel.login.LoginActivityViewmodel;

/**
 * The sign-in screen's buttons: 0 register, 1 forgotten password, 2 e-mail login, 3 Google,
 * 4 Facebook.
 */
public class ButtonClickListener implements View.OnClickListener {
    private final int id;
    private final LoginActivity activity;

    public ButtonClickListener(int id, LoginActivity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An id outside 0 to 4 matches no case, so the tap does nothing.
        switch (id) {
            case 0:
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
            case 2:
                login();
                break;
            case 3:
                LoginActivity.activateGoogleSignIn(activity);
                break;
            case 4:
                // Performs a click on the layout's own Facebook button, so that button's listener
                // does the sign-in.
                activity.findViewById(R.id.facebook_login_button).performClick();
                break;
        }
    }

    private void login() {
        InputFieldComponent emailInput = activity.findViewById(R.id.login_email_input);
        InputFieldComponent passwordInput = activity.findViewById(R.id.login_password_input);
        // Only the e-mail is trimmed, so "  a@b " is sent as "a@b", while spaces typed in the
        // password stay part of it.
        String email = emailInput.getEdittextValue().trim();
        String password = passwordInput.getEdittextValue();
        // Only the first empty field gets an error: with both empty, the password field shows
        // nothing until the e-mail is filled in.
        if (email.isEmpty()) {
            emailInput.setErrorMsg(activity.getString(R.string.error_empty_field));
            return;
        }
        if (password.isEmpty()) {
            passwordInput.setErrorMsg(activity.getString(R.string.error_empty_field));
            return;
        }
        // The device's ANDROID_ID and model name travel with the credentials to the login call.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ViewModelProvider keyed on the activity returns the instance scoped to that activity,
        // creating it on first use, so every tap reaches the same view model.
        new ViewModelProvider(activity).get(LoginActivityViewmodel.class)
            .login(email, password, androidId, Build.MODEL);
    }
}
