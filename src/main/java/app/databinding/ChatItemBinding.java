/*
 * Binds a chat inbox row whose avatar, time, last message and partner name are set from fixed
 * values: null, 0L and null. No setter exists in this binding, so only invalidateAll (bit 0x4) and
 * the all-ones starting value make the pass run. Each pass calls the four ChatBindingKt setters
 * with those same values.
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

import app.ui.binding.ChatBindingKt;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.ChatsResponseModel;

/**
 * Reuses the InboxItemBinding base, so the avatar, time, message and name views come from the base
 * class constructor.
 */
public class ChatItemBinding extends InboxItemBinding {

    /**
     * Holds the two views found by id, the inbox container (slot 5) and the arrow image (slot 6).
     */
    public static final SparseIntArray sViewIds;

    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots, indices 0 to 6; the private constructor casts every slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewIds));
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[6], (CircleImageView) bindings[1]
                , (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view.
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets bit 0x4 so the first pass writes the fixed values into the views.
        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.linear_inbox_container, 5);
        sViewIds.put(R.id.image_inbox_arrow, 6);
    }

    // applies the (empty) chat values to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 is never set in this binding, so in practice this test passes because of 0x4
            // from invalidateAll or the initial all-ones flags.
            if ((dirtyFlags & 0x5L) != 0) {

                    ChatBindingKt.setChatAvatar(this.avatarImage, null);
                    // The time is boxed to Long, so the setter receives the value 0, not null.
                    ChatBindingKt.setMessageTime(this.timeText, Long.valueOf(0L));
                    // The cast gives the null a static type, which decides the call if
                    // setLastMessage has more than one signature.
                    ChatBindingKt.setLastMessage(this.messageText, (ChatsResponseModel) null);
                    ChatBindingKt.setChatPartnerName(this.nameText, null);
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // true while bindings are waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces the flags instead of ORing, which is harmless here because
            // 0x4 is the only bit this binding uses.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // no observed fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
