/*
 * Wraps the list of books that match the chosen filters.
 */
package rs.laguna.edenbooks.model.network_models

class SearchResultFilterMainResponseModel(
    val books: ArrayList<BookResponseModel>
)
