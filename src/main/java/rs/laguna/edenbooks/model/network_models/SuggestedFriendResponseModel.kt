/*
 * Wraps the list of suggested friends returned in a single response.
 */
package rs.laguna.edenbooks.model.network_models

class SuggestedFriendResponseModel(
    val suggestedFriends: ArrayList<SuggestedFriendModel>
)
