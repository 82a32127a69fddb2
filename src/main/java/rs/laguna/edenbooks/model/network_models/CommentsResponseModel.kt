/*
 * Wraps a list of reviews in the LatestReviewsModel shape.
 */
package rs.laguna.edenbooks.model.network_models

class CommentsResponseModel(
    val reviews: ArrayList<LatestReviewsModel>
)
