/*
 * Routes taps on the profile settings screen through one listener, whose integer code, fixed at
 * construction, picks the action; the host is cast to ProfileOptionsActivity. Most codes log a
 * named analytics event and open another screen. Other codes close the screen, show the activity's
 * logout or language dialog, build a currency dialog from the view model's currency LiveData, or
 * refresh the profile through an enqueued API call. Code 14 opens the membership screen for a
 * result only when the activity already holds a profile.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.network.api.ApiServiceFactory;
import app.viewmodel.GetUserProfileCallback;
import app.viewmodel.UserSettingsViewModel;
import app.dialogs.CurrencySelectDialog;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.CurrencyMainResponseModel;
import rs.laguna.edenbooks.model.network_models.CurrencyResponseModel;
import rs.laguna.edenbooks.ui.view.change_password.ChangePasswordActivity;
import rs.laguna.edenbooks.ui.view.device_management.DeviceManagementActivity;
import rs.laguna.edenbooks.ui.view.favorite_categories_authors.SelectedFavoriteAuthorsGenresActivity;
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity;
import rs.laguna.edenbooks.ui.view.home.LicenseContentActivity;
import rs.laguna.edenbooks.ui.view.home.TermsConditionsActivity;
import rs.laguna.edenbooks.ui.view.membership.MyMembershipActivity;
import rs.laguna.edenbooks.ui.view.notification_center.NotificationCenterActivity;
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity;
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity;
import rs.laguna.edenbooks.ui.view.privacy.PrivacyActivity;
import rs.laguna.edenbooks.ui.view.profile.ProfileOptionsActivity;
import rs.laguna.edenbooks.ui.view.wishlist.WishlistActivity;

/**
 * Codes 0 to 16 are handled; any other code leaves the click with no effect.
 */
public final class ProfileOptionsClickListener implements View.OnClickListener {

    private final int clickAction;
    /**
     * Cast to ProfileOptionsActivity in every branch, so this listener works only with that
     * activity.
     */
    private final Object host;

