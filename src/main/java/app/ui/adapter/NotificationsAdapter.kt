/*
 * Binds each ChatsResponseModel into a chat inbox row through BindingListAdapter. When the context
 * implements NotificationsCallbacks, it becomes the binding's view model.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.ChatInboxItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import app.ui.notifications.callbacks.NotificationsCallbacks

/**
 * Rows of the user's chats; a tap opens the chat.
 */
class NotificationsAdapter(context: Context, items: ArrayList<ChatsResponseModel>) :
    BindingListAdapter<ChatsResponseModel, ChatInboxItemBinding>(context, items, R.layout.inbox_list_item) {

    override fun bind(binding: ChatInboxItemBinding, item: ChatsResponseModel) {
        binding.setChatsResponse(item)
        (context as? NotificationsCallbacks)?.let { binding.setViewModel(it) }
        // A new NotificationClickListener per bind, built from this adapter and the item, replaces
        // the one a recycled row had.
        binding.root.setOnClickListener(NotificationClickListener(this, item))
    }
}
