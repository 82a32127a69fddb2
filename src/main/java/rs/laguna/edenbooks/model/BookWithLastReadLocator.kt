package rs.laguna.edenbooks.model

import rs.laguna.edenbooks.model.network_models.BookResponseModel

/**
 * Where the reader stopped in a book, kept as the reader's locator JSON.
 */
class BookWithLastReadLocator(
    val bookID: String,
    var readLocatorJson: String,
    val book: BookResponseModel
)
