/*
 * A chat user with an id, a username and an optional profile image.
 */
package rs.laguna.edenbooks.model.network_models

class ChatUsersModel(
    val id: Int,
    val username: String,
    val profileImage: String?
)
