/*
 * Wraps the list of books returned for the user's own books.
 */
package rs.laguna.edenbooks.model.network_models

class MyBooksMainResponseModel(
    val books: ArrayList<BookResponseModel>
)
