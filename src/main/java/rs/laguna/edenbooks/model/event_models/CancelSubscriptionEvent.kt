/*
 * A property-less event: only its type carries meaning to receivers.
 */
package rs.laguna.edenbooks.model.event_models

class CancelSubscriptionEvent
