/*
 * Carries a book to add to the cart in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.BookResponseModel

class AddBookToCartEvent(book: BookResponseModel) {
    var book: BookResponseModel = book
}
