/*
 * One activity entry that links a user and a book; review may be null, and voted is mutable.
 */
package rs.laguna.edenbooks.model.network_models

class ActivitiesResponseModel(
    val id: Int,
    val type: Int,
    val text: String,
    val time: String,
    val user: UserResponseModel,
    val book: BookResponseModel,
    val review: LatestReviewsModel?,
    var voted: Int
)
