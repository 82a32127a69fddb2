/*
 * Base class for review rows. It holds the bound LatestReviewsModel and references to the date,
 * text, title, vote count, vote button, edit button, user and rating views. The concrete binding
 * passes the views it found into the constructor and implements setReview and the binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import rs.laguna.edenbooks.model.network_models.LatestReviewsModel;
import rs.laguna.edenbooks.ui.view.components.stars_rating_view.StarsRatingComponent;

/**
 * Fields are public so that callers can reach the views directly.
 */
public abstract class ReviewItemBinding extends ViewDataBinding {

    // variables
    public LatestReviewsModel review;
    // views
    public final TextView commentDate;
    public final TextView commentText;
    public final TextView titleText;
    public final TextView downVotesText;
    public final TextView upVotesText;
    public final LinearLayout downVote;
    public final ImageView editCommentButton;
    public final ConstraintLayout userContainer;
    public final StarsRatingComponent ratingStars;
    public final LinearLayout upVote;
    public final CircleImageView userImage;
    public final TextView userName;

    /**
     * The views arrive in the order that the concrete binding's constructor casts them.
     */
    public ReviewItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView commentDate, TextView commentText, TextView titleText, TextView downVotesText, TextView upVotesText
            , LinearLayout downVote, ImageView editCommentButton, ConstraintLayout userContainer, LinearLayout likeButtonContainer
            , StarsRatingComponent ratingStars, LinearLayout upVote, CircleImageView userImage, TextView userName ) {
        // localFieldCount is passed through so the base class can keep that many observer slots.
        super(bindingComponent, root, localFieldCount);
        this.commentDate = commentDate;
        this.commentText = commentText;
        this.titleText = titleText;
        this.downVotesText = downVotesText;
        this.upVotesText = upVotesText;
        this.downVote = downVote;
        this.editCommentButton = editCommentButton;
        this.userContainer = userContainer;
        this.ratingStars = ratingStars;
        this.upVote = upVote;
        this.userImage = userImage;
        this.userName = userName;
    }
    /**
     * Implementations store the review and request a rebind; the field above alone triggers
     * nothing.
     */
    public abstract void setReview(LatestReviewsModel review);

}
