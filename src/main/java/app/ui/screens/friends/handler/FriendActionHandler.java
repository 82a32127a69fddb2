package app.ui.screens.friends.handler;

import rs.laguna.edenbooks.model.network_models.FriendModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface FriendActionHandler {
    void acceptFriend(FriendModel friend);
    void rejectFriend(FriendModel friend);
}
