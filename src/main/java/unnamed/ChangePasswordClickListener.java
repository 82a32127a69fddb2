/*
 * Checks a three-field change-password form on its activity and, when every check passes, sends
 * the change request; a second action code just closes the screen. Checks run top to bottom over
 * the old, new and repeated password fields. Each failing field gets an error and clears the
 * activity's shared isFormValid flag, while the passwordsMismatch flag keeps a mismatch error
 * between clicks. The click reaches the view model's repository only if isFormValid is still true
 * at the end. The repository then either shows a no-connection toast or marks loading and queues
 * the API call with a ChangePasswordObserver callback.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ViewIds;
import app.network.api.ApiServiceFactory;
import app.presentation.password.ChangePasswordViewModel;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.viewmodel.ChangePasswordObserver;
import app.viewmodel.ChangePasswordRepository;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChangePasswordRequestModel;
import rs.laguna.edenbooks.ui.view.change_password.ChangePasswordActivity;
import rs.laguna.edenbooks.ui.view.components.change_password_input_field.ChangePasswordInputField;

public final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 checks and submits, 1 finishes the activity. For both, target
     * must be a ChangePasswordActivity.
     */
    public final int action;
    public final Object target;

    public ChangePasswordClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Validate all three fields, then submit the change only if the form is valid
            FirebaseAnalytics.getInstance((ChangePasswordActivity) this.target).logEvent("TAP_POCETNA_PROMENA_LOZINKE_SACUVAJ", null);
            ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
            // The flag starts true on every click, and each failing check below sets it to false.
            // It has to be reset before the checks, or a false left by an earlier click would
            // carry over.
            changePasswordActivity.isFormValid = true;
            // The old password is only checked for being empty, not for length, yet it gets the
            // same weak-password message.
            boolean oldPasswordEmpty = ((ChangePasswordInputField) changePasswordActivity.findCachedView(ViewIds.old_password_input)).getEdittextValue().length() == 0;
            int weakPasswordRes = R.string.weak_password;
            if (oldPasswordEmpty) {
                ChangePasswordInputField oldPasswordField = (ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.old_password_input);
                String weakPasswordText = ((ChangePasswordActivity) this.target).getString(weakPasswordRes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) weakPasswordText, "getString(R.string.weak_password)");
                oldPasswordField.setErrorMsg(weakPasswordText);
                ((ChangePasswordActivity) this.target).isFormValid = false;
            } else {
                ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.old_password_input)).resetLayout();
            }
            // Any new password under 6 characters, empty included, is marked weak. For example,
            // "abc12" (5) fails, while "abc123" (6) passes and has its field reset.
            if (((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).getEdittextValue().length() == 0 || ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).getEdittextValue().length() < 6) {
                ChangePasswordInputField newPasswordField = (ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input);
                String weakPasswordText = ((ChangePasswordActivity) this.target).getString(weakPasswordRes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) weakPasswordText, "getString(R.string.weak_password)");
                newPasswordField.setErrorMsg(weakPasswordText);
                ((ChangePasswordActivity) this.target).isFormValid = false;
            } else {
                ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).resetLayout();
            }
            // The repeated password has the same 6-character minimum, checked on its own before it
            // is compared with the new one.
            if (((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue().length() == 0 || ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue().length() < 6) {
                ChangePasswordInputField repeatPasswordField = (ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input);
                String weakPasswordText = ((ChangePasswordActivity) this.target).getString(weakPasswordRes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) weakPasswordText, "getString(R.string.weak_password)");
                repeatPasswordField.setErrorMsg(weakPasswordText);
                ((ChangePasswordActivity) this.target).isFormValid = false;
            } else {
                ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).resetLayout();
            }
            // This runs after the length check, so for a non-empty repeat that differs from the
            // new password, the mismatch message is the last one set on that field, and
            // passwordsMismatch records it. An empty repeat skips the comparison and keeps only
            // the weak-password error.
            if ((((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue().length() > 0) && !kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).getEdittextValue(), (Object) ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue())) {
                ((ChangePasswordActivity) this.target).passwordsMismatch = true;
                ChangePasswordInputField repeatPasswordField = (ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input);
                String mismatchText = ((ChangePasswordActivity) this.target).getString(R.string.password_not_matching);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) mismatchText, "getString(R.string.password_not_matching)");
                repeatPasswordField.setErrorMsg(mismatchText);
                ((ChangePasswordActivity) this.target).isFormValid = false;
            }
            // When a mismatch flagged earlier is now resolved (repeat non-empty and equal to the
            // new password), the repeat field is reset and the flag cleared. The flag therefore
            // lasts across clicks only until the two values match.
            if ((((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue().length() > 0) && kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).getEdittextValue(), (Object) ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue()) && ((ChangePasswordActivity) this.target).passwordsMismatch) {
                ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).resetLayout();
                ((ChangePasswordActivity) this.target).passwordsMismatch = false;
            }
            // Submits only when no check above cleared the flag. The request carries all three raw
            // field values, the repeat included.
            if (((ChangePasswordActivity) this.target).isFormValid) {
                ChangePasswordViewModel viewModel = ((ChangePasswordActivity) this.target).getViewModel();
                ChangePasswordRequestModel changePasswordRequestModel = new ChangePasswordRequestModel(((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.old_password_input)).getEdittextValue(), ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.new_password_input)).getEdittextValue(), ((ChangePasswordInputField) ((ChangePasswordActivity) this.target).findCachedView(ViewIds.repeat_new_password_input)).getEdittextValue());
                ChangePasswordRepository repository = viewModel.repository;
                // A view model without a repository ends in throw null, a NullPointerException.
                if (repository == null) {
                    throw null;
                }
                // With no network the API is never called; a short toast reports it instead, and
                // the toast text is null when AppContextHolder has no context.
                if (!NetworkUtils.isNetworkAvailable(repository.getApplication())) {
                    Application application = repository.getApplication();
                    Context appContext = AppContextHolder.context;
                    Toast.makeText(application, appContext != null ? appContext.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                } else {
                    // Loading is set to true before the call is queued. The
                    // ChangePasswordObserver, built on the same repository, receives the call's
                    // result.
                    repository.getLoading().setValue(Boolean.valueOf(true));
                    ApiServiceFactory.createApiService(null).changePassword(AppPreferences.getBearerAuthToken(), changePasswordRequestModel).enqueue(new ChangePasswordObserver(repository));
                }
            }
        } else if (i == 1) {
            ((ChangePasswordActivity) this.target).finish();
        } else {
            // Any action other than 0 or 1 reaches throw null.
            throw null;
        }
    }
}
