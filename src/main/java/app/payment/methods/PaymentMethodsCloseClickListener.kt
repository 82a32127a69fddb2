package app.payment.methods

import android.view.View
import rs.laguna.edenbooks.ui.view.payment_methods.PaymentMethodsActivity

/**
 * Called when the view is clicked. Closes the activity
 *
 * @property activity PaymentMethodsActivity ui
 */
class PaymentMethodsCloseClickListener(private val activity: PaymentMethodsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Finishing returns to the previous screen; the clicked view is unused.
        activity.finish()
    }
}
