/*
 * Wraps one author name string that cannot change after construction.
 */
package rs.laguna.edenbooks.model.event_models

class SeeAllBooksOfAuthorEvent(val authorName: String)
