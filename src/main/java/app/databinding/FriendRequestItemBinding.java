/*
 * Declares the shared shape of a friend request row: two request buttons, a profile image, and
 * public friend and handler fields that concrete bindings fill through the abstract setters. The
 * constructor only stores the view references it is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.screens.friends.handler.FriendActionHandler;
import rs.laguna.edenbooks.model.network_models.FriendModel;
import rs.laguna.edenbooks.ui.view.components.frined_button.FriendRequestButton;

/**
 * Subclasses supply the setters and the binding pass; this class only holds the fields.
 */
public abstract class FriendRequestItemBinding extends ViewDataBinding {

    // variables
    public FriendModel friend;
    /**
     * The handler is kept in a plain public field, and only setViewModel in a subclass schedules a
     * rebind when it changes.
     */
    public FriendActionHandler viewModel;
    // views
    public final FriendRequestButton acceptButton;
    public final FriendRequestButton declineButton;
    public final CircleImageView profileImage;

    public FriendRequestItemBinding(Object bindingComponent, View root, int localFieldCount
            , FriendRequestButton acceptButton, FriendRequestButton declineButton, CircleImageView profileImage ) {
        // localFieldCount tells the base class how many observed fields the concrete binding will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.profileImage = profileImage;
    }
    public abstract void setViewModel(FriendActionHandler viewModel);

    /**
     * Implementations store the friend and request a rebind, as the other bindings here do.
     */
    public abstract void setFriend(FriendModel friend);

}