    public ProfileOptionsClickListener(int clickAction, Object host) {
        this.clickAction = clickAction;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_LOZINKA", null);
                ((ProfileOptionsActivity) host)
                        .startActivity(new Intent((ProfileOptionsActivity) host, ChangePasswordActivity.class));
                break;
            case 1:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_PRIVATNOST", null);
                ((ProfileOptionsActivity) host)
                        .startActivity(new Intent((ProfileOptionsActivity) host, PrivacyActivity.class));
                break;
            case 2:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_METODE_PLACANJA", null);
                ((ProfileOptionsActivity) host)
                        .startActivity(new Intent((ProfileOptionsActivity) host, PaymentMethodsActivity.class));
                break;
            case 3:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_ODJAVA", null);
                // The logout dialog comes from a static helper on the activity; this branch only
                // logs the event and triggers it.
                ProfileOptionsActivity.showLogoutDialog((ProfileOptionsActivity) host);
                break;
            case 4:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_LICENCE", null);
                Intent intent = new Intent((ProfileOptionsActivity) host, LicenseContentActivity.class);
                ((ProfileOptionsActivity) host).startActivity(intent);
                break;
            case 5:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_USLOVI", null);
                Intent intentTerms = new Intent((ProfileOptionsActivity) host, TermsConditionsActivity.class);
                ((ProfileOptionsActivity) host).startActivity(intentTerms);
                break;

            case 6:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_LISTA_ZELJA", null);
                Intent intentWishlist = new Intent((ProfileOptionsActivity) host, WishlistActivity.class);
                ((ProfileOptionsActivity) host).startActivity(intentWishlist);
                break;

            case 7:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_MOJI_PRIJATELJI", null);
                ((ProfileOptionsActivity) host)
                        .startActivity(new Intent((ProfileOptionsActivity) host, FriendListActivity.class));
                break;

            // Codes 8, 9 and 11, unlike the others, log no analytics event before acting.
            case 8:

                ((ProfileOptionsActivity) host).startActivity(new Intent((ProfileOptionsActivity) host, NotificationCenterActivity.class));
                break;

            case 9:
                ProfileOptionsActivity.showChangeLanguageDialog((ProfileOptionsActivity) host);
                break;

            case 10:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_VALUTE", null);
                ArrayList currencies;
                // The currency list comes from LiveData already loaded in the view model. If it
                // holds no value yet, the dialog gets a null list.
                CurrencyMainResponseModel currencyMainResponseModel
                        = ProfileOptionsActivity.obtainViewModel((ProfileOptionsActivity) host).currencyResponse.getValue();
                if (currencyMainResponseModel != null)
                    currencies = currencyMainResponseModel.getCurrencies();
                else
                    currencies = null;

                // The current selection is passed so the dialog knows which currency is chosen.
                // The new dialog replaces any earlier one stored on the activity.
                // The dialog marks a list position, so the selected id is turned into its position.
                int responseCurrencyId = -1;
                // Scans every position without stopping, so with duplicate ids the last match
                // wins. For ids 3, 7 and 9 and a selected id of 7 the result is 1; an unmatched id
                // or a null list leaves -1.
                for (int i = 0; currencies != null && i < currencies.size(); i++) {
                    if (((CurrencyResponseModel) currencies.get(i)).getId() == ((ProfileOptionsActivity) host).selectedCurrencyId) {
                        responseCurrencyId = i;
                    }
                }

                ((ProfileOptionsActivity) host).currencySelectionDialog
                        = new CurrencySelectDialog((ProfileOptionsActivity) host,
                        currencies,
                        responseCurrencyId);

                ((ProfileOptionsActivity) host).currencySelectionDialog.show();
                break;

            // Closes the settings screen, returning to the previous activity on the back stack.
            case 11:
                ((ProfileOptionsActivity) host).finish();
                break;

            case 12:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_PROFIL", null);
                // The repository field holds the UserSettingsViewModel, which supplies the
                // application for the network check and the loading flag.
                UserSettingsViewModel settingsViewModel
                        = ProfileOptionsActivity.obtainViewModel((ProfileOptionsActivity) host).repository;
                // When offline, only a toast is shown and no request is made; its text is null if
                // AppContextHolder.context is unset.
                if (!NetworkUtils.isNetworkAvailable(settingsViewModel.getApplication())) {
                    Application application = settingsViewModel.getApplication();
                    Context context = AppContextHolder.context;
                    Toast.makeText(application, context != null ? context.getString(R.string.error_no_internet_connection) : null, Toast.LENGTH_SHORT).show();
                } else {
                    // Reload the profile from the server
                    settingsViewModel.getLoading().setValue(true);
                    // The request runs asynchronously. GetUserProfileCallback receives the same
                    // view model whose loading flag was just raised.
                    ApiServiceFactory.createApiService(null)
                            .getUserProfile(AppPreferences.getBearerAuthToken())
                            .enqueue(new GetUserProfileCallback(settingsViewModel));
                }
                break;

            case 13:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_UPOZNAJMO_SE", null);
                Intent intentFavs = new Intent(((ProfileOptionsActivity) host).getApplicationContext(), SelectedFavoriteAuthorsGenresActivity.class);
                ((ProfileOptionsActivity) host).startActivity(intentFavs);
                break;


            case 14:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_CLANSTVO", null);
                // With no loaded profile, the tap only logs the event and nothing opens.
                if (((ProfileOptionsActivity) host).profile != null) {
                    Intent intentMembership = new Intent(((ProfileOptionsActivity) host).getApplicationContext(), MyMembershipActivity.class);
                    // The profile is passed whole as an intent extra, so its type must be one an
                    // Intent can store. The screen is started for a result under
                    // PAYMENT_REQUEST_CODE.
                    intentMembership.putExtra("PROFILE_DATA_EXTRA", ((ProfileOptionsActivity) host).profile);
                    ((ProfileOptionsActivity) host).startActivityForResult(intentMembership, ((ProfileOptionsActivity) host).PAYMENT_REQUEST_CODE);
                }

                break;


            case 15:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_PLACANJA", null);
                // As in code 13, the intent uses the application context but is started from the
                // activity.
                Intent intentPayments = new Intent(((ProfileOptionsActivity) host).getApplicationContext(), PaymentsInfoActivity.class);
                ((ProfileOptionsActivity) host).startActivity(intentPayments);
                break;


            case 16:
                FirebaseAnalytics.getInstance((ProfileOptionsActivity) host).logEvent("TAP_POSTAVKE_UREDJAJI", null);
                ((ProfileOptionsActivity) host)
                        .startActivity(new Intent((ProfileOptionsActivity) host, DeviceManagementActivity.class));
                break;


        }
    }
}
