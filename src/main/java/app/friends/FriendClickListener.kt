/*
 * Callback interface that hands the implementer the FriendModel of a tapped friend.
 */
package app.friends

import rs.laguna.edenbooks.model.network_models.FriendModel

interface FriendClickListener {
    fun onFriendClicked(friend: FriendModel)
}
