package rs.laguna.edenbooks.ui.view.components.friends_search_bar.util

import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel

/**
 * Actions of a friend search result row.
 */
interface IFriendsSearchBar {
    fun addNewFriend(model: FriendListSearchResponseModel)
    fun goToFriendsProfile(model: FriendListSearchResponseModel)
}
