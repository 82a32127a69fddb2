package rs.laguna.edenbooks.model.network_models

/**
 * lastMessageTime is in epoch seconds.
 */
class ChatsResponseModel(
    val id: Int,
    val users: ArrayList<ChatUsersModel>,
    val lastMessage: ChatMessagesModel?,
    val lastMessageTime: Long
)
