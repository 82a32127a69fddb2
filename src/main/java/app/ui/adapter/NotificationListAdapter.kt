/*
 * Binds each NotificationModel into a NotificationItemBinding row that BindingListAdapter inflates
 * from notification_item_layout. The list and inflation live in that base class.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.NotificationItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.NotificationModel
import app.ui.notifications.callbacks.NotificationsCallbacks

/**
 * Rows of the user's notifications.
 */
class NotificationListAdapter(context: Context, items: ArrayList<NotificationModel>) :
    BindingListAdapter<NotificationModel, NotificationItemBinding>(context, items, R.layout.notification_item_layout) {

    override fun bind(binding: NotificationItemBinding, item: NotificationModel) {
        // setListener is called only when the context implements NotificationsCallbacks.
        binding.setNotification(item)
        (context as? NotificationsCallbacks)?.let { binding.setListener(it) }
    }
}
