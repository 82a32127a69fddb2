package rs.laguna.edenbooks.model.network_models

class ApprovedReviewsModel(
    val id: Int?,
    val stars: Int,
    val title: String,
    val text: String,
    val thumbUp: Int,
    val thumbDown: Int,
    val voted: Int,
    val user: UserResponseModel?
)
