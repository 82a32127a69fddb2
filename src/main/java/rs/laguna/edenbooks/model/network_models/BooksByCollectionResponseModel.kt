/*
 * A collection with an id, a title, its books and an optional extraWideThumb string.
 */
package rs.laguna.edenbooks.model.network_models

class BooksByCollectionResponseModel(
    val id: Int,
    val title: String,
    val books: ArrayList<BookResponseModel>,
    val extraWideThumb: String?
)
