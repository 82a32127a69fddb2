/*
 * Carries a time-spent integer that stays fixed after construction, unlike the reassignable fields
 * of the other events.
 */
package rs.laguna.edenbooks.model.event_models

class SetLastBookReadingTimeEvent(val timeSpent: Int)
