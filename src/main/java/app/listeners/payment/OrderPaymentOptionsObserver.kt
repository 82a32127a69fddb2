/*
 * Stores the book payment options from each emission on the activity, then shows or hides the card
 * and mobile payment rows to match them.
 */
package app.listeners.payment

import android.view.View
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.AvailablePaymentOptionsModel
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity

class OrderPaymentOptionsObserver(val activity: OrderPaymentMethodActivity) : Observer<AvailablePaymentOptionsModel> {
    override fun onChanged(t: AvailablePaymentOptionsModel) {
        activity.availableBookPaymentOptions = t.bookPaymentOptions
        val options = activity.availableBookPaymentOptions
        // A null options object leaves both rows as they were. Each flag is nullable and only true
        // shows a row, so for example wspay = null hides the card row.
        if (options != null) {
            activity.findViewById<View>(ViewIds.card_payment_method).visibility =
                if (options.wspay == true) View.VISIBLE else View.GONE
            activity.findViewById<View>(ViewIds.mobile_payment_method).visibility =
                if (options.vipmobile == true) View.VISIBLE else View.GONE
        }
    }
}
