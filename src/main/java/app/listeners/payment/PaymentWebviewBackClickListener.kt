/*
 * Sends any click on its view to PaymentWebviewActivity.exitPayment for the held activity.
 */
package app.listeners.payment

import android.view.View
import rs.laguna.edenbooks.ui.view.payment.PaymentWebviewActivity

class PaymentWebviewBackClickListener(private val activity: PaymentWebviewActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        PaymentWebviewActivity.exitPayment(activity)
    }
}
