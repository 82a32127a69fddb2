/*
 * Opens the chat for a notification row when that row is clicked.
 */
package app.ui.adapter

import android.view.View
import app.ui.notifications.callbacks.NotificationsCallbacks
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.ui.view.notifications.NotificationsActivity

class NotificationClickListener(
        private val adapter: NotificationsAdapter,
        private val model: ChatsResponseModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks are ignored unless the adapter's context is a NotificationsActivity, which is
        // then used through NotificationsCallbacks.
        if (adapter.context is NotificationsActivity) {
            val activity = adapter.context as NotificationsCallbacks
            activity.openChat(model)
        }
    }
}
