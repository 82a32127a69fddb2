/*
 * Closes the held SubscriptionAddCardActivity on any click of the view this listener is set on.
 */
package app.listeners.payment

import android.view.View
import rs.laguna.edenbooks.ui.view.payment.SubscriptionAddCardActivity

class SubscriptionAddCardBackClickListener(private val activity: SubscriptionAddCardActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.finish()
    }
}
