/*
 * Passes a click on a friend row to the listener, together with the friend this listener was built
 * for.
 */
package app.ui.adapter

import android.view.View
import rs.laguna.edenbooks.model.network_models.FriendModel

class FriendClickListener(
        private val adapter: FriendsAdapter.FriendsListener,
        private val friend: FriendModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onFriendClick(friend)
    }
}
