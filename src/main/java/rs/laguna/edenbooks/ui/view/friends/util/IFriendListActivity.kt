package rs.laguna.edenbooks.ui.view.friends.util

import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel

/**
 * What a friends screen does for the rows of its lists.
 */
interface IFriendListActivity {
    fun gotoUserProfileActivity(model: SuggestedFriendModel)
    fun gotoUserProfileActivity(model: FriendModel)
    fun addSuggestedFriend(model: SuggestedFriendModel)
    fun addNewFriend(model: FriendModel)
    fun deleteFriend(model: FriendModel)
    fun deleteSuggestedFriend(model: SuggestedFriendModel)
}
