package app.ui.screens.friends.adapter;

import rs.laguna.edenbooks.model.network_models.FriendModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface FriendActionHandler {
    void onProfileClick(FriendModel friend);
    void onRootClick(FriendModel friend);
}
