/*
 * Click handler for the order payment-method screen, where one listener class serves seven buttons
 * by action code. Codes 0, 1 and 3 open external web pages with ACTION_VIEW, and 2 closes the
 * screen. Codes 5 and 6 switch the selected method between card and mobile, and 4 continues to the
 * screen for the selected method. Codes 5 and 6 store the choice in the activity's
 * selectedPaymentMethod, which code 4 later reads, so continuing follows the last of those taps.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ViewIds;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterPhoneNumberActivity;
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity;
import rs.laguna.edenbooks.ui.view.save_card_payment.SaveCardPaymentActivity;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PaymentMethodClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // The nested checks test codes 0 to 6 from the outside in, so the branches for 0, 1, 2 and
        // 3 sit in the else parts at the bottom of the method.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        String mobileViewName = "mobile_payment_method";
                        String cardViewName = "card_payment_method";
                        if (i != 4) {
                            if (i == 5) {
                                OrderPaymentMethodActivity orderPaymentMethodActivity = (OrderPaymentMethodActivity) this.target;
                                // Card selection: the card row gets the outlined background and
                                // the selected radio image, and the mobile row gets the plain
                                // background and the unselected radio. An analytics event is then
                                // logged.
                                orderPaymentMethodActivity.selectedPaymentMethod = orderPaymentMethodActivity.cardPaymentMethod;
                                orderPaymentMethodActivity.findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
                                View cardView = ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.card_payment_method);
                                ((ImageView) cardView.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
                                ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
                                View mobileView = ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.mobile_payment_method);
                                ((ImageView) mobileView.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
                                FirebaseAnalytics.getInstance((OrderPaymentMethodActivity) this.target).logEvent("TAP_PRETPLATA_KARTICA", null);
                                return;
                            } else if (i == 6) {
                                OrderPaymentMethodActivity orderPaymentMethodActivity = (OrderPaymentMethodActivity) this.target;
                                // Mirror of the card branch with the two rows swapped, logging its
                                // own analytics event.
                                orderPaymentMethodActivity.selectedPaymentMethod = orderPaymentMethodActivity.mobilePaymentMethod;
                                orderPaymentMethodActivity.findViewById(ViewIds.mobile_payment_method).setBackgroundResource(R.drawable.outline_selected_rounded_background);
                                View mobileView = ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.mobile_payment_method);
                                ((ImageView) mobileView.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.selected_radio_temp);
                                ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.card_payment_method).setBackgroundResource(R.drawable.universal_rounded_background);
                                View cardView = ((OrderPaymentMethodActivity) this.target).findViewById(ViewIds.card_payment_method);
                                ((ImageView) cardView.findViewById(ViewIds.radio_image)).setImageResource(R.mipmap.unselected_radio_temp);
                                FirebaseAnalytics.getInstance((OrderPaymentMethodActivity) this.target).logEvent("TAP_PRETPLATA_MOBILNI", null);
                                return;
                            } else {
                                // Codes above 6 or below 0 reach throw null.
                                throw null;
                            }
                        } else {
                            FirebaseAnalytics.getInstance((OrderPaymentMethodActivity) this.target).logEvent("TAP_PRETPLATA_NASTAVI", null);
                            OrderPaymentMethodActivity orderPaymentMethodActivity = (OrderPaymentMethodActivity) this.target;
                            // The stored choice is compared with == against cardPaymentMethod. Any
                            // other value, including one that matches neither method, goes to
                            // phone-number entry.
                            Intent intent = orderPaymentMethodActivity.selectedPaymentMethod == orderPaymentMethodActivity.cardPaymentMethod ? new Intent((OrderPaymentMethodActivity) this.target, SaveCardPaymentActivity.class) : new Intent((OrderPaymentMethodActivity) this.target, EnterPhoneNumberActivity.class);
                            // The cart id and price go to either target screen under the same
                            // extra keys.
                            intent.putExtra("INTENT_CART_ID_EXTRA", ((OrderPaymentMethodActivity) this.target).cartId);
                            intent.putExtra("INTENT_CART_PRICE_EXTRA", ((OrderPaymentMethodActivity) this.target).cartPrice);
                            OrderPaymentMethodActivity launchingActivity = (OrderPaymentMethodActivity) this.target;
                            // Started for a result with the activity's own requestCode, so the
                            // reply comes back tagged with that code.
                            launchingActivity.startActivityForResult(intent, launchingActivity.requestCode);
                        }
                    } else {
                        ((OrderPaymentMethodActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://ebookstore.example/elektronske-knjige/uslovi-koriscenja")));
                    }
                } else {
                    ((OrderPaymentMethodActivity) this.target).finish();
                }
            } else {
                ((OrderPaymentMethodActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://rs.visa.com/pay-with-visa/security-and-assistance/protected-everywhere.html")));
            }
        } else {
            ((OrderPaymentMethodActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.mastercard.rs/sr-rs/consumers/find-card-products/credit-cards.html")));
        }
    }
}
