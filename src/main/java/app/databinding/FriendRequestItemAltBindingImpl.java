/*
 * Binds one friend-request row: the friend's username and avatar go to the text and image views,
 * and the accept and decline buttons call a FriendActionHandler. Setters store a value, set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits and refreshes
 * only what they cover. onClick reads the current friend and handler at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.generated.callback.BindingClickListener;
import app.ui.screens.friends.handler.FriendActionHandler;
import app.ui.binding.FriendBindingKt;
import rs.laguna.edenbooks.model.network_models.FriendModel;
import rs.laguna.edenbooks.ui.view.components.frined_button.FriendRequestButton;

public class FriendRequestItemAltBindingImpl extends FriendRequestItemBinding implements BindingClickListener.Listener {

    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final View.OnClickListener acceptListener;
    public final View.OnClickListener rejectListener;

    public FriendRequestItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills five slots, indexed as the casts below use them: 0 is the root layout, 1 the
        // profile image, 2 the name text, and 3 and 4 the two request buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }

    private FriendRequestItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FriendRequestButton) bindings[4], (FriendRequestButton) bindings[3], (CircleImageView) bindings[1]);
        this.declineButton.setTag(null);
        this.acceptButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 given here are the values onClick switches on, so the listener ids and
        // the switch cases must stay in step.
        acceptListener = new BindingClickListener(this, 1);
        rejectListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing: 0x4 alone already triggers every update that 0x1
            // would, so dropping earlier bits loses nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no local observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void setFriend(FriendModel friend) {
        super.friend = friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FriendActionHandler viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. The handler is only read in onClick, so
            // this change updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendModel _friend = friend;
        String friendUsername = null;
        String friendProfileImage = null;

        // Mask 0x5 means friend changed or full rebind. Example: after setFriend alone the flags
        // are 0x1, and 0x1 & 0x5 is nonzero; after setViewModel alone they are 0x2 and this test
        // fails. A null friend leaves both strings null, and they are still passed on.
        if ((dirtyFlags & 0x5L) != 0) {
            if (_friend != null) {
                // read friend.username
                friendUsername = _friend.getUsername();
                // read friend.profileImage
                friendProfileImage = _friend.getProfileImage();
            }
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.declineButton.setOnClickListener(this.rejectListener);
            this.acceptButton.setOnClickListener(this.acceptListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            FriendBindingKt.setFriendText(this.nameText, friendUsername);
            FriendBindingKt.loadAvatar(this.profileImage, friendProfileImage);
        }
    }

    // 1 = accept button, 2 = reject button
    @Override
    public final void onClick(int viewId, View view) {
        // A null handler drops the click, but a null friend is still passed to acceptFriend or
        // rejectFriend.
        switch(viewId) {
            case 1: {
                FriendModel friend = FriendRequestItemAltBindingImpl.this.friend;
                FriendActionHandler viewModel = FriendRequestItemAltBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.acceptFriend(friend);
                }
                break;
            }
            case 2: {
                FriendModel friend = FriendRequestItemAltBindingImpl.this.friend;
                FriendActionHandler viewModel = FriendRequestItemAltBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.rejectFriend(friend);
                }
                break;
            }
        }
    }

    // bit 0x1: friend changed, bit 0x2: viewModel changed, bit 0x4: full rebind requested
    public long mDirtyFlags = -1L;
}
