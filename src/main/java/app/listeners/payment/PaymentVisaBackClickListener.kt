/*
 * Sends any click on its view to PaymentVisaWebViewActivity.exitPayment for the held activity.
 */
package app.listeners.payment

import android.view.View
import rs.laguna.edenbooks.ui.view.payment.PaymentVisaWebViewActivity

class PaymentVisaBackClickListener(private val activity: PaymentVisaWebViewActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        PaymentVisaWebViewActivity.exitPayment(activity)
    }
}
