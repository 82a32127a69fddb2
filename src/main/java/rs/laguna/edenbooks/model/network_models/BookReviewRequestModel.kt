/*
 * Request body holding a star count, a review title and the review text.
 */
package rs.laguna.edenbooks.model.network_models

class BookReviewRequestModel(
    val stars: Int,
    val title: String,
    val text: String
)
