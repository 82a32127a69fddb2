package unnamed;

import android.view.View;

import rs.laguna.edenbooks.model.event_models.CommentVoteEvent;
import rs.laguna.edenbooks.model.network_models.CommentVoteResponseModel;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;

import app.databinding.ReviewItemBinding;
import app.client.main.ui.adapter.reviews.ReviewAdapter;

/**
 * Posts a CommentVoteEvent for the review in the adapter's itemBinding. voteMode 0 sends false, 1
 * sends true, and any other value throws a NullPointerException.
 */
public final class CommentVoteClickListener implements View.OnClickListener {
    public final int voteMode;
    public final int commentPosition;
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
            // A missing binding, model or id each ends in throw null. A click on an unbound row
            // raises a NullPointerException and nothing is posted.
            case 0:
                t2.b.a.c c1=t2.b.a.c.b();
                ReviewItemBinding reviewBinding=((ReviewAdapter)adapter).itemBinding;
                if(reviewBinding!=null) {
                    LatestReviewsModel latestReviewsModel = reviewBinding.latestReviewsModel;
                    if (latestReviewsModel != null) {
                        Integer id = latestReviewsModel.getId();
                        if (id!= null) {
                            // The event carries the review id, commentPosition, and getVoted() as
                            // read at click time.
                            CommentVoteResponseModel commentVoteResponseModel = new CommentVoteResponseModel(id);
                            //NEGATIVE
                            c1.a(new CommentVoteEvent(commentVoteResponseModel, false,commentPosition,latestReviewsModel.getVoted()));
                            // Returns here, so the throw lines below run only when something was
                            // null.
                            return;

                        }
                        i2.w.d.i.a();
                        throw null;
                    }
                    i2.w.d.i.a();
                    throw null;
                }
                i2.w.d.i.a();
                throw null;
            case 1:
                t2.b.a.c c2=t2.b.a.c.b();
                reviewBinding=((ReviewAdapter)adapter).itemBinding;
                if(reviewBinding!=null){
                    LatestReviewsModel latestReviewsModel=reviewBinding.latestReviewsModel;
                    if(latestReviewsModel!=null){
                        Integer id = latestReviewsModel.getId();
                        if(id!=null){
                            CommentVoteResponseModel commentVoteResponseModel=new CommentVoteResponseModel(id);
                            c2.a(new CommentVoteEvent(commentVoteResponseModel,true,commentPosition, latestReviewsModel.getVoted()));
                        }
                        else {
                            i2.w.d.i.a();
                            throw null;
                        }
                    }
                    else {
                        i2.w.d.i.a();
                        throw null;
                    }
                }
                else {
                    i2.w.d.i.a();
                    throw null;
                }
                break;
            default:
                throw null;
        }
    }
}
