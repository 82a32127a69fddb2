/*
 * Turns a vote tap on a review row into a CommentVoteEvent posted to the default EventBus. The
 * adapter object is cast to ReviewItemBinding, and its review supplies two things: the id, wrapped
 * in a CommentVoteResponseModel, and the current voted value. commentPosition goes into the event
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import android.view.View;

import rs.laguna.edenbooks.model.event_models.CommentVoteEvent;
import rs.laguna.edenbooks.model.network_models.CommentVoteResponseModel;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;

import app.databinding.ReviewItemBinding;

/**
 * Posts a CommentVoteEvent for the review of the row's binding (the adapter argument). voteMode 0 sends false, 1
 * sends true, and any other value throws a NullPointerException.
 */
public final class CommentVoteClickListener implements View.OnClickListener {
    public final int voteMode;
    /**
     * The row position is passed through as given; nothing here checks its range.
     */
    public final int commentPosition;
    /**
     * Despite its name, this must be a ReviewItemBinding; any other type throws ClassCastException
     * on click.
     */
    public final Object adapter;

    public CommentVoteClickListener(int voteMode, int commentPosition, Object adapter) {
        this.voteMode = voteMode;
        this.commentPosition = commentPosition;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (voteMode)
        {
            case 0:
                // The bus is fetched before the checks. If the binding, its review or the review's
                // id is null, nothing is posted and throwNpe throws, so the throw null after it is
                // never reached.
                EventBus negativeVoteBus = EventBus.getDefault();
                ReviewItemBinding reviewBinding=(ReviewItemBinding) adapter;
                if(reviewBinding!=null) {
                    LatestReviewsModel latestReviewsModel = reviewBinding.review;
                    if (latestReviewsModel != null) {
                        Integer id = latestReviewsModel.getId();
                        if (id!= null) {
                            CommentVoteResponseModel commentVoteResponseModel = new CommentVoteResponseModel(id);
                            //NEGATIVE
                            negativeVoteBus.post(new CommentVoteEvent(commentVoteResponseModel, false,commentPosition,latestReviewsModel.getVoted()));
                            // Returns directly, so the throws below run only when one of the null
                            // checks fails.
                            return;

                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            case 1:
                EventBus positiveVoteBus = EventBus.getDefault();
                // Runs the same checks and builds the same event as mode 0, with true as the vote
                // flag. Here the failures sit in else branches, and success falls through to
                // break.
                reviewBinding=(ReviewItemBinding) adapter;
                if(reviewBinding!=null){
                    LatestReviewsModel latestReviewsModel=reviewBinding.review;
                    if(latestReviewsModel!=null){
                        Integer id = latestReviewsModel.getId();
                        if(id!=null){
                            CommentVoteResponseModel commentVoteResponseModel=new CommentVoteResponseModel(id);
                            positiveVoteBus.post(new CommentVoteEvent(commentVoteResponseModel,true,commentPosition, latestReviewsModel.getVoted()));
                        }
                        else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                break;
            default:
                throw null;
        }
    }
}
