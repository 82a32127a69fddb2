package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FriendListAdapter
import app.ui.adapter.FriendRequestsAdapter
import app.ui.adapter.SuggestedFriendsAdapter
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.FriendModel
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel

@BindingAdapter(requireAll = false, value = ["avatar"])
fun CircleImageView.loadAvatar(imgUrl: String?) {
    // A null or empty value shows the default profile picture without any network request.
    if (imgUrl.isNullOrEmpty()) {
        o2.b.a.b.c(this.context)
            .a(R.mipmap.img_profile_default_f)
            .a(o2.b.a.q.e.d())
            .a(this)
    } else {
        // imgUrl is used as-is as a path under the fixed host prefix.
        val path = "https://app.reader.example/$imgUrl"

        // Set the URL model directly on the request builder
        val requestBuilder = o2.b.a.b.c(this.context).a()
        requestBuilder.O = path
        requestBuilder.R = true
        requestBuilder
            .a(true)
            .a(o2.b.a.m.m.k.a_5)
            .a(o2.b.a.q.e.d())
            .a(ProfileAvatarTarget(this.context, this))
    }
}

@BindingAdapter("friendRequests")
fun RecyclerView.setFriendRequests(friendRequest: ArrayList<FriendModel>?) {
    // A null or empty list hides the view rather than showing old rows. A non-empty one gets a
    // fresh vertical layout manager and adapter on every bind.
    if (friendRequest.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        this.adapter = FriendRequestsAdapter(this.context, friendRequest!!)
    }
}

@BindingAdapter("friendsSearch")
fun RecyclerView.setFriendListAdapter(searchedFriends: ArrayList<FriendModel>?) {
    // Same show/hide rule as the friend requests list.
    if (searchedFriends.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        this.adapter = FriendListAdapter(this.context, searchedFriends!!)
    }
}

@BindingAdapter("suggestedFriends")
fun RecyclerView.setSuggestedFriends(suggestedFriends: ArrayList<SuggestedFriendModel>?) {
    // Same show/hide rule as the friend requests list.
    if (suggestedFriends.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        this.adapter = SuggestedFriendsAdapter(this.context, suggestedFriends!!)
    }
}

@BindingAdapter("friendText")
fun TextView.setFriendText(name: String?) {
    // A null or empty name leaves the current text.
    if (name.isNullOrEmpty().not()) {
        this.text = name
    }
}
