package rs.laguna.edenbooks.model.network_models

/**
 * bookCategories may be set to null to leave the favourite categories unchanged.
 */
class UserFavoritesRequestModel(
    val authors: ArrayList<Int>,
    var bookCategories: ArrayList<Int>?
)
