package rs.laguna.edenbooks.model.network_models

/**
 * attachment is the id of a shared book, or null for a plain text message.
 */
class ChatSendMessageModel(
    val message: String,
    val attachment: Int?
)
