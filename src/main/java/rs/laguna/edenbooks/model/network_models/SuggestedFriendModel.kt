/*
 * A suggested user with names, a username, an optional image and optional text.
 */
package rs.laguna.edenbooks.model.network_models

class SuggestedFriendModel(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val username: String,
    val profileImage: String?,
    val suggestedFriendsText: String?
)
