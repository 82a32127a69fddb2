/*
 * Holds a sort key string and a flag choosing grid or list layout.
 */
package rs.laguna.edenbooks.model.event_models

class MyBooksFilterEvent(val sortKey: String, val isGridView: Boolean)
