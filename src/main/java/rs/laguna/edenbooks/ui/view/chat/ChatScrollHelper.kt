/*
 * Scrolls the message list to its last item. It does nothing when the list has no adapter or no
 * items.
 */
package rs.laguna.edenbooks.ui.view.chat

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the newest message in view.
 */
class ChatScrollHelper(private val messageList: RecyclerView) {
    fun scrollToBottom() {
        val count = messageList.adapter?.itemCount ?: 0
        if (count > 0) messageList.scrollToPosition(count - 1)
    }
}
