package app.listeners.payment

import android.view.View
import android.widget.RelativeLayout
import app.binding.ViewIds
import n2.q.t
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoProgressObserver(private val activity: PaymentsInfoActivity) : t<Boolean> {

    /**
     * True shows the payment info progress overlay. False uses GONE, so the overlay takes no space
     * in the layout.
     */
    override fun c(t: Boolean) {
        if (t) {
            activity.findViewById<RelativeLayout>(ViewIds.payment_info_progressbar_layout).visibility =
                View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(ViewIds.payment_info_progressbar_layout).visibility =
                View.GONE


        }
    }
}
