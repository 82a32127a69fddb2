package app.ui.adapter

import android.content.Context
import app.databinding.ChatItemBindingBase
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.model.network_models.ChatUsersModel

/**
 * Messages of one chat; users are the chat's participants. A long press on a message is handed
 * to the chat screen.
 */
class ChatMessagesAdapter(context: Context, messages: ArrayList<ChatMessagesModel>, val users: ArrayList<ChatUsersModel>) :
    BindingListAdapter<ChatMessagesModel, ChatItemBindingBase>(context, messages, R.layout.chat_list_item) {

    override fun bind(binding: ChatItemBindingBase, item: ChatMessagesModel) {
        binding.setMessages(item)
        binding.chatList.setMessage(item, users)
        binding.root.setOnLongClickListener(ChatMessageLongClickListener(this, item))
    }
}
