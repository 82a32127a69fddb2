/*
 * Wraps the user entries returned by a friend search.
 */
package rs.laguna.edenbooks.model.network_models

class FriendListSearchDataModel(
    val users: ArrayList<FriendListSearchResponseModel>
)
