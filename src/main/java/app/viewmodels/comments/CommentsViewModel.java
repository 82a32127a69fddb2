package app.viewmodels.comments;

import java.util.ArrayList;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;

// Binding-side view-model type: holds the values its layout's binding reads (written from the binding expressions).
public class CommentsViewModel {
    public ArrayList<LatestReviewsModel> commentsList;
}
