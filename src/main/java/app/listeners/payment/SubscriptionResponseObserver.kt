/*
 * When a subscription response arrives, opens the screen for the payment method chosen on the
 * subscription payment screen. The subscription's id and price are passed as extras. The screen is
 * started for a result with the activity's payment request code, so the outcome comes back to that
 * activity. A null response does nothing.
 */
package app.listeners.payment

import android.content.Intent
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.SubscriptionMainResponseModel
import rs.laguna.edenbooks.ui.view.mobile_payment.EnterPhoneNumberActivity
import rs.laguna.edenbooks.ui.view.payment.PaymentVisaWebViewActivity
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity
import rs.laguna.edenbooks.ui.view.subscription_duration.SubscriptionDurationActivity
import rs.laguna.edenbooks.ui.view.voucher.VoucherActivity

/**
 * Listener which observes the subscription response and opens the screen of the selected payment method
 */
class SubscriptionResponseObserver<T>(private val activity: SubscriptionPaymentMethodActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        (obj as SubscriptionMainResponseModel?)?.let {
            // Each branch compares against the activity's own constants. A value that matches none
            // of them, including one never set, opens the phone-number screen and marks the
            // subscription as non-card.
            val intent: Intent = when (activity.paymentMethodSelected) {
                activity.CREDIT_CARD_SELECTED -> {
                    activity.isCardSubscription = true
                    Intent(activity, SubscriptionDurationActivity::class.java)
                }
                activity.VISA_PREMIUM_SELECTED -> {
                    Intent(activity, PaymentVisaWebViewActivity::class.java)
                }
                activity.PAYMENT_TICKET_SELECTED -> {
                    Intent(activity, VoucherActivity::class.java).apply {
                        putExtra("IS_PAYMENT_TICKET", true)
                    }
                }
                else -> {
                    activity.isCardSubscription = false
                    Intent(activity, EnterPhoneNumberActivity::class.java)
                }
            }
            // The !! needs the response to hold a subscription; without one this throws and no
            // screen opens.
            intent.putExtra("INTENT_CART_ID_EXTRA", it.subscription!!.id)
            // Price text without decimals gets ".00" appended; text that already has them passes
            // unchanged.
            intent.putExtra("INTENT_CART_PRICE_EXTRA", if (!it.subscription.price.toString().contains(".")) "${it.subscription.price}.00" else it.subscription.price.toString())
            intent.putExtra("INTENT_CART_IS_SUBSCRIPTION_PAYMENT_EXTRA", true)
            // isCardSubscription is set only in the credit-card and fallback branches. Voucher and
            // Visa premium send whatever value the activity held before, and the extra is left out
            // when that value is null.
            activity.isCardSubscription?.let { isCard ->
                intent.putExtra("INTENT_IS_CARD_SUBSCRIPTION_EXTRA", isCard)
            }
            // The chosen screen reports back through the activity's result handling under this
            // request code.
            activity.startActivityForResult(intent, activity.PAYMENT_REQUEST_CODE)
        }
    }
}
