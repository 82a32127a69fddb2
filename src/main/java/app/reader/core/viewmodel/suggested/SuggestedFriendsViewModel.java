package app.reader.core.viewmodel.suggested;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class SuggestedFriendsViewModel {
    public ArrayList<SuggestedFriendModel> suggestedFriends;
}
