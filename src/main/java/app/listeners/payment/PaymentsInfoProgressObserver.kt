/*
 * Mirrors a loading flag onto the payment-info progress overlay. True makes the overlay visible,
 * and false sets it to GONE, so it also gives up its layout space.
 */
package app.listeners.payment

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoProgressObserver(private val activity: PaymentsInfoActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            activity.findViewById<RelativeLayout>(ViewIds.payment_info_progressbar_layout).visibility =
                View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(ViewIds.payment_info_progressbar_layout).visibility =
                View.GONE


        }
    }
}
