/*
 * Binds an inbox row, but each pass writes fixed values through ChatBindingKt: a null avatar, time
 * 0, a null last message and a null partner name. invalidateAll sets bit 0x4, executeBindings
 * takes and clears the flags, and any bit inside 0x5 triggers the four adapter calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.ChatBindingKt;

import rs.laguna.edenbooks.R;

public class InboxItemBindingImpl extends InboxItemBinding  {

    /**
     * Views with no bound value are located by id and placed at slots 5 and 6 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_inbox_container, 5);
        sViewsWithIds.put(R.id.image_inbox_arrow, 6);
    }
    public long mDirtyFlags = -1L;

    public InboxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, avatar 1, name 2, message 3, time 4 from tagged views, then the
        // container 5 and arrow 6 from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }

    private InboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[6]
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);

        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root view under the library's dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x4, so the first pass writes the fixed values.
        this.invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Field changes never need a rebind here.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the block runs;
        // bit 0x1 would trigger it as well.
        if ((dirtyFlags & 0x5L) != 0) {

                    ChatBindingKt.setChatAvatar(this.avatarImage, null);
                    ChatBindingKt.setMessageTime(this.timeText, Long.valueOf(0L));
                    ChatBindingKt.setLastMessage(this.messageText, null);
                    ChatBindingKt.setChatPartnerName(this.nameText, null);
        }
    }
}
