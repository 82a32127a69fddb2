/*
 * Data-binding adapters for the chat screens: the message list, a conversation's partner name,
 * last-message preview, message time and partner avatar. Partner name and avatar both drop the
 * signed-in user, whose id comes from AppPreferences, from the conversation's users. Avatars load
 * through Glide into ChatAvatarTarget, and the returned target is kept in the view's tag so the
 * next bind can cancel it.
 */
@file:JvmName("ChatBindingKt")

package app.ui.binding

import android.text.format.DateUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ChatMessagesAdapter
import app.util.AppPreferences
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatDetailsResponseModel
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

@BindingAdapter("chat_messages")
fun RecyclerView.setChatMessages(messages: ChatDetailsResponseModel?) {
    if (messages?.messages == null)
        return

    // The layout manager is created once per view; stackFromEnd keeps short conversations pinned
    // to the bottom, as in a chat.
    if (this.layoutManager == null) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.stackFromEnd = true
        this.layoutManager = layoutManager
    }
    // A new adapter is built on every bind, and the list then jumps to the last message.
    this.adapter = ChatMessagesAdapter(context, messages.messages, messages.users)
    this.scrollToPosition(messages.messages.size - 1)
}

@BindingAdapter("chat_partner")
fun TextView.setChatPartnerName(userItem: ChatsResponseModel?) {

    if (userItem == null || this.context == null)
        return

    // With users 5, 7 and 9 and signed-in id 5, the filter keeps 7 and 9 and the name shown is
    // that of 9, the last one.
    val result = userItem.users.filter {
        it.id != AppPreferences.getUserId()!!.toInt()
    }
    if (result.isNullOrEmpty().not()) {
        this.text = result.last().username
    }
}

@BindingAdapter("chat_last_message")
fun TextView.setLastMessage(chatItem: ChatsResponseModel?) {
    if (chatItem == null || this.context == null)
        return

    // Null or empty messages become "", so a reused row has its old preview cleared rather than
    // kept.
    val lastMessage = chatItem.lastMessage?.message.isNullOrEmpty().let {
        if (it)
            ""
        else
            chatItem.lastMessage?.message
    }
    this.text = lastMessage
}

@BindingAdapter("message_time")
fun TextView.setMessageTime(timestamp: Long?) {
    if (timestamp == null || this.context == null)
        return

    // The timestamp is in seconds and is scaled to milliseconds; messages from today show only
    // HH:mm, older ones show dd/MM/yyyy.
    val date = Date(timestamp * 1000)
    val formatter = DateUtils.isToday(timestamp * 1000).let {
        if (it)
            SimpleDateFormat("HH:mm", Locale.getDefault())
        else
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
    this.text = formatter.format(date)
}

@BindingAdapter("chat_avatar")
fun CircleImageView.setChatAvatar(userItem: ChatsResponseModel?) {

    if (userItem == null)
        return

    val result = userItem.users.filter {
        it.id != AppPreferences.getUserId()!!.toInt()
    }

    // Stop any load still running for this view from an earlier bind.
    (this.tag as? ChatAvatarTarget)?.let { Glide.with(AppPreferences.appContext).clear(it) }
    Glide.with(AppPreferences.appContext).clear(this)

    // Each partner with an image starts its own load into this view and replaces the tag; the
    // first partner without an image loads img_profile_default_f and ends the loop. With no
    // partners left after the filter, the view stays cleared.
    for (user in result) {
        when {
            user.profileImage.isNullOrEmpty() -> {
                Glide.with(AppPreferences.appContext)
                    .load(R.mipmap.img_profile_default_f)
                    .apply(RequestOptions.circleCropTransform())
                    .into(this)
                return
            }
            else -> {
                val avatarUrl = StringBuilder().append(app.util.UrlHelper.mediaUrl("https://app.reader.example/"))
                    .append(user.profileImage).toString()

                // Request builder with the URL as its model
                val requestBuilder = Glide.with(AppPreferences.appContext).asDrawable().load(avatarUrl)
                this.tag = requestBuilder
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ChatAvatarTarget(this))
            }
        }
    }
}
