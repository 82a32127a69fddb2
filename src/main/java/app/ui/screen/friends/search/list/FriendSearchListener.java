package app.ui.screen.friends.search.list;

import rs.laguna.edenbooks.model.network_models.FriendListSearchResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public interface FriendSearchListener {
    void onPrimaryClick(FriendListSearchResponseModel friend);
    void onSecondaryClick(FriendListSearchResponseModel friend);
}
