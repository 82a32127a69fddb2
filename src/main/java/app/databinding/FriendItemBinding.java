/*
 * Declares the abstract binding for one friend row: it exposes the row's root layout and avatar
 * view, plus two bound variables, a friend model and a FriendActionHandler, each filled through
 * its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.screens.friends.adapter.FriendActionHandler;
import rs.laguna.edenbooks.model.network_models.FriendModel;

public abstract class FriendItemBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout friendItemRoot;
    public final de.hdodenhof.circleimageview.CircleImageView profilePictureView;
    /**
     * Both variables are public and start as null; nothing in this class assigns them.
     */
    public FriendModel mFriend;
    public FriendActionHandler mViewModel;

    public FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout friendItemRoot
        , de.hdodenhof.circleimageview.CircleImageView profilePictureView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendItemRoot = friendItemRoot;
        this.profilePictureView = profilePictureView;
    }
    public abstract void setFriend(@Nullable FriendModel Friend);
    /**
     * Receives the action handler under the name ViewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable FriendActionHandler ViewModel);
}
