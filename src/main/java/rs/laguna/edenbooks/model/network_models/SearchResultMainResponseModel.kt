package rs.laguna.edenbooks.model.network_models

class SearchResultMainResponseModel(
    val books: ArrayList<BookResponseModel>,
    val authors: ArrayList<AuthorResponseModel>,
    val filters: SearchResultFiltersResponseModel
)
