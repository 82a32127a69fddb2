/*
 * A standalone RecyclerView adapter, not built on BindingListAdapter, that inflates
 * profile_friend_list_item through DataBindingUtil. setItems swaps in the whole list and redraws
 * it. Each bound row gets a FriendClickListener carrying the listener and that row's friend, so a
 * tap reports the friend currently shown.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendItemBinding2
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendModel

/**
 * The user's friends as possible chat recipients; a tap hands the friend to listener.
 */
class FriendsAdapter(private val context: Context, private val listener: FriendsListener) :
    RecyclerView.Adapter<FriendsAdapter.FriendViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items = ArrayList<FriendModel>()

    interface FriendsListener {
        fun onFriendClick(friend: FriendModel)
    }

    class FriendViewHolder(val binding: FriendItemBinding2) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * A shortcut to the binding's profile image view for code holding the view holder.
         */
        val friendImage: ImageView get() = binding.profileImage
    }

    /**
     * Keeps the caller's list object itself and redraws every row. Later changes to that list
     * appear only after another notify.
     */
    fun setItems(friends: ArrayList<FriendModel>) {
        items = friends
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder =
        FriendViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_friend_list_item, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * Bindings are applied at once, and the click listener is replaced on every bind, so a
     * recycled row always reports its current friend.
     */
    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        holder.binding.setFriend(items[position])
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener(FriendClickListener(listener, items[position]))
    }
}
