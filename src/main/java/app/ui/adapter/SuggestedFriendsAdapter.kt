package app.ui.adapter

import android.content.Context
import android.content.Intent
import app.databinding.SuggestedFriendBindingBase
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel
import app.ui.screens.social.suggestions.FriendActionHandler
import rs.laguna.edenbooks.ui.view.friends.FriendListActivity
import rs.laguna.edenbooks.ui.view.suggested_friends.SuggestedFriendsActivity

/**
 * Rows of suggested friends; the hosting screen handles the add and profile taps.
 */
class SuggestedFriendsAdapter(context: Context, items: ArrayList<SuggestedFriendModel>) :
    BindingListAdapter<SuggestedFriendModel, SuggestedFriendBindingBase>(context, items, R.layout.suggested_friend_list_item) {

    override fun bind(binding: SuggestedFriendBindingBase, item: SuggestedFriendModel) {
        binding.setSuggestedFriend(item)
        (context as? FriendActionHandler)?.let { binding.setListener(it) }
        // On the friends screen a suggestion's section title opens the screen of all suggestions.
        (context as? FriendListActivity)?.let { activity ->
            binding.titleSection.setOnClickListener { activity.startActivity(Intent(activity, SuggestedFriendsActivity::class.java)) }
        }
    }
}
