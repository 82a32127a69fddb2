/*
 * Handles the SMS code screen's buttons, with the host cast to EnterSmsCodeActivity. Codes 0 and 2
 * close the screen, and code 1 submits the typed code. Submission happens only while the
 * activity's isCodeValid flag is set and a network is available. It then raises the loading flag
 * and enqueues a verify request whose callback gets the same view model; when offline it shows a
 * toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.ViewIds;
import app.network.api.ApiServiceFactory;
import app.viewmodel.SmsCodeResponseCallback;
import app.viewmodel.VerifySmsCodeViewModel;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.mobile.core.viewmodel.sms.SmsCodeViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.SmsCodeRequestModel;
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterSmsCodeActivity;

public final class SmsCodeClickListener implements View.OnClickListener {

    private final int clickAction;
    private final Object host;

    public SmsCodeClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                ((EnterSmsCodeActivity) host).finish();
                break;

            case 1:
                // When isCodeValid is false the click is ignored and no message is shown.
                if (((EnterSmsCodeActivity) host).isCodeValid) {
                    SmsCodeViewModel viewModel = ((EnterSmsCodeActivity) host).viewModel;
                    // The code is read from the input view at click time, so the request carries
                    // whatever text is shown when the button is tapped.
                    EditText codeView = ((EnterSmsCodeActivity) host).findViewById(ViewIds.sms_code_input_value);
                    String text = codeView.getText().toString();

                    // The repository field of the activity's SmsCodeViewModel is the
                    // VerifySmsCodeViewModel used for the network check, the loading flag and the
                    // callback.
                    VerifySmsCodeViewModel verifySmsCodeViewModel = viewModel.repository;

                    if (NetworkUtils.isNetworkAvailable(verifySmsCodeViewModel.getApplication())) {
                        verifySmsCodeViewModel.getLoading().setValue(true);

                        // enqueue sends the request asynchronously, so onClick returns before
                        // verification completes.
                        ApiServiceFactory.createApiService(null)
                                .verifySmsCode(AppPreferences.getBearerAuthToken(), new SmsCodeRequestModel(text))
                                .enqueue(new SmsCodeResponseCallback(verifySmsCodeViewModel));
                    } else {
                        // The toast text is null when AppContextHolder.context has not been set.
                        Toast.makeText(verifySmsCodeViewModel.getApplication(), AppContextHolder.context != null ? AppContextHolder.context.getString(R.string.error_no_internet_connection): null, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Behaves exactly like code 0, closing the screen.
            case 2:
                ((EnterSmsCodeActivity) host).finish();
                break;
        }
    }
}
