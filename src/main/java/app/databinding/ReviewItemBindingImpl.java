/*
 * Binds a LatestReviewsModel to one review row, covering the title, text, star count, rating
 * stars, up and down vote counts, vote icon, and the author's name and id, each through
 * CommentsBindingAdapters or RatingBindingAdapters. setReview sets bit 0x1 and invalidateAll sets
 * bit 0x4. executeBindings takes and clears the bits under the lock and, if either is set, reads
 * every value and makes all ten adapter calls together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding.RatingBindingAdapters;
import app.ui.comments.CommentsBindingAdapters;
import rs.laguna.edenbooks.R;
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.model.network_models.UserResponseModel;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent;

public class ReviewItemBindingImpl extends ReviewItemBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Ids for the user image, date, like container, vote buttons and edit button map to slots
        // 10 to 15. Slots 0 to 9 have no id entry here.
        VIEWS_WITH_IDS.put(R.id.user_image, 10);
        VIEWS_WITH_IDS.put(R.id.comment_Date, 11);
        VIEWS_WITH_IDS.put(R.id.like_button_container, 12);
        VIEWS_WITH_IDS.put(R.id.up_vote, 13);
        VIEWS_WITH_IDS.put(R.id.down_vote, 14);
        VIEWS_WITH_IDS.put(R.id.edit_comment_button, 15);
    }

    public final ConstraintLayout rootLayout;
    public final TextView starsText;
    public final ImageView votedIcon;

    public ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, numbered 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, VIEWS_WITH_IDS));
    }

    private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7],
                (LinearLayout) bindings[14], (ImageView) bindings[15], (ConstraintLayout) bindings[9], (LinearLayout) bindings[12],
                (StarsRatingComponent) bindings[2], (LinearLayout) bindings[13], (CircleImageView) bindings[10], (TextView) bindings[1]);
        this.commentText.setTag(null);
        this.titleText.setTag(null);
        this.downVotesText.setTag(null);
        this.upVotesText.setTag(null);
        this.userContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The star text (slot 3) and vote icon (slot 6) are kept in this class rather than the
        // base, and their tags are cleared like the others.
        this.starsText = (TextView) bindings[3];
        this.starsText.setTag(null);
        this.votedIcon = (ImageView) bindings[6];
        this.votedIcon.setTag(null);
        this.ratingStars.setTag(null);
        this.userName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the mask 0x5, so it alone forces the full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReview(LatestReviewsModel review) {
        super.review = review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 marks a new review; the views change on the scheduled rebind, not here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LatestReviewsModel _review = review;
        int reviewThumbDown = 0;
        int reviewStars = 0;
        String reviewTitle = null;
        String reviewText = null;
        String userUserUsername = null;
        int userId = 0;
        int reviewThumbUp = 0;
        int reviewVoted = 0;
        UserResponseModel reviewUser = null;

        // The defaults matter when review is null: every count, the stars and the user id stay 0
        // and both strings stay null, so the adapters receive zeros and nulls rather than the
        // previous review's values.
        if ((dirtyFlags & 0x5L) != 0) {
            if (_review != null) {
                // read review.thumbDown
                reviewThumbDown = _review.getThumbDown();
                // read review.stars
                reviewStars = _review.getStars();
                // read review.title
                reviewTitle = _review.getTitle();
                // read review.text
                reviewText = _review.getText();
                // read review.thumbUp
                reviewThumbUp = _review.getThumbUp();
                // read review.voted
                reviewVoted = _review.getVoted();
                // read review.user
                reviewUser = _review.getUser();
            }


            // This check is outside the review test because a review may come without a user; in
            // that case the name stays null and the id stays 0.
            if (reviewUser != null) {
                // read review.user.username
                userUserUsername = reviewUser.getUsername();
                // read review.user.id
                userId = reviewUser.getId();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CommentsBindingAdapters.bindText(this.commentText, reviewText);
            CommentsBindingAdapters.bindText(this.titleText, reviewTitle);
            RatingBindingAdapters.setThumbDown(this.downVotesText, reviewThumbDown);
            RatingBindingAdapters.setThumbUp(this.upVotesText, reviewThumbUp);
            // userId goes to the user container here and to the name view below, which also
            // receives the username. reviewStars likewise feeds both the star text and the rating
            // stars.
            CommentsBindingAdapters.bindUserId(this.userContainer, userId);
            CommentsBindingAdapters.bindStars(this.starsText, reviewStars);
            CommentsBindingAdapters.bindVote(this.votedIcon, reviewVoted);
            RatingBindingAdapters.setRating(this.ratingStars, reviewStars);
            CommentsBindingAdapters.bindText(this.userName, userUserUsername);
            CommentsBindingAdapters.bindUserId(this.userName, userId);
        }
    }

    // bit 0x1: review changed, bit 0x4: full rebind requested
    public long mDirtyFlags = -1L;
}
