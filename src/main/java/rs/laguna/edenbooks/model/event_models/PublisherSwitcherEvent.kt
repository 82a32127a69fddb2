/*
 * Pairs a publisher with a checked flag, both fixed when the event is built.
 */
package rs.laguna.edenbooks.model.event_models

import rs.laguna.edenbooks.model.network_models.BookDetailsPublisherResponseModel

class PublisherSwitcherEvent(val publisher: BookDetailsPublisherResponseModel, val isChecked: Boolean)
