/*
 * Data-binding adapters for the friends screens: a circular avatar loaded through Glide, three
 * friend lists and a name label. Each list adapter hides its RecyclerView when the data is null or
 * empty and otherwise shows it with a fresh vertical layout manager and adapter. Avatars fall back
 * to img_profile_default_f both when no image path is given and, through ProfileAvatarTarget, when
 * the load fails.
 */
@file:JvmName("FriendBindingKt")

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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

@BindingAdapter(requireAll = false, value = ["avatar"])
fun CircleImageView.loadAvatar(imgUrl: String?) {
    if (imgUrl.isNullOrEmpty()) {
        Glide.with(this.context)
            .load(R.mipmap.img_profile_default_f)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    } else {
        // The image value is appended to the base returned by UrlHelper.mediaUrl.
        val path = app.util.UrlHelper.mediaUrl("https://app.reader.example/") + imgUrl

        // Request builder with the URL as its model
        val requestBuilder = Glide.with(this.context).asDrawable().load(path)
        // The memory cache is skipped while disk caching stays on, so each bind rereads the avatar
        // from disk or network instead of reusing an in-memory copy.
        requestBuilder
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.circleCropTransform())
            .into(ProfileAvatarTarget(this.context, this))
    }
}

@BindingAdapter("friendRequests")
fun RecyclerView.setFriendRequests(friendRequest: ArrayList<FriendModel>?) {
    if (friendRequest.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        // Layout manager and adapter are replaced on every bind, unlike the device and chat lists,
        // which keep an existing layout manager.
        this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        this.adapter = FriendRequestsAdapter(this.context, friendRequest!!)
    }
}

@BindingAdapter("friendsSearch")
fun RecyclerView.setFriendListAdapter(searchedFriends: ArrayList<FriendModel>?) {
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
    // Null or empty names leave the previous text in place.
    if (name.isNullOrEmpty().not()) {
        this.text = name
    }
}
