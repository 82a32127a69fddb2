/*
 * Serves the two buttons of the forgotten-password page through one listener whose kind picks the
 * action. Kind 0 reads and trims the e-mail field of the fragment's view, shows an error and stops
 * if it is empty, and otherwise asks the fragment's view model to reset the password. Kind 1
 * finishes the hosting activity; any other kind does nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.components.input_field_view.InputFieldComponent;
import rs.laguna.edenbooks.ui.view.forgot_password.ForgotPassFirstPageFragment;

/**
 * Buttons of the forgotten-password page: 0 sends the reset request for the typed e-mail, 1 closes
 * the screen.
 */
public final class FirstPageClickListener implements View.OnClickListener {
    private final int kind;
    private final ForgotPassFirstPageFragment fragment;

    public FirstPageClickListener(int kind, ForgotPassFirstPageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // requireView throws if the fragment has no view at that moment.
            InputFieldComponent emailInput = fragment.requireView().findViewById(R.id.email_input_forgotpass);
            String email = emailInput.getEdittextValue().trim();
            if (email.isEmpty()) {
                emailInput.setErrorMsg(fragment.getString(R.string.error_empty_field));
                return;
            }
            fragment.viewModel.resetPassword(email);
        } else if (kind == 1) {
            // getActivity returns null once the fragment is detached, hence the check before
            // finishing.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
