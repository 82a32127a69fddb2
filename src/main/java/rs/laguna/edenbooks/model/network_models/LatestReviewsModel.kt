package rs.laguna.edenbooks.model.network_models

/**
 * A review as shown in lists. voted is the signed-in user's vote, 0 when none.
 */
class LatestReviewsModel(
    val id: Int?,
    val stars: Int,
    val title: String,
    val text: String,
    val thumbUp: Int,
    val thumbDown: Int,
    val voted: Int,
    val user: UserResponseModel?
) {
    companion object {
        /**
         * The review last opened for editing; the accessors keep their JVM names free for
         * setInstance below.
         */
        @get:JvmName("currentInstance")
        @set:JvmName("replaceInstance")
        var instance: LatestReviewsModel? = null

        fun setInstance(model: LatestReviewsModel?) {
            instance = model
        }

        fun resetInstance() {
            instance = null
        }
    }
}
