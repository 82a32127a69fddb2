package app.ui.viewholders

import android.view.View
import app.ui.notifications.callbacks.NotificationsCallbacks
import rs.laguna.edenbooks.model.network_models.NotificationModel

/**
 * Click listener that ties one notification to the callbacks, so a click on the view opens that
 * notification through openNotification.
 */
class NotificationClickListener(
    val handler: NotificationsCallbacks,
    val notification: NotificationModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handler.openNotification(notification)
    }
}
