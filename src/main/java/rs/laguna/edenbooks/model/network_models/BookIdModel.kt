package rs.laguna.edenbooks.model.network_models

/**
 * Request body carrying only the numeric id of a book.
 */
class BookIdModel(val bookId: Int)
