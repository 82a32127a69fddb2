/*
 * Binds a review to a comment row. It shows the review's title, text, star count and rating, vote
 * counts, the user's vote and the author's name, and tags the user container and name view with
 * the author's id. setReview sets bit 0x1 and invalidateAll sets 0x4, and executeBindings
 * refreshes every view when either bit is set. Missing review or user data becomes 0 or null
 * before it reaches the adapters, so the adapters always receive values, even when those values
 * are defaults.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.RatingBindingAdapters;
import app.ui.comments.CommentsBindingAdapters;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.model.network_models.UserResponseModel;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent;

/**
 * Adds rootLayout, voteIndicator and ratingText on top of the views held by ReviewItemBinding.
 */
public class ReviewCommentBinding extends ReviewItemBinding {

    /**
     * Six views are found by id: user image, comment date, like container, up and down vote, and
     * edit button, in slots 10 to 15.
     */
    public static final SparseIntArray sViewIds;

    // views
    public final ConstraintLayout rootLayout;
    public final ImageView voteIndicator;
    public final TextView ratingText;

    public ReviewCommentBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots, indices 0 to 15; the base class gets 13 of them and this class keeps slots 0,
        // 3 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sViewIds));
    }

    private ReviewCommentBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root_, 0
                , (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4]
                , (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[14]
                , (ImageView) bindings[15], (ConstraintLayout) bindings[9], (LinearLayout) bindings[12]
                , (StarsRatingComponent) bindings[2], (LinearLayout) bindings[13], (CircleImageView) bindings[10]
                , (TextView) bindings[1]
        );
        // Only the views with binding expressions have their tags cleared; the id-mapped views
        // keep theirs.
        this.commentText.setTag(null);
        this.titleText.setTag(null);
        this.downVotesText.setTag(null);
        this.upVotesText.setTag(null);
        this.userContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingText = (TextView) bindings[3];
        this.ratingText.setTag(null);
        this.voteIndicator = (ImageView) bindings[6];
        this.voteIndicator.setTag(null);
        this.ratingStars.setTag(null);
        this.userName.setTag(null);
        root_.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Bit 0x4 makes the first pass fill every view with default values, even before a review
        // is set.
        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.user_image, 10);
        sViewIds.put(R.id.comment_Date, 11);
        sViewIds.put(R.id.like_button_container, 12);
        sViewIds.put(R.id.up_vote, 13);
        sViewIds.put(R.id.down_vote, 14);
        sViewIds.put(R.id.edit_comment_button, 15);
    }

    @Override
    public void setReview(LatestReviewsModel review) {
        this.review = review;
        synchronized (this) {
            // ORing in 0x1 keeps a pending full rebind, so the next pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // true while bindings are waiting to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any pending 0x1, but both are in the 0x5 mask, so no update is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // no observed fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the review to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setReview call during
            // the pass is not swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // review
        LatestReviewsModel review = this.review;
        // review.text
        java.lang.String reviewText = null;
        // review.user.id
        int reviewUserId = 0;
        // review.user.username
        java.lang.String reviewUserUsername = null;
        // review.stars
        int reviewStars = 0;
        // review.thumbDown
        int reviewThumbDown = 0;
        // review.voted
        int reviewVoted = 0;
        // review.thumbUp
        int reviewThumbUp = 0;
        // review.title
        java.lang.String reviewTitle = null;
        // review.user
        UserResponseModel reviewUser = null;

        // Example: setReview(r) gives flags 0x1, and 0x1 & 0x5 = 0x1, so r is read. Bit 0x2 is
        // never set in this binding.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null review, the ints stay 0 and the strings stay null, so the stars show 0
            // and the vote counts 0.
            if (review != null) {
                // read review.stars
                reviewStars = review.getStars();
                // read review.thumbDown
                reviewThumbDown = review.getThumbDown();
                // read review.thumbUp
                reviewThumbUp = review.getThumbUp();
                // read review.title
                reviewTitle = review.getTitle();
                // read review.text
                reviewText = review.getText();
                // read review.user
                reviewUser = review.getUser();
                // read review.voted
                reviewVoted = review.getVoted();
            }
            // The user is read only when the review had one; without one, the id is 0 and the name
            // is null.
            if (reviewUser != null) {
                // read review.user.id
                reviewUserId = reviewUser.getId();
                // read review.user.username
                reviewUserUsername = reviewUser.getUsername();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                CommentsBindingAdapters.bindText(this.commentText, reviewText);
                CommentsBindingAdapters.bindText(this.titleText, reviewTitle);
                RatingBindingAdapters.setThumbDown(this.downVotesText, reviewThumbDown);
                RatingBindingAdapters.setThumbUp(this.upVotesText, reviewThumbUp);
                // The author's id goes to the user container here and to the name view below, so
                // both carry the same id.
                CommentsBindingAdapters.bindUserId(this.userContainer, reviewUserId);
                // The same star count feeds both the numeric text and the StarsRatingComponent.
                CommentsBindingAdapters.bindStars(this.ratingText, reviewStars);
                // voted is passed as the raw int from the review; the adapter decides how each
                // value is drawn.
                CommentsBindingAdapters.bindVote(this.voteIndicator, reviewVoted);
                RatingBindingAdapters.setRating(this.ratingStars, reviewStars);
                CommentsBindingAdapters.bindText(this.userName, reviewUserUsername);
        }
        // The mask 5 equals 0x5, so this block runs on exactly the same passes as the one above.
        if ((dirtyFlags & 5) != 0) {

                CommentsBindingAdapters.bindUserId(this.userName, reviewUserId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
