package app.payment.methods

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import n2.q.t
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Listener which observes if the data is being loaded or not
 */
class PaymentMethodsProgressObserver<T>(private val activity: PaymentMethodsActivity) : t {

    override fun c(obj: Any?) {
        // The value must be a non-null Boolean, or the cast throws; false collapses the layout
        // with GONE.
        if (obj as Boolean) {
            (activity.findViewById<RelativeLayout>(ViewIds.progressbar_layout)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<RelativeLayout>(ViewIds.progressbar_layout)).visibility = View.GONE
        }
    }
}
