/*
 * Handles taps on a subscription payment screen, with one listener instance per control and the
 * index choosing the action. Four indexes form a single-choice group: each records a method in the
 * activity's paymentMethodSelected and restyles the four rows, and three of them also log a
 * Firebase Analytics event. Other indexes open external web pages, close the screen or continue.
 * The continue tap logs an event, and when a method is chosen and the network is up it marks the
 * subscription view model as loading and sends a subscribe request whose result goes to
 * CreateSubscriptionCallback. paymentMethodSelected is the state shared between the choosing taps
 * and the continue tap.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ViewIds;
import app.network.api.ApiService;
import app.network.api.ApiServiceFactory;
import app.viewmodel.CreateSubscriptionCallback;
import app.viewmodel.SubscriptionViewModel;
import app.util.AppContextHolder;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.viewmodel.subscription.SubscriptionPaymentMethodActivityViewmodel;

import kotlin.jvm.internal.Intrinsics;

import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity;

public final class PaymentOptionClickListener implements View.OnClickListener {
   public final int index;
   /**
    * Held as Object and cast to SubscriptionPaymentMethodActivity on every use, so a listener
    * built with another type fails with a ClassCastException on its first tap.
    */
   public final Object activity;

   @Override
   public final void onClick(View view) {
      int index = this.index;
      // Used only by the offline path of case 5. It stays null when AppContextHolder.context is
      // null, and the toast is then built with null text.
      String fallbackMessage = null;
      switch (index) {
         // Cases 0, 6, 7 and 8 form one radio group. Each stores its own constant in
         // paymentMethodSelected, outlines its own row and resets the other three rows, so a row added
         // to the group must be reset in every one of these branches.
         case 0:
            ((SubscriptionPaymentMethodActivity)this.activity).paymentMethodSelected = ((SubscriptionPaymentMethodActivity)this.activity).VISA_PREMIUM_SELECTED;
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            // Unlike cases 6, 7 and 8, selecting this row logs no analytics event.
            break;
         // Cases 1, 2 and 4 each fire an ACTION_VIEW intent for a fixed web address and change no
         // selection state. startActivity throws ActivityNotFoundException when nothing on the
         // device can handle the intent.
         case 1:
            ((SubscriptionPaymentMethodActivity)this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.mastercard.rs/sr-rs/consumers/find-card-products/credit-cards.html")));
            break;
         case 2:
            ((SubscriptionPaymentMethodActivity)this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://rs.visa.com/pay-with-visa/security-and-assistance/protected-everywhere.html")));
            break;
         // Closes the activity. Nothing in this branch sends or saves the current selection.
         case 3:
            ((SubscriptionPaymentMethodActivity)this.activity).finish();
            break;
         case 4:
            ((SubscriptionPaymentMethodActivity)this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://store.example/elektronske-knjige/uslovi-koriscenja")));
            break;
         case 5:
            // The event is logged on every continue tap, before the code checks whether a method
            // is chosen or the device is online.
            FirebaseAnalytics.getInstance((SubscriptionPaymentMethodActivity)this.activity).logEvent("TAP_PRETPLATA_NASTAVI", null);
            // A subscription is requested only when paymentMethodSelected differs from
            // NOTHING_SELECTED. Otherwise the tap ends after the analytics event.
            if (((SubscriptionPaymentMethodActivity)this.activity).paymentMethodSelected != ((SubscriptionPaymentMethodActivity)this.activity).NOTHING_SELECTED) {
               // viewModel is checked like an uninitialised lateinit property. If the activity
               // never assigned it, this tap throws UninitializedPropertyAccessException, so it
               // must be set before the continue control can be tapped.
               SubscriptionPaymentMethodActivityViewmodel paymentViewModel = ((SubscriptionPaymentMethodActivity)this.activity).viewModel;
               if (paymentViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               }

               // getRepository supplies the SubscriptionViewModel that holds the loading LiveData
               // and is handed to the request callback. A null result throws a
               // NullPointerException.
               SubscriptionViewModel viewModel = paymentViewModel.getRepository();
               if (viewModel == null) {
                  throw null;
               }

               // When the device is offline, no request is made and a short toast is shown. The
               // loading flag is not touched on this path.
               if (!NetworkUtils.isNetworkAvailable(viewModel.getApplication())) {
                  Application application = viewModel.getApplication();
                  // The message text comes from AppContextHolder.context, while the toast is shown
                  // with the view model's Application. If the first is null, only the message is
                  // lost; the toast is still made.
                  Context context = AppContextHolder.context;
                  if (context != null) {
                     fallbackMessage = context.getString(R.string.error_no_internet_connection);
                  }

                  Toast.makeText(application, fallbackMessage, Toast.LENGTH_SHORT).show();
               } else {
                  // LiveData.setValue must run on the main thread, and click callbacks run there.
                  // Observers see loading as true before the request is queued.
                  viewModel.getLoadingLiveData().setValue(true);
                                    // 2 marks the second argument as left at its default
                  ApiService apiService = ApiServiceFactory.createApiService(null);
                  // enqueue runs the subscribe call off the main thread with the stored bearer
                  // token, and CreateSubscriptionCallback gets the view model for the response.
                  // This listener never sets loading back to false itself.
                  apiService.subscribe(AppPreferences.getBearerAuthToken()).enqueue(new CreateSubscriptionCallback(viewModel));
               }
            }
            break;
         // The four group branches repeat the same eight restyle calls in a different order. They
         // differ only in which row gets the outlined background and the selected radio image.
         case 6:
            ((SubscriptionPaymentMethodActivity)this.activity).paymentMethodSelected = ((SubscriptionPaymentMethodActivity)this.activity).CREDIT_CARD_SELECTED;
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            // Logged on every tap of this row, even a repeat tap when the card method is already
            // selected.
            FirebaseAnalytics.getInstance((SubscriptionPaymentMethodActivity)this.activity).logEvent("TAP_PRETPLATA_KARTICA", null);
            break;
         case 7:
            ((SubscriptionPaymentMethodActivity)this.activity).paymentMethodSelected = ((SubscriptionPaymentMethodActivity)this.activity).MOBILE_SELECTED;
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            // As with the card row, this event fires on every tap of the row, whatever was
            // selected before.
            FirebaseAnalytics.getInstance((SubscriptionPaymentMethodActivity)this.activity).logEvent("TAP_PRETPLATA_MOBILNI", null);
            break;
         case 8:
            ((SubscriptionPaymentMethodActivity)this.activity).paymentMethodSelected = ((SubscriptionPaymentMethodActivity)this.activity).PAYMENT_TICKET_SELECTED;
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.premium_ticket_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.card_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.mobile_payment_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            ((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).setBackgroundResource(R.drawable.universal_rounded_background);
            ((ImageView)((SubscriptionPaymentMethodActivity)this.activity).findViewById(ViewIds.visa_premium_method).findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
            // This is the last member of the four-row group. Its analytics event, like those of
            // cases 6 and 7, is logged after the rows are restyled.
            FirebaseAnalytics.getInstance((SubscriptionPaymentMethodActivity)this.activity).logEvent("TAP_PRETPLATA_KUPON", null);
            break;
         default:
            // Any index outside 0 to 8 ends here with a NullPointerException.
            throw null;
      }

   }

   /**
    * The constructor checks nothing. The index and the activity's type are only tested when
    * onClick runs.
    */
   public PaymentOptionClickListener(int index, Object activity) {
      this.index = index;
      this.activity = activity;
   }
}
