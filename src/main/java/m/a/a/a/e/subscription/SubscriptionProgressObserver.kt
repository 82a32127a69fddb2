/*
 * Shows or hides the subscription duration screen's progress overlay from a Boolean value. True
 * makes it visible, and false sets it to GONE so it takes no layout space. The view is looked up
 * again on each change, with no cached reference.
 */
package m.a.a.a.e.subscription

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.ui.view.subscription_duration.SubscriptionDurationActivity

class SubscriptionProgressObserver<T>(
    private val activity: SubscriptionDurationActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val subscriptionVisibility = t as Boolean

        if (subscriptionVisibility) {
            val progressBar = activity.findViewById<RelativeLayout>(
                R.id.progress_bar_subscription_duration
            )
            progressBar.visibility = View.VISIBLE
        } else {
            val progressBar = activity.findViewById<RelativeLayout>(
                R.id.progress_bar_subscription_duration
            )
            progressBar.visibility = View.GONE
        }
    }
}
