/*
 * Fills one friend row from a FriendModel: setFriend ORs bit 0x1 and invalidateAll sets 0x2, each
 * followed by a rebind request, and executeBindings swaps the flags to zero and, if either bit was
 * set, hands the friend's username and profile image to FriendBindingKt for the username text and
 * the avatar. Every access to dirtyFlags is synchronized on this.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.FriendBindingKt;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.FriendModel;

public class FriendItemBindingImplAlt extends FriendItemBinding2 {

    // views
    public final TextView usernameText;

    public long dirtyFlags = -1L;

    public FriendItemBindingImplAlt(DataBindingComponent component, View view) {
        // Three view slots come back from mapBindings and are read by index: root layout 0, avatar
        // 1, username 2; no id map is passed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null));
    }

    private FriendItemBindingImplAlt(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]);

        this.usernameText = (TextView) bindings[2];

        this.usernameText.setTag(null);
        this.root.setTag(null);
        this.profileImage.setTag(null);

        // Tags the root view with this binding under the library's dataBinding id.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves 0x2 as the only bit, replacing the initial -1, so a pass is queued before any
        // friend arrives.
        this.invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    // Field changes never need a rebind here.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFriend(FriendModel friend) {
        this.mFriend = friend;
        synchronized (this) {
            // OR so a pending invalidation bit survives alongside the friend bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps a concurrent setFriend from being
            // lost; its bit waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        String usernameToString = null;
        String friendProfileImageToString = null;

        FriendModel friend = this.mFriend;

        // Ako je objekat na dirtyFlags 1 i nije null
        if ((dirtyFlags & 0x3L) != 0) {
            // A null friend leaves both strings null for the adapters.
            if (friend != null) {
                usernameToString = friend.getUsername();
                friendProfileImageToString = friend.getProfileImage();
            }
        }

        // usernameText view
        if ((dirtyFlags & 0x3L) != 0) {
            FriendBindingKt.setFriendText(this.usernameText, usernameToString);
            FriendBindingKt.loadAvatar(this.profileImage, friendProfileImageToString);
        }
    }
}
