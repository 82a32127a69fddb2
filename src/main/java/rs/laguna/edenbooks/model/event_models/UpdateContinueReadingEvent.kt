/*
 * Carries a book for updating continue-reading state in a reassignable property.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.BookResponseModel

class UpdateContinueReadingEvent (book: BookResponseModel) {
    var book: BookResponseModel = book
}
