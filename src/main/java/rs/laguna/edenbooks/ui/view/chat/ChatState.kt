package rs.laguna.edenbooks.ui.view.chat

/**
 * The open conversation: its chat id, and whether the chat was opened from the partner's profile.
 */
class ChatState(@JvmField var chatId: Int?, @JvmField var isFromProfile: Boolean)
