/*
 * Binds one row of a friends list in an alternative layout. The friend model supplies a username
 * and an avatar image through FriendBindingKt, and two click listeners send row and avatar clicks
 * to a FriendActionHandler. The constructor gets four views from the layout's tagged views (no id
 * table is passed), creates listeners with source ids 1 and 2, and requests a full rebind.
 * setFriend and setViewModel set bits 0 and 1 of mDirtyFlags. executeBindings installs the
 * listeners only on a full rebind and refreshes the text and avatar when the friend changes.
 * onClick reads the current friend and handler at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.BindingClickListener;

/**
 * Alternative layout
 */
public class FriendItemAltBindingImpl extends FriendItemBinding implements BindingClickListener.Listener {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mItemLayout;
    /**
     * Slot 2; it receives the username through setFriendText.
     */
    public final android.widget.TextView usernameText;
    // listeners
    public final android.view.View.OnClickListener mAvatarClickListener;
    /**
     * Created once with source id 2, which onClick handles as a row click.
     */
    public final android.view.View.OnClickListener mRootClickListener;

    public FriendItemAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a null id table, all four slots come from the layout's tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }
    private FriendItemAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 and slot 1 go to the parent constructor; slots 0 and 2 are kept in this class's
        // own fields below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.friendItemRoot.setTag(null);
        this.mItemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mItemLayout.setTag(null);
        this.usernameText = (android.widget.TextView) bindings[2];
        this.usernameText.setTag(null);
        this.profilePictureView.setTag(null);
        // Attaches this binding to the root under the library's dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both listeners are assigned before invalidateAll schedules the first rebind, which is
        // the pass that sets them on the views.
        mAvatarClickListener = new BindingClickListener(this, 1);
        mRootClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setFriend(rs.laguna.edenbooks.model.network_models.FriendModel Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 3, then schedules a rebind that sees bit 0.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone. Only this bit installs the click listeners, so they are set on
                // the first pass and again only after another invalidateAll.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Changing the handler sets bit 1, which no branch of executeBindings tests. With flags 0x2,
     * both 0x2 & 0x5 and 0x2 & 0x4 are 0, so no view changes; the next click still uses the new
     * handler because onClick reads mViewModel then.
     */
    @Override
    public void setViewModel(app.ui.screens.friends.adapter.FriendActionHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a setter that runs later keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendUsername = null;
        rs.laguna.edenbooks.model.network_models.FriendModel friend = mFriend;
        java.lang.String friendProfileImage = null;

        // Mask 0x5 is bit 0 (friend changed) or bit 2 (full rebind). For example, after setFriend
        // the flags are 0x1, and 0x1 & 0x5 = 1, so the username and image are read.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null friend, both strings stay null and are passed on as null.
                if (friend != null) {
                    // read friend.username
                    friendUsername = friend.getUsername();
                    // read friend.profileImage
                    friendProfileImage = friend.getProfileImage();
                }
        }
        // Runs only on a full rebind. Setting the friend alone (0x1 & 0x4 = 0) leaves the
        // listeners untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.friendItemRoot.setOnClickListener(mRootClickListener);
            this.profilePictureView.setOnClickListener(mAvatarClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.ui.binding.FriendBindingKt.setFriendText(this.usernameText, friendUsername);
            // The image string goes to loadAvatar as it is; empty or null values are handled
            // there.
            app.ui.binding.FriendBindingKt.loadAvatar(this.profilePictureView, friendProfileImage);
        }
    }

    // sourceId 1: avatar clicked, 2: item clicked
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // Both fields are read when the click happens, so a handler or friend set after binding is
        // used.
        rs.laguna.edenbooks.model.network_models.FriendModel friend = mFriend;
        boolean viewModelNotNull = false;
        app.ui.screens.friends.adapter.FriendActionHandler viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // Without a handler the avatar click is dropped.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The friend may be null if setFriend was never called or was given null.
                    viewModel.onProfileClick(friend);
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // Row clicks go to the same handler as avatar clicks and are dropped in the
                    // same way when no handler is set.
                    viewModel.onRootClick(friend);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only the setters and invalidateAll trigger rebinds.
        return false;
    }

    // dirty flags: bit 0 = friend changed, bit 1 = viewModel changed, bit 2 = full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
