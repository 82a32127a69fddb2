package rs.laguna.edenbooks.model.network_models

/**
 * Answer of the search start (term " "): bestsellers and popularSearches; of a typed term: books
 * and authors. filters come with both.
 */
class SearchResultMainResponseModel(
    val books: ArrayList<BookResponseModel>,
    val authors: ArrayList<AuthorResponseModel>,
    val filters: SearchResultFiltersResponseModel,
    val bestsellers: ArrayList<BookResponseModel>?,
    val popularSearches: ArrayList<BookResponseModel>?
)
