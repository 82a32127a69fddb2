/*
 * Shows or hides the payment methods loading overlay from a Boolean value: true makes it visible,
 * false removes it.
 */
package app.payment.methods

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Listener which observes if the data is being loaded or not
 */
class PaymentMethodsProgressObserver<T>(private val activity: PaymentMethodsActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        // A null or non-Boolean value makes this cast throw; GONE frees the overlay's layout space
        // while it is hidden.
        if (obj as Boolean) {
            (activity.findViewById<RelativeLayout>(ViewIds.progressbar_layout)).visibility = View.VISIBLE
        } else {
            (activity.findViewById<RelativeLayout>(ViewIds.progressbar_layout)).visibility = View.GONE
        }
    }
}
