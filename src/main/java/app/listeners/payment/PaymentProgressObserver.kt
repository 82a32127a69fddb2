package app.listeners.payment

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.payment.SubscriptionPaymentMethodActivity

/**
 * Listener which observes if the data is being loaded or not and shows or hides the progress bar
 */
class PaymentProgressObserver<T>(private val activity: SubscriptionPaymentMethodActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        // A null value fails the Boolean cast. True shows the progress layout; false uses GONE, so
        // it takes no layout space.
        if (obj as Boolean) {
            (activity.findViewById<RelativeLayout>(ViewIds.subscr_pay_method_progressbar_layout)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<RelativeLayout>(ViewIds.subscr_pay_method_progressbar_layout)).visibility = View.GONE
        }
    }
}
