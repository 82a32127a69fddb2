/*
 * Abstract binding for a friend row: it holds the row's root ConstraintLayout, a circular profile
 * image and the bound FriendModel, and leaves setFriend to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.FriendModel;

public abstract class FriendItemBinding2 extends ViewDataBinding {
    public final ConstraintLayout root;
    // variables
    public FriendModel mFriend;
    public final CircleImageView profileImage;

    public FriendItemBinding2(Object bindingComponent, View rootView, int localFieldCount
        , ConstraintLayout root, CircleImageView profileImage) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.profileImage = profileImage;
    }
    /**
     * Declared here so callers can bind a friend without knowing the concrete subclass.
     */
    public abstract void setFriend(FriendModel Friend);
}
