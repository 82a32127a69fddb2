/*
 * Handles voucher screen clicks: kind 0 closes the activity, and kind 1 submits the entered promo
 * code once the input is marked valid. A premium ticket code is sent to the API with the stored
 * bearer token, and the response is handled by PremiumTicketResultObserver. Any other code is
 * returned to the calling activity as a result and the screen finishes. With invalid input the
 * click does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.network.api.ApiServiceFactory;
import app.viewmodel.voucher.VoucherViewModel;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.viewmodel.PremiumTicketResultObserver;
import app.viewmodel.PremiumTicketViewModel;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.PremiumTicketRequestModel;
import rs.laguna.edenbooks.ui.view.voucher.VoucherActivity;

public final class VoucherClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VoucherClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((VoucherActivity) this.target).finish();
        } else if (i == 1) {
            VoucherActivity voucherActivity = (VoucherActivity) this.target;
            if (voucherActivity.inputValid) {
                // Premium tickets are redeemed through the API, other vouchers are returned to the caller
                if (voucherActivity.isPremiumTicket) {
                    VoucherViewModel viewModel = voucherActivity.getViewModel();
                    // The LiveData value is converted with String.valueOf, which gives the text
                    // "null" for a null value.
                    String valueOf = String.valueOf(((VoucherActivity) this.target).getViewModel().promoCode.getValue());
                    PremiumTicketViewModel premiumTicketViewModel = viewModel.premiumTicketViewModel;
                    if (premiumTicketViewModel == null) {
                        throw null;
                    }
                    // With no network only a toast is shown and loading stays unchanged; the toast
                    // text is null if AppContextHolder has no context.
                    if (!NetworkUtils.isNetworkAvailable(premiumTicketViewModel.getApplication())) {
                        Application application = premiumTicketViewModel.getApplication();
                        Context context = AppContextHolder.context;
                        Toast.makeText(application, context != null ? context.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Loading is raised before the request is queued; the call returns at once and
                    // the result arrives through PremiumTicketResultObserver.
                    premiumTicketViewModel.getLoading().setValue(Boolean.TRUE);
                    ApiServiceFactory.createApiService(null).addSubscriptionCoupon(AppPreferences.getBearerAuthToken(), new PremiumTicketRequestModel(valueOf)).enqueue(new PremiumTicketResultObserver(premiumTicketViewModel));
                    return;
                }
                Intent intent = new Intent();
                // The raw LiveData value, not the String.valueOf text, goes into the result under
                // VOUCHER_VALUE_TOKEN.
                intent.putExtra("VOUCHER_VALUE_TOKEN", ((VoucherActivity) this.target).getViewModel().promoCode.getValue());
                ((VoucherActivity) this.target).setResult(-1, intent);
                ((VoucherActivity) this.target).finish();
            }
        } else {
            throw null;
        }
    }
}
