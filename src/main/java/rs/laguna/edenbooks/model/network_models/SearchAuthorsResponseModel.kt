/*
 * Wraps the list of authors found by a search.
 */
package rs.laguna.edenbooks.model.network_models

class SearchAuthorsResponseModel(
    val authors: ArrayList<AuthorResponseModel>
)
