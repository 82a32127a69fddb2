/*
 * Saves the subscription payment options from each emission on the activity. It then shows or
 * hides four payment rows from them: card (wspay), visa premium (visawspay), premium ticket (code)
 * and mobile (vipmobile).
 */
package app.listeners.payment

import android.view.View
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity

class SubscriptionPaymentMethodObserver(val activity: SubscriptionPaymentMethodActivity) : Observer<AvailablePaymentOptionsModel> {

    override fun onChanged(t: AvailablePaymentOptionsModel) {
        activity.availableSubscriptionPaymentOptions = t.subscriptionPaymentOptions
        val options = activity.availableSubscriptionPaymentOptions
        // A null options object leaves all four rows as they are. A null flag counts as false, so
        // for example code = null hides the premium ticket row.
        if (options != null) {
            activity.findViewById<View>(ViewIds.card_payment_method).visibility =
                if (options.wspay == true) View.VISIBLE else View.GONE
            activity.findViewById<View>(ViewIds.visa_premium_method).visibility =
                if (options.visawspay == true) View.VISIBLE else View.GONE
            activity.findViewById<View>(ViewIds.premium_ticket_method).visibility =
                if (options.code == true) View.VISIBLE else View.GONE
            activity.findViewById<View>(ViewIds.mobile_payment_method).visibility =
                if (options.vipmobile == true) View.VISIBLE else View.GONE
        }
    }
}
