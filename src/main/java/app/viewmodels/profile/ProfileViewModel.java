package app.viewmodels.profile;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.TrophiesResponseModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class ProfileViewModel {
    public ArrayList<TrophiesResponseModel> trophies;
}
