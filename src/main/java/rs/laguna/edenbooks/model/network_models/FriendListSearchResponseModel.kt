/*
 * One friend search hit, holding only an id and a username.
 */
package rs.laguna.edenbooks.model.network_models

class FriendListSearchResponseModel(
    val id: Int,
    val username: String
)
