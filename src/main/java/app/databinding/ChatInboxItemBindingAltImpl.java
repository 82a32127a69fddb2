/*
 * Binds one chat-inbox row to a ChatsResponseModel. setChatsResponse stores the model, marks bit
 * 0x1 dirty and schedules a rebind, while invalidateAll marks bit 0x8. executeBindings snapshots
 * and clears the flags under the lock. When either bit is set, it pushes the avatar, last-message
 * time, last message and partner name into the views through the ChatBindingKt adapters. No
 * observable fields are tracked, so only these two calls trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.notifications.callbacks.NotificationsCallbacks;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;

public class ChatInboxItemBindingAltImpl extends ChatInboxItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the container and the arrow are found by id; mapBindings fills slots 1 to 4 from
        // views tagged for binding in the layout, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_inbox_container, 5);
        sViewsWithIds.put(R.id.image_inbox_arrow, 6);
    }

    public long dirtyFlags = -1L;

    public ChatInboxItemBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private ChatInboxItemBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings relied on, now that the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; because the 0x9 mask in executeBindings includes it, the
            // next pass runs every adapter.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChatsResponse(ChatsResponseModel ChatsResponse) {
        this.chatsResponse = ChatsResponse;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding that property id 3 changed, then
        // requests the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotificationsCallbacks ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatsResponseModel chatsResponse = this.chatsResponse;
        long chatsResponseLastMessageTime = 0;

        // 0x9 is bit 0x1 (response set) or bit 0x8 (full rebind). Example: right after
        // construction the flags are 0x8, and 0x8 & 0x9 = 0x8, so the adapters run even though
        // chatsResponse is still null.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null model leaves the time at 0, so setMessageTime receives 0 while the other
                // three adapters receive null.
                if (chatsResponse != null) {
                    // read chatsResponse.lastMessageTime
                    chatsResponseLastMessageTime = chatsResponse.getLastMessageTime();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.ui.binding.ChatBindingKt.setChatAvatar(this.avatarImage, chatsResponse);
            app.ui.binding.ChatBindingKt.setMessageTime(this.timeText, Long.valueOf(chatsResponseLastMessageTime));
            app.ui.binding.ChatBindingKt.setLastMessage(this.messageText, chatsResponse);
            app.ui.binding.ChatBindingKt.setChatPartnerName(this.nameText, chatsResponse);
        }
    }
}
