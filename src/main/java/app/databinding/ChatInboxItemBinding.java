/*
 * Declares the binding type for one chat-inbox row. It holds the row's root, avatar, container and
 * three text views, plus the chats response being shown. Subclasses supply both setters, and the
 * views handed to the constructor become final fields that a subclass's binding pass writes into.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.notifications.callbacks.NotificationsCallbacks;
import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;

public abstract class ChatInboxItemBinding extends ViewDataBinding {
    /**
     * Set through setChatsResponse and may be null; the implementations shown pass it, null or
     * not, straight to the chat binding adapters.
     */
    public ChatsResponseModel chatsResponse;
    public final ConstraintLayout rootLayout;
    public final CircleImageView avatarImage;
    public final LinearLayout inboxContainer;
    public final TextView timeText;
    public final TextView messageText;
    public final TextView nameText;

    public ChatInboxItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout rootLayout, ImageView imageInboxArrow,
                                   CircleImageView avatarImage, LinearLayout inboxContainer,
                                   TextView timeText, TextView messageText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.inboxContainer = inboxContainer;
        this.timeText = timeText;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    public abstract void setViewModel(NotificationsCallbacks viewModel);

    public abstract void setChatsResponse(ChatsResponseModel chatsResponse);
}
