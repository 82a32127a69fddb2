/*
 * Puts the received friend list into the recipient adapter. A null response, or a null or empty
 * friends list, leaves the adapter's current items as they are.
 */
package m.a.a.a.e.selectrecipient

import androidx.lifecycle.Observer
import rs.laguna.edenbooks.model.network_models.FriendListResponseModel
import rs.laguna.edenbooks.ui.view.select_recipient.SelectRecipientActivity

class FriendsObserver<T>(private val activity: SelectRecipientActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val friendListResponseModel = t as FriendListResponseModel?
        if (friendListResponseModel != null
            && !friendListResponseModel.friends.isNullOrEmpty()
        ) {
            activity.friendsAdapter.setItems(friendListResponseModel.friends)
        }
    }
}
