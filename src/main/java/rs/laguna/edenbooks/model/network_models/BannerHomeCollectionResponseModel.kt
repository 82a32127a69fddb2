package rs.laguna.edenbooks.model.network_models

/**
 * Opens the book when bookId is set, otherwise the collection with this id.
 */
class BannerHomeCollectionResponseModel(
    val id: Int,
    val bookId: Int?,
    val wideThumb: String
)
