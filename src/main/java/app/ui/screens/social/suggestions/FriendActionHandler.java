package app.ui.screens.social.suggestions;

import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface FriendActionHandler {
    void declineFriend(SuggestedFriendModel friend);
    void viewProfile(SuggestedFriendModel friend);
    void acceptFriend(SuggestedFriendModel friend);
}
