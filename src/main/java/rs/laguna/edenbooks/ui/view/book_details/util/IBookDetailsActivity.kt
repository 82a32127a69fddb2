package rs.laguna.edenbooks.ui.view.book_details.util

import rs.laguna.edenbooks.model.network_models.LatestReviewsModel

/**
 * What a review row asks of the screen that lists it: edit the review, open its writer's profile.
 */
interface IBookDetailsActivity {
    fun gotoCommentDetailsScreen(model: LatestReviewsModel)
    fun gotoUserProfile(model: LatestReviewsModel)
}
