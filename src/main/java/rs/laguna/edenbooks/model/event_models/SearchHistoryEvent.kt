/*
 * Wraps a single search term string that cannot change after construction.
 */
package rs.laguna.edenbooks.model.event_models

class SearchHistoryEvent(val term: String)
