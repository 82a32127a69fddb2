package rs.laguna.edenbooks.ui.view.profile.util

import app.ui.screens.friends.adapter.FriendActionHandler
import rs.laguna.edenbooks.model.network_models.FriendModel

/** What the friend strip of a profile asks of its screen; its rows reach it as FriendActionHandler. */
interface IProfileActivity : FriendActionHandler {
    fun gotoFriendDetails(model: FriendModel)

    override fun onProfileClick(friend: FriendModel) = gotoFriendDetails(friend)
    override fun onRootClick(friend: FriendModel) = gotoFriendDetails(friend)
}
