/*
 * Carries a book to mark as read in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.BookResponseModel

class MarkBookAsReadEvent(book: BookResponseModel) {
    var book: BookResponseModel = book
}
