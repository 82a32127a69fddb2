/*
 * Turns a long press on a chat message row into a callback to the screen hosting the adapter.
 */
package app.ui.adapter

import android.view.View
import app.ui.chat.ChatActivityListener
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel

class ChatMessageLongClickListener(
        private val adapter: ChatMessagesAdapter,
        private val message: ChatMessagesModel
) : View.OnLongClickListener {

    /**
     * The adapter's context must implement ChatActivityListener or the cast throws; returning true
     * consumes the press.
     */
    override fun onLongClick(v: View?): Boolean {
        (adapter.context as ChatActivityListener).onMessageLongClicked(message)
        return true
    }
}
