/*
 * Event carrying an icon resource id and whether it's cancelable.
 */
package rs.laguna.edenbooks.model.event_models

class DeleteItemEvent(val iconRes: Int, val cancelable: Boolean)
