/*
 * Checks a loaded friend list against the profile being viewed and marks the UserProfileFragment
 * as a friend when any entry's id equals its friendProfileIdToken. The flag is only set to true
 * here, never cleared. A null friends list changes nothing.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer

import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.ui.view.home.UserProfileFragment

class FriendListObserver<T>(private val fragment: UserProfileFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val friendListResponse = value as FriendListResponseModel
        if (friendListResponse.friends != null) {
            for (m: FriendModel in friendListResponse.friends) {
                if(m.id == fragment.friendProfileIdToken) {
                    fragment.isFriend = true
                }
            }
        }
    }

}
