/*
 * Binds one friend row: setFriend and invalidateAll set bits in dirtyFlags and request a rebind,
 * and executeBindings later takes and clears those bits, reads username and profile image from the
 * current friend and passes them to FriendBindingKt for the text and avatar views. dirtyFlags is
 * only read or written under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FriendBindingKt;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.FriendModel;

public class FriendItemBindingImpl2 extends FriendItemBinding2  {

    // views
    public final TextView usernameText;

    public long dirtyFlags = -1L;

    public FriendItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the inflated views, which the private constructor
        // reads by index: 0 root layout, 1 avatar, 2 username text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private FriendItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]);

        this.usernameText = (TextView) bindings[2];

        this.usernameText.setTag(null);
        this.root.setTag(null);
        this.profileImage.setTag(null);

        // Stores this binding on the root view under the library's dataBinding tag so it can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the starting -1 with 0x2, so the first pass runs before any friend is set and
        // binds nulls.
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
            // Bit 0x1 marks a new friend; OR keeps a pending 0x2 from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits; 0x2 alone still matches the 0x3 mask in
            // executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Executes the pending bindings.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a setFriend during the pass sets
            // a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        String usernameToString = null;
        String friendProfileImageToString = null;

        FriendModel friend = this.mFriend;

        // Ako je objekat na dirtyFlags 1 i nije null
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null friend both strings stay null and are passed to the adapters unchanged.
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
