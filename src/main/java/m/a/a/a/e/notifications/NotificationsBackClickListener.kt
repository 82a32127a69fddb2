/*
 * Closes the notifications screen when the back view is clicked.
 */
package m.a.a.a.e.notifications

import android.view.View
import rs.laguna.edenbooks.ui.view.allnotifications.AllNotificationsActivity

class NotificationsBackClickListener(private val activity: AllNotificationsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
