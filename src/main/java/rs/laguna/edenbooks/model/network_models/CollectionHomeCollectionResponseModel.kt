/*
 * Collection tile with an id, an optional bookId and a nullable thumb and title.
 */
package rs.laguna.edenbooks.model.network_models

class CollectionHomeCollectionResponseModel(
    val id: Int,
    val bookId: Int?,
    val thumb: String?,
    val title: String?
)
