package rs.laguna.edenbooks.model.network_models

/**
 * The author as the author page shows it: biography, own books and similar books.
 */
class AuthorDetailsResponseModel(
    val id: Int,
    val name: String,
    val body: String,
    val books: ArrayList<BookResponseModel>,
    val similarBooks: ArrayList<BookResponseModel>,
    val thumb: String?,
    val background: String?,
    val darkBackground: String?
)
