package rs.laguna.edenbooks.model.network_models

/**
 * time is in epoch seconds; book is the shared book when the message carries one.
 */
class ChatMessagesModel(
    val id: Int,
    val senderId: Int,
    val message: String?,
    val time: Long,
    val book: BookResponseModel?
)
