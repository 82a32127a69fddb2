/*
 * Chat messages, which may be null, together with the non-null list of users.
 */
package rs.laguna.edenbooks.model.network_models

class ChatDetailsResponseModel(
    val messages: ArrayList<ChatMessagesModel>?,
    val users: ArrayList<ChatUsersModel>
)
