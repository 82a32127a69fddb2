/*
 * Shows each friend request in a friend_request_list_item row. BindingListAdapter inflates the row
 * and calls bind for each position.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.FriendRequestItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendModel
import app.ui.screens.friends.handler.FriendActionHandler

/**
 * Rows of friend requests with accept / decline; the hosting screen handles them.
 */
class FriendRequestsAdapter(context: Context, items: ArrayList<FriendModel>) :
    BindingListAdapter<FriendModel, FriendRequestItemBinding>(context, items, R.layout.friend_request_list_item) {

    /**
     * Uses the FriendActionHandler from the handler package, not the adapter-package type
     * FriendListAdapter checks. A context that does not implement it leaves viewModel unset.
     */
    override fun bind(binding: FriendRequestItemBinding, item: FriendModel) {
        binding.setFriend(item)
        (context as? FriendActionHandler)?.let { binding.setViewModel(it) }
    }
}
