/*
 * Handles the two buttons of the phone-number payment screen. Branch 0 closes
 * EnterPhoneNumberActivity, and branch 1 submits the typed number when the activity's
 * isNumberValid flag is set. On submit, the code logs an analytics event and reads the number from
 * the mobile_input_value field. If the network is available, it sets the repository's loading
 * value to true and enqueues a submitPhoneNumber call with the bearer token, and the response goes
 * to PhonePaymentCallback.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PhoneNumberRequestModel;
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterPhoneNumberActivity;

import app.binding.ViewIds;
import app.client.main.viewmodel.payment.EnterPhoneViewModel;
import app.viewmodel.PhoneNumberRepository;
import app.viewmodel.PhonePaymentCallback;
import app.network.api.ApiServiceFactory;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;

public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int branch;
    public final Object activity;

    public PhoneNumberClickListener(int branch, Object activity) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (branch) {
            case 0:
                ((EnterPhoneNumberActivity)activity).finish();
                break;
            case 1:
                // With an invalid number the click does nothing: no event is logged, no request is
                // made and no message is shown.
                if (((EnterPhoneNumberActivity)activity).isNumberValid) {
                    FirebaseAnalytics.getInstance((EnterPhoneNumberActivity)activity).logEvent("TAP_PLACANJE_MOBILNIM_NASTAVI", null);
                    EnterPhoneViewModel viewMode = ((EnterPhoneNumberActivity)activity).viewModel;
                    EditText mobile_input_value = ((EnterPhoneNumberActivity)activity).findViewById(ViewIds.mobile_input_value);
                    // The text is sent as typed; nothing here trims or reformats it.
                    String phoneNumber = mobile_input_value.getText().toString();
                    PhoneNumberRepository repository = viewMode.repository;
                    if (!NetworkUtils.isNetworkAvailable(repository.getApplication())) {
                        // Without a connection only an error toast is shown
                        Application application = repository.getApplication();
                        Context context = AppContextHolder.context;
                        // The toast is built on the application, but its text comes from
                        // AppContextHolder.context; when that context is null, null is passed as
                        // the text.
                        Toast.makeText(application, context != null ? context.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                    } else {
                        // Loading is set to true before the request is queued, and the request
                        // runs only on this branch.
                        repository.getLoading().setValue(Boolean.valueOf(true));
                        ApiServiceFactory.createApiService(null)
                                .submitPhoneNumber(AppPreferences.getBearerAuthToken(), new PhoneNumberRequestModel(phoneNumber))
                                .enqueue(new PhonePaymentCallback(repository));
                    }
                }
                break;
            default:
                // Any other branch value throws a NullPointerException.
                throw null;
        }
    }
}
