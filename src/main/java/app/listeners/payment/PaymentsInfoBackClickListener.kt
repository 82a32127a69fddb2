/*
 * Finishes the held PaymentsInfoActivity whenever its view is clicked, whichever view that is.
 */
package app.listeners.payment

import android.view.View
import rs.laguna.edenbooks.ui.view.payment.PaymentsInfoActivity

class PaymentsInfoBackClickListener(private val activity: PaymentsInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
