/*
 * A chat row that holds two mirrored bubbles, one for the signed-in user and one for the other
 * participant, each with its own avatar, text, time, link preview and book details view. The
 * constructor inflates chat_list_component_layout and caches every child view once. setMessage
 * then picks one side for each message, hides the other side and fills only the chosen side's
 * views. It calls setUserImage for the avatar and ChatBookDetailsComponent.setComponentData for an
 * attached book.
 */
package rs.laguna.edenbooks.ui.view.components.chat_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.qkopy.richlink.RichLinkViewQkopy
import de.hdodenhof.circleimageview.CircleImageView
import app.util.AppPreferences
import app.ui.binding.setMessageTime
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.ChatMessagesModel
import rs.laguna.edenbooks.model.network_models.ChatUsersModel

class ChatListComponent(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    private var activeContainer: ConstraintLayout
    private var inactiveContainer: ConstraintLayout
    private var activeUserImage: CircleImageView
    private var inactiveUserImage: CircleImageView
    private var activeMessageText: TextView
    private var inactiveMessageText: TextView
    private var activeDateAndTimeText: TextView
    private var inactiveDateAndTimeText: TextView
    private var activeLinkPreview: RichLinkViewQkopy
    private var inactiveLinkPreview: RichLinkViewQkopy
    private var activeChatBookDetailsComponent: ChatBookDetailsComponent
    private var inactiveChatBookDetailsComponent: ChatBookDetailsComponent

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_list_component_layout, this, true)

        activeContainer = findViewById(R.id.active_chat_container)
        inactiveContainer = findViewById(R.id.inactive_chat_container)
        activeUserImage = findViewById(R.id.active_user_image)
        inactiveUserImage = findViewById(R.id.inactive_user_image)
        activeMessageText = findViewById(R.id.active_chat_main_text)
        inactiveMessageText = findViewById(R.id.inactive_chat_main_text)
        activeDateAndTimeText = findViewById(R.id.active_chat_date)
        inactiveDateAndTimeText = findViewById(R.id.inactive_chat_date)
        activeLinkPreview = findViewById(R.id.active_link_preview)
        inactiveLinkPreview = findViewById(R.id.inactive_link_preview)
        activeChatBookDetailsComponent = findViewById(R.id.active_book_details_component)
        inactiveChatBookDetailsComponent = findViewById(R.id.inactive_book_details_component)
    }

    /**
     * Scans every user and loads an avatar for each one whose id equals senderId. It uses the
     * bundled default image when profileImage is null or empty, and otherwise the remote image,
     * cropped to a circle. When no user matches, the view keeps whatever image it already had.
     */
    fun setUserImage(view : CircleImageView, chatUsers: ArrayList<ChatUsersModel>, senderId:Int){
        for(i in chatUsers){
            if (i.id == senderId){
                if (i.profileImage.isNullOrEmpty()){
                    Glide.with(context)
                        .load(R.mipmap.img_profile_default_f)
                        .apply(RequestOptions.circleCropTransform())
                        .into(view)
                }
                else {
                    // The application context
                    val appContext = AppPreferences.appContext
                    // The profile path is appended to the media base URL, and the image is served
                    // through the disk cache while the memory cache is skipped.
                    Glide.with(appContext)
                        .asBitmap()
                        .load(app.util.UrlHelper.mediaUrl("https://app.reading.example/") + i.profileImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .apply(RequestOptions.circleCropTransform())
                        .into(CircleImageTarget(appContext, view))
                }
            }
        }

    }

    /**
     * Shows one message: the signed-in user's own in the active bubble, the partner's in the
     * inactive one, with the shared book when the message carries one; links show in the text.
     */
    fun setMessage(message: ChatMessagesModel, chatUsers: ArrayList<ChatUsersModel>) {
        // The ids are compared as text, so a senderId of 42 counts as the user's own message only
        // when the stored user id is exactly "42".
        val own = message.senderId.toString() == AppPreferences.getUserId()
        // Both visibilities are set on every call, so exactly one bubble shows, whichever side was
        // shown before.
        activeContainer.visibility = if (own) View.VISIBLE else View.GONE
        inactiveContainer.visibility = if (own) View.GONE else View.VISIBLE
        (if (own) activeMessageText else inactiveMessageText).text = message.message
        (if (own) activeDateAndTimeText else inactiveDateAndTimeText).setMessageTime(message.time)
        setUserImage(if (own) activeUserImage else inactiveUserImage, chatUsers, message.senderId)
        val bookDetails = if (own) activeChatBookDetailsComponent else inactiveChatBookDetailsComponent
        // Visibility is updated even when book is null, so a book view filled by an earlier
        // message is hidden rather than cleared.
        bookDetails.visibility = if (message.book != null) View.VISIBLE else View.GONE
        message.book?.let {
            // Only the first author's name is shown, or an empty string when the author list is
            // empty. Both colors use primaryTextColor, and the null background removes the
            // container's background.
            bookDetails.setComponentData(it.thumb, it.authors.firstOrNull()?.name ?: "", it.title,
                context.getColor(R.color.primaryTextColor), context.getColor(R.color.primaryTextColor), null)
        }
    }

}
