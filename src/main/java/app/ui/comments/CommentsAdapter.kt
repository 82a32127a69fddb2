/*
 * Binds each review row through data binding and wires its vote, edit and profile taps. Vote
 * listeners get 1 for the up button and 0 for the down button, together with the item's position
 * in the list. The edit and profile taps are wired only when the adapter's context is an
 * IBookDetailsActivity, which then opens the comment editor or the reviewer's profile.
 */
package app.ui.comments

import rs.laguna.edenbooks.ui.view.book_details.util.IBookDetailsActivity
import unnamed.CommentVoteClickListener
import android.content.Context
import android.view.View
import app.util.AppPreferences
import app.databinding.ReviewItemBinding
import app.ui.adapter.BindingListAdapter
import rs.laguna.edenbooks.R
import rs.laguna.edenbooks.model.network_models.LatestReviewsModel

/**
 * Rows of a book's reviews; only the signed-in user's own review offers edit.
 */
class CommentsAdapter(context: Context, items: ArrayList<LatestReviewsModel>) :
    BindingListAdapter<LatestReviewsModel, ReviewItemBinding>(context, items, R.layout.book_comments_item_layout) {

    override fun bind(binding: ReviewItemBinding, item: LatestReviewsModel) {
        binding.setReview(item)
        // The position comes from indexOf at bind time, not from the holder's adapter position.
        binding.upVote.setOnClickListener(CommentVoteClickListener(1, items.indexOf(item), binding))
        binding.downVote.setOnClickListener(CommentVoteClickListener(0, items.indexOf(item), binding))
        (context as? IBookDetailsActivity)?.let { screen ->
            val own = item.user?.id?.toString() == AppPreferences.getUserId()
            // For other users' reviews, both the visibility and the listener are reset, because a
            // recycled row may still carry an own review's edit listener.
            binding.editCommentButton.visibility = if (own) View.VISIBLE else View.GONE
            binding.editCommentButton.setOnClickListener(if (own) View.OnClickListener { screen.gotoCommentDetailsScreen(item) } else null)
            binding.userContainer.setOnClickListener { screen.gotoUserProfile(item) }
        }
    }
}
