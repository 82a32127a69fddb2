/*
 * Shows the payment-method progress overlay while the observed flag is true. When the flag is
 * false the overlay is set to GONE, so it takes no layout space.
 */
package app.listeners.payment

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.payment.OrderPaymentMethodActivity

class OrderPaymentProgressObserver(val activity: OrderPaymentMethodActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        activity.findViewById<RelativeLayout>(ViewIds.subscr_pay_method_progressbar_layout).visibility =
            if (t) View.VISIBLE else View.GONE
    }
}
