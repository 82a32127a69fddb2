/*
 * Hands the payments list from each non-null payment-info response to the activity's
 * paymentsAdapter through setItems.
 */
package app.listeners.payment

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.PaymentInfoMainResponseModel
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoObserver(private val activity: PaymentsInfoActivity) : Observer<PaymentInfoMainResponseModel> {

    override fun onChanged(t: PaymentInfoMainResponseModel?) {
        if (t != null) {
            val adapter = activity.paymentsAdapter
            // A null response is skipped and leaves the adapter's items unchanged. The list is
            // cast to ArrayList<Any> before it is passed to setItems.
            val payments = t.payments as ArrayList<Any>
            adapter.setItems(
                payments
            )
        }
    }
}
