package rs.laguna.edenbooks.ui.view.components.friends_search_bar.adapter

import android.content.Context
import app.databinding.FriendSearchItemBinding
import app.ui.adapter.BindingListAdapter
import app.ui.screen.friends.search.list.FriendSearchListener
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel
import rs.laguna.edenbooks.ui.view.components.friends_search_bar.util.IFriendsSearchBar

/**
 * Rows of the friend search results: a tap on the row adds the user as a friend, a tap on the
 * name opens the user's profile.
 */
class FriendSearchComponentAdapter(context: Context, private val searchBar: IFriendsSearchBar) :
    BindingListAdapter<FriendListSearchResponseModel, FriendSearchItemBinding>(context, ArrayList(), R.layout.friend_search_bar_component_item),
    FriendSearchListener {

    var list: ArrayList<FriendListSearchResponseModel>
        get() = items
        set(value) { items = value }

    override fun bind(binding: FriendSearchItemBinding, item: FriendListSearchResponseModel) {
        binding.setFriend(item)
        binding.setPresenter(this)
    }

    override fun onPrimaryClick(friend: FriendListSearchResponseModel) = searchBar.addNewFriend(friend)

    override fun onSecondaryClick(friend: FriendListSearchResponseModel) = searchBar.goToFriendsProfile(friend)
}
