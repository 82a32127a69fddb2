/*
 * Shows each FriendModel in a friend_list_item row. BindingListAdapter inflates the row and calls
 * bind for each position.
 */
package app.ui.adapter

import android.content.Context
import app.databinding.FriendItemBinding
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendModel
import app.ui.screens.friends.adapter.FriendActionHandler

/**
 * Rows of found friends; the hosting screen handles the row actions.
 */
class FriendListAdapter(context: Context, items: ArrayList<FriendModel>) :
    BindingListAdapter<FriendModel, FriendItemBinding>(context, items, R.layout.friend_list_item) {

    /**
     * The handler is attached only when context implements FriendActionHandler from the adapter
     * package. Otherwise the row's viewModel stays unset.
     */
    override fun bind(binding: FriendItemBinding, item: FriendModel) {
        binding.setFriend(item)
        (context as? FriendActionHandler)?.let { binding.setViewModel(it) }
    }
}
