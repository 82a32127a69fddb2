package app.ui.chat

import rs.laguna.edenbooks.model.network_models.ChatMessagesModel

/**
 * Implemented by the chat screen: a long press on a message, and the answers of its yes/no dialog
 * (DeleteBookDialog's yesListener).
 */
interface ChatActivityListener {
    fun onMessageLongClicked(message: ChatMessagesModel)
    fun onConfirm()
    fun onBodyConfirm()
    fun onDefault()
}
