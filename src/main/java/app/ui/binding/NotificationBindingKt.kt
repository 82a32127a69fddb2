/*
 * Data-binding adapters for the notifications area: the chat and notification lists, a header
 * text, an item background chosen by type, and an avatar. The list adapters create a layout
 * manager only when none is set and build a new adapter on each bind; null or empty lists leave
 * the previous adapter in place. The avatar loads through Glide into CoverImageTarget.
 */
@file:JvmName("NotificationBindingKt")

package app.ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.NotificationListAdapter
import app.ui.adapter.NotificationsAdapter
import app.util.dpToPx
import de.hdodenhof.circleimageview.CircleImageView
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel
import rs.laguna.edenbooks.model.network_models.NotificationModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import androidx.core.content.ContextCompat

@BindingAdapter(value = ["loadChats"])
fun RecyclerView.setChatList(chats: ArrayList<ChatsResponseModel>?) {
    if (chats.isNullOrEmpty().not()) {
        if (this.layoutManager == null)
            this.layoutManager = LinearLayoutManager(this.context)
        this.adapter = NotificationsAdapter(this.context, chats!!)
    }
}

@BindingAdapter(value = ["loadNotifications"])
fun RecyclerView.setNotificationList(notifications: ArrayList<NotificationModel>?) {
    if (notifications.isNullOrEmpty().not()) {
        if (this.layoutManager == null)
            this.layoutManager = LinearLayoutManager(this.context)
        this.adapter = NotificationListAdapter(this.context, notifications!!)
    }
}

@BindingAdapter(value = ["notificationHeader"])
fun TextView.setNotificationText(title: String?) {
    // Only null is skipped; an empty title still replaces the text.
    title?.let {
        this.text = title
    }
}

@BindingAdapter(value = ["noticeBackground"])
fun ConstraintLayout.setNotificationBackground(type: Int?) {
    type?.let {
        // Type 0 gets the white background with a blue border; any other non-null type gets the
        // plain white one, and null leaves the background unchanged.
        if (type == 0) {
            this.background = ContextCompat.getDrawable(
                this.context,
                R.drawable.notification_item_white_with_blue_border_background
            )

        } else {
            this.background =
                ContextCompat.getDrawable(this.context, R.drawable.notification_item_white_background)
        }
    }
}

@BindingAdapter(value = ["notificationAvatar"])
fun CircleImageView.loadNotificationAvatar(coverUrl: String?) {
    // Only null shows img_default_book directly; an empty string still goes to Glide.
    if (coverUrl == null) {
        this.setImageDrawable(
            ContextCompat.getDrawable(
                this.context,
                R.mipmap.img_default_book
            )
        )
    } else {
        // Rounded corner request options
        val options = RequestOptions().transform(RoundedCorners(dpToPx(this.context, 6.95f)))
        // The request uses the application context, and CoverImageTarget puts its result into the
        // view.
        Glide.with(this.context.applicationContext)
            .load(coverUrl)
            .apply(options)
            .into(CoverImageTarget(this.context, this))
    }
}
