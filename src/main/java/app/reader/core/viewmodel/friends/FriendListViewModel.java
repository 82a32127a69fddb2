package app.reader.core.viewmodel.friends;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.FriendModel;
import rs.laguna.edenbooks.model.network_models.SuggestedFriendModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class FriendListViewModel {
    public ArrayList<FriendModel> friends;
    public ArrayList<FriendModel> requests;
    public ArrayList<SuggestedFriendModel> suggested;
}
