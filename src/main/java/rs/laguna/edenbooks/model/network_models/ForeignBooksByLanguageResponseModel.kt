package rs.laguna.edenbooks.model.network_models

/**
 * titles is the language name shown as the list header.
 */
class ForeignBooksByLanguageResponseModel(
    val books: ArrayList<BookResponseModel>,
    val titles: String
)
